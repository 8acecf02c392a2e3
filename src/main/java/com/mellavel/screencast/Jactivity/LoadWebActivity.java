/*
 * Presents a web page inside the app under a title bar. setView must run before setData, because
 * setData writes into the two view fields that setView fills.
 */
package com.mellavel.screencast.Jactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mellavel.screencast.R;
import com.ahzy.common.base.BaseActivity;

/**
 * Shows the page given as extra "path" in a WebView, titled with extra "name".
 */
public class LoadWebActivity extends BaseActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_load_web;
    }

    @Override
    protected void setView() {
        tvTitle = fvbi(R.id.tv_web_title);
        webView = fvbi(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setData() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        webView.loadUrl(getIntent().getStringExtra("path"));
    }

    @Override
    protected void setClick() {
        fvbi(R.id.img_web_back).setOnClickListener(v -> finish());
    }
}
