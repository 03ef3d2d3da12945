/*
 * Displays one piece of content in a MyWebView: a web address, a file under the app's assets, or
 * raw text, picked by the content type in its arguments. The host must set the text-select
 * listener and web view client before the view is created, because onCreateView hands them to the
 * web view only there. loadURL later navigates the same web view.
 */
package com.dranovo.englishvietnamesedictionary.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.utility.html_util.MyWebViewUtil;

public class BrowserFragment extends Fragment {
    private String url_or_text;
    MyWebView wv_main;
    MyWebView.onTextSelectListener onTextSelectListener;
    MyWebViewClient myWebViewClient;

    String mContentType;

    /**
     * contentType must not be null, because onCreateView calls equals on it. Both values travel
     * in the arguments, so a fragment that the system re-creates gets them back.
     */
    public static BrowserFragment createInstance(String url_or_text,String contentType){
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putString(BrowserActivity_2.KEY_CONTENT_TYPE, contentType);
        args.putString(BrowserActivity_2.KEY_URL_OR_TEXT, url_or_text);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_browser, container, false);
        // Both values come from the arguments each time the view is built, not from fields set by
        // createInstance.
        mContentType = getArguments().getString(BrowserActivity_2.KEY_CONTENT_TYPE);
        url_or_text = getArguments().getString(BrowserActivity_2.KEY_URL_OR_TEXT);
        wv_main = v.findViewById(R.id.wv_main);
        // The listener is attached before any content loads, so selections on the first page are
        // reported.
        wv_main.setOnTextSelectListener(onTextSelectListener);
        if (mContentType.equals(BrowserActivity_2.CONTENT_TYPE_URL)){
            wv_main.loadUrl(url_or_text);
        }
        else if (mContentType.equals(BrowserActivity_2.CONTENT_TYPE_ASSET)){
            // content is a path inside the assets folder
            wv_main.loadUrl(String.format("file:///android_asset/%s",url_or_text));
        }
        else {
            // Any other content type, text included, is passed as data to MyWebViewUtil rather
            // than loaded as an address.
            MyWebViewUtil.loadData(wv_main,url_or_text,true);
        }
        wv_main.setWebViewClient(myWebViewClient);
        return v;
    }
    //region setter getter
    public void setOnTextSelectListener(MyWebView.onTextSelectListener onSelectTextListener) {
        this.onTextSelectListener = onSelectTextListener;
    }

    public void setMyWebViewClient(MyWebViewClient webViewClient){
        this.myWebViewClient = webViewClient;
    }
    public void loadURL(String url){
        // Does nothing before onCreateView has run, as there is no web view to navigate yet.
        if (wv_main!=null)
            wv_main.loadUrl(url);
    }
    // endregion
}
