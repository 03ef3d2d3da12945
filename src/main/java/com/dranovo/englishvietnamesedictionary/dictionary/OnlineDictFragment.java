package com.dranovo.englishvietnamesedictionary.dictionary;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;

public class OnlineDictFragment extends DictionaryFragment {
    public String URL_DICT;
    LookUpActivity lookUpActivity;

    public static OnlineDictFragment newInstance(String dictName, LookUpActivity lookUpActivity, String url) {
        OnlineDictFragment fragment = new OnlineDictFragment();
        fragment.dictName = dictName;
        fragment.lookUpActivity = lookUpActivity;
        fragment.URL_DICT = url;
        return fragment;
    }

    @Override
    public void search(String word) {
    }
}
