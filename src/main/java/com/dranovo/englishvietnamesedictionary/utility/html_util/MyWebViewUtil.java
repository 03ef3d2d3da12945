/*
 * Loads an HTML string into a WebView, optionally with a stylesheet link appended.
 */
package com.dranovo.englishvietnamesedictionary.utility.html_util;

import android.webkit.WebView;

public class MyWebViewUtil {

    public static void loadData(WebView webView, String htmlContent, boolean addCss) {
        if (addCss) {
            htmlContent += "<link rel=\"stylesheet\" type=\"text/css\" href=\"css\\en_grammar_style.css\" />";
        }
        // Relative URLs in the content resolve against the app's assets folder through this base
        // URL.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
    }
}
