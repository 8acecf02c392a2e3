// Part of the replacement for com.ahzy.common: shows the page given as extra "url" in a WebView
// under the heading given as extra "title".
package com.ahzy.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("‹ " + getIntent().getStringExtra("title"));
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setPadding(24, 24, 24, 24);
        title.setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        content.addView(title);
        content.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
