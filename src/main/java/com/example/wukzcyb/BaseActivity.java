package com.example.wukzcyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import org.xutils.x;

/**
 * Sets the @ContentView layout, binds the @ViewInject fields, then calls initView and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initListener();
    }

    /** Called once the views are bound. */
    protected void initView() {
    }

    /** Called after initView. */
    protected void initListener() {
    }

    /** The title bar's return (layout/title_bar.xml). */
    public void onReturn(View view) {
        finish();
    }

    public void Toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
