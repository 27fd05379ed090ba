package com.example.wukzcyb.main.jk.activity;

import com.example.wukzcyb.MyApplication;
import com.example.wukzcyb.util.config.SystemParams;

/**
 * The page of an ad that was tapped ("state" says where it showed, "id" which ad it is). The click
 * is reported at once when logged in; otherwise it is counted under state, state_id and
 * state_num, which LoginActivity reports after the next login.
 */
public class WebViewActivity2 extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
        String state = getIntent().getStringExtra("state");
        String id = String.valueOf(getIntent().getIntExtra("id", 0));
        SystemParams params = SystemParams.getInstance();
        if (params.isLoginiIn()) {
            ((MyApplication) getApplication()).sendStatistics(state, id);
        } else {
            int count = Integer.parseInt(params.getString(state + "_num", "0"));
            params.setString("state", state);
            params.setString(state + "_id", id);
            params.setString(state + "_num", String.valueOf(count + 1));
        }
    }
}
