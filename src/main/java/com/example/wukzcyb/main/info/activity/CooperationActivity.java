package com.example.wukzcyb.main.info.activity;

import com.example.wukzcyb.net.CallUrls;

import java.util.HashMap;

/**
 * How to work with us, as the product's information tells.
 */
public class CooperationActivity extends TextPageActivity {

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("合作");
        requestData(CallUrls.ABOUT, "Product.getProductInfo", new HashMap<String, Object>());
    }
}
