package com.example.wukzcyb.main.me.activity;

import com.example.wukzcyb.main.jk.activity.WebViewActivity;

/**
 * The user agreement at the "url" extra.
 */
public class AgreementActivity extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("用户协议");
    }
}
