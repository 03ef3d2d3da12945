package com.dranovo.englishvietnamesedictionary.dictionary;

import androidx.fragment.app.Fragment;

/**
 * A dictionary page of the float dictionary: shows the entry of the word given to search.
 */
public abstract class DictionaryFragment extends Fragment {
    public String dictName;

    public abstract void search(String word);
}
