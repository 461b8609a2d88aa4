/*
 * Opens a web page inside the app in a WebView, with the toolbar titled from the intent.
 */
package com.obranix.jikejiayou.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.ui.BaseActivity;

/** A web page: loads extra "url", titled by extra "title" when given. */
public class WebNewsActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_web_news);
    }

    @Override
    public void initView() {
        initToolbar(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.webView);
        // Pages that depend on scripts work only because JavaScript is enabled here.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
