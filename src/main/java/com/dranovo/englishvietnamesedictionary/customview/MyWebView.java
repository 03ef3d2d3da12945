package com.dranovo.englishvietnamesedictionary.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dranovo.englishvietnamesedictionary.browser.MyWebViewClient;

/**
 * A WebView that reports the word the user taps or selects in its page to an onTextSelectListener.
 */
public class MyWebView extends WebView {
    /**
     * The name the page's script calls this view by.
     */
    static final String JS_INTERFACE = "MyWebView";
    /**
     * Sends the tapped word (letters, ' and -) or, after a pause, the selected text to the view.
     * Links are left to navigate. Injected once per page.
     */
    static final String JS_TOUCH = "(function(){if(window.myWebViewJs)return;window.myWebViewJs=1;"
            + "function send(w){w=w.trim();if(w)" + JS_INTERFACE + ".onTextSelect(w);}"
            + "document.addEventListener('click',function(e){"
            + "if(e.target.closest&&e.target.closest('a'))return;"
            + "var r=document.caretRangeFromPoint(e.clientX,e.clientY);"
            + "if(!r||r.startContainer.nodeType!=3)return;"
            + "var t=r.startContainer.data,a=r.startOffset,b=a,p=/[A-Za-z'-]/;"
            + "while(a>0&&p.test(t[a-1]))a--;while(b<t.length&&p.test(t[b]))b++;"
            + "send(t.substring(a,b));});"
            + "var timer;document.addEventListener('selectionchange',function(){clearTimeout(timer);"
            + "timer=setTimeout(function(){send(window.getSelection().toString());},800);});})();";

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

    /**
     * Registers the script's interface and, until another client is set, a client that injects the
     * script into every finished page. Set it before loading, as the interface reaches the next page.
     */
    public void setOnTextSelectListener(onTextSelectListener listener) {
        this.mOnTextSelectListener = listener;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_INTERFACE);
        setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                addJsToHandleTouchEvent(getContext(), view);
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Called by the page's script on a background thread; the listener runs on the UI thread.
     */
    @JavascriptInterface
    public void onTextSelect(final String text) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnTextSelectListener != null) {
                    mOnTextSelectListener.onTextSelect(text);
                }
            }
        });
    }

    public static void addJsToHandleTouchEvent(Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.evaluateJavascript(JS_TOUCH, null);
    }
}
