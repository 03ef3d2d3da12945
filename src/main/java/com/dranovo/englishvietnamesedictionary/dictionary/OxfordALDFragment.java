package com.dranovo.englishvietnamesedictionary.dictionary;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;

public class OxfordALDFragment extends DictionaryFragment {
    LookUpActivity lookUpActivity;

    public static OxfordALDFragment newInstance(String dictName, LookUpActivity lookUpActivity) {
        OxfordALDFragment fragment = new OxfordALDFragment();
        fragment.dictName = dictName;
        fragment.lookUpActivity = lookUpActivity;
        return fragment;
    }

    @Override
    public void search(String word) {
    }
}
