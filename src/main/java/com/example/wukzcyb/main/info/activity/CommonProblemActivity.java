/*
 * Gives the shared text page its title, then requests Product.problem with only the product_id and
 * sign that requestData adds.
 */
package com.example.wukzcyb.main.info.activity;

import com.example.wukzcyb.net.CallUrls;

import java.util.HashMap;

/**
 * Common questions, each with its answer.
 */
public class CommonProblemActivity extends TextPageActivity {

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText("常见问题");
        requestData(CallUrls.PROBLEM, "Product.problem", new HashMap<String, Object>());
    }
}
