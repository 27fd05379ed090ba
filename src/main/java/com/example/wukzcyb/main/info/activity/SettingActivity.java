/*
 * Shows the installed version name and offers a logout row only while SystemParams reports a
 * login. Logging out clears the stored user info with nulls, shows a toast and closes the page.
 */
package com.example.wukzcyb.main.info.activity;

import android.view.View;
import android.widget.TextView;

import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.R;
import com.example.wukzcyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The app's version and, when logged in, the logout.
 */
@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_version)
    private TextView tv_version;

    @ViewInject(R.id.tv_logout)
    private TextView tv_logout;

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("系统设置");
        tv_version.setText("当前版本 " + MyApplication.getVersionName(this));
        // Visibility is decided once, when the page is created, so a login that changes state
        // while this page stays open is not reflected until the page is opened again.
        tv_logout.setVisibility(SystemParams.getInstance().isLoginiIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because finish follows at once, the logout row never needs hiding after the user
                // info is cleared.
                SystemParams.getInstance().setUserInfo(null, null);
                Toast("已退出登录");
                finish();
            }
        });
    }
}
