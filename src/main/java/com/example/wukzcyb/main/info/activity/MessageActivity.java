/*
 * Gives the shared text page its title, then requests User.getMsgList for the stored userID, or
 * for member id "0" when none is stored; requestData then adds product_id and the sign.
 */
package com.example.wukzcyb.main.info.activity;

import com.example.wukzcyb.net.CallUrls;
import com.example.wukzcyb.util.config.SystemParams;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in member's messages.
 */
public class MessageActivity extends TextPageActivity {

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("消息");
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
        requestData(CallUrls.GETMSGLIST, "User.getMsgList", map);
    }
}
