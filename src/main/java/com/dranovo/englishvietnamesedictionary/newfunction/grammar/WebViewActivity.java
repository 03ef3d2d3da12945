/*
 * Renders an HTML string passed in the KEY_CONTENT extra in a WebView, through
 * MyWebViewUtil.loadData.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.grammar;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.html_util.MyWebViewUtil;

/**
 * Shows the HTML of extra KEY_CONTENT (none: an empty page).
 */
public class WebViewActivity extends AppCompatActivity {
    WebView webview_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webview_content = findViewById(R.id.webview_content);
        String content = getIntent().getStringExtra("KEY_CONTENT");
        // A missing extra becomes an empty string, so loadData never receives null.
        MyWebViewUtil.loadData(webview_content, content == null ? "" : content, true);
    }
}
