package com.dranovo.englishvietnamesedictionary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    onTextSelectListener mOnTextSelectListener;

    public interface onTextSelectListener {
        void onTextSelect(String text);
    }

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextSelectListener(onTextSelectListener listener) {
        this.mOnTextSelectListener = listener;
    }

    public static void addJsToHandleTouchEvent(Context context, WebView webView) {
    }
}
