/*
 * Shows a page chosen by the intent: the "title" extra goes on the title bar and the "url" extra
 * loads in a WebView with JavaScript enabled. Setting a plain WebViewClient keeps link navigation
 * inside this WebView instead of passing it to another app. WebViewActivity2 extends this activity
 * and calls super.initView before its own work.
 */
package com.example.wukzcyb.main.jk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.wukzcyb.BaseActivity;
import com.example.wukzcyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows the "title" extra and loads the "url" extra; links open in the same page.
 */
@ContentView(R.layout.activity_webview)
public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    protected TextView tv_title;

    @ViewInject(R.id.webview)
    private WebView webview;

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(getIntent().getStringExtra("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
