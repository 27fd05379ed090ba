/*
 * Finishes itself from initView, so the empty layout is shown at most briefly.
 */
package com.example.wukzcyb;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.empty)
public class EmptyActivity extends BaseActivity {


    @Override
    protected void initView() {

        finish();

    }

}
