/*
 * Shows an online dictionary page in a web view built in code. search may run before the view
 * exists; it stores the word, and onCreateView loads it once the view is made, so a recreated view
 * shows the last word again.
 */
package com.dranovo.englishvietnamesedictionary.dictionary;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.browser.MyWebViewClient;

/**
 * An online dictionary tab: shows the page URL_DICT + the word in a web view.
 */
public class OnlineDictFragment extends DictionaryFragment {
    public String URL_DICT;
    LookUpActivity lookUpActivity;
    WebView wv_dict;
    /**
     * The last searched word, loaded again whenever the view is created.
     */
    String mWord;

    public static OnlineDictFragment newInstance(String dictName, LookUpActivity lookUpActivity, String url) {
        OnlineDictFragment fragment = new OnlineDictFragment();
        fragment.dictName = dictName;
        fragment.lookUpActivity = lookUpActivity;
        fragment.URL_DICT = url;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wv_dict = new WebView(getContext());
        wv_dict.getSettings().setJavaScriptEnabled(true);
        // MyWebViewClient keeps followed links inside this view.
        wv_dict.setWebViewClient(new MyWebViewClient());
        if (mWord != null) {
            search(mWord);
        }
        return wv_dict;
    }

    @Override
    public void search(String word) {
        mWord = word;
        if (wv_dict != null) {
            // The word is URL-encoded and appended to the URL_DICT prefix; for example, "ice
            // cream" becomes URL_DICT + "ice%20cream".
            wv_dict.loadUrl(URL_DICT + Uri.encode(word));
        }
    }
}
