package com.dranovo.englishvietnamesedictionary.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page inside the app's web view.
 */
public class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false: this web view loads the link itself instead of handing it to another app.
        return false;
    }
}
