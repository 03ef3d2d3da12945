package com.dranovo.englishvietnamesedictionary.browser;

import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
}
