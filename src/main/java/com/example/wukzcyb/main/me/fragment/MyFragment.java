/*
 * Shows the "me" screen: it binds five menu rows and a login label from the fragment_me layout,
 * then sends each tap to its own activity. Login state from SystemParams decides what the label
 * shows on every resume. It also decides whether the message row and the label open LoginActivity.
 * Every row tap first passes MainActivity.isNotFastClick(), but the label tap does not.
 */
package com.example.wukzcyb.main.me.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wukzcyb.BaseFragment;
import com.example.wukzcyb.MainActivity;
import com.example.wukzcyb.R;
import com.example.wukzcyb.main.info.activity.AppDownloadManagerActivity;
import com.example.wukzcyb.main.info.activity.CommonProblemActivity;
import com.example.wukzcyb.main.info.activity.CooperationActivity;
import com.example.wukzcyb.main.info.activity.MessageActivity;
import com.example.wukzcyb.main.info.activity.SettingActivity;
import com.example.wukzcyb.main.me.activity.LoginActivity;
import com.example.wukzcyb.util.config.SystemParams;

public class MyFragment extends BaseFragment {

  /**
   * The five rows and the label stay null until initView assigns them, so initListener must run
   * after initView or setOnClickListener would fail.
   */
  private LinearLayout mLlMessage;
  private LinearLayout mLlLoad;
  private LinearLayout mLlCjquestion;
  private LinearLayout mLlHezuo;
  private LinearLayout mLlSystemSz;
  private TextView login;


  /**
   * 获取当前Fragment的xml布局资源文件ID
   */
  @Override
  protected int getLayoutID() {
    return R.layout.fragment_me;
  }

  @Override
  protected void initView(View view) {
    super.initView(view);
    // Each cast assumes the layout declares that id with a LinearLayout, or a TextView for the
    // label; a different widget type throws ClassCastException here.
    mLlMessage = (LinearLayout) view.findViewById(R.id.ll_message);
    mLlLoad = (LinearLayout) view.findViewById(R.id.ll_load);
    mLlCjquestion = (LinearLayout) view.findViewById(R.id.ll_cjwenti);
    mLlHezuo = (LinearLayout) view.findViewById(R.id.ll_hezuo);
    mLlSystemSz = (LinearLayout) view.findViewById(R.id.ll_xtshezhi);
    login = (TextView) view.findViewById(R.id.login);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so after returning from LoginActivity the "请登录" prompt is
    // replaced by the stored phoneNum string.
    if (SystemParams.getInstance().isLoginiIn()) {
      String phoneNum = SystemParams.getInstance().getString("phoneNum");
      login.setText(phoneNum);
    } else {
      login.setText("请登录");
    }
  }

  @Override
  protected void initListener() {
    super.initListener();
    mLlMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.isNotFastClick()) {
          // The message row is the only one that checks login; a logged-out tap opens
          // LoginActivity instead of MessageActivity.
          if (SystemParams.getInstance().isLoginiIn()) {
            Intent it = new Intent(MyFragment.this.getActivity(), MessageActivity.class);
            it.putExtra("activity", "activity");
            startActivity(it);
          } else {
            startActivity(new Intent(MyFragment.this.getActivity(),
                    LoginActivity.class));
          }
        }
      }
    });
    // Downloads, common problems, cooperation and settings open for any user, logged in or not,
    // once the fast-click check passes.
    mLlLoad.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.isNotFastClick()) {
          startActivity(new Intent(MyFragment.this.getActivity(),
                  AppDownloadManagerActivity.class));
        }
      }
    });
    mLlCjquestion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.isNotFastClick()) {
          startActivity(new Intent(MyFragment.this.getActivity(), CommonProblemActivity.class));
        }
      }
    });
    mLlHezuo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.isNotFastClick()) {
          startActivity(new Intent(MyFragment.this.getActivity(), CooperationActivity.class));
        }
      }
    });
    mLlSystemSz.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (MainActivity.isNotFastClick()) {
          startActivity(new Intent(MyFragment.this.getActivity(), SettingActivity.class));
        }
      }
    });
    login.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // When already logged in, a tap on the label does nothing, so the phone number shown there
        // is not a link.
        if (!SystemParams.getInstance().isLoginiIn()) {
          Intent it = new Intent(MyFragment.this.getActivity(), LoginActivity.class);
          startActivity(it);
        }
      }
    });
  }

}
