package com.dranovo.englishvietnamesedictionary.dictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.FloatDictFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet holding the float dictionary; the word it is shown with is submitted to it.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    FloatDictFragment floatDictFragment;
    /**
     * The word still to submit; null once submitted.
     */
    String mWord;

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_dict, container, false);
        floatDictFragment = new FloatDictFragment();
        floatDictFragment.setTranslateCount(FloatDictFragment.TRANSLATE_SEED);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_dict_container, floatDictFragment).commit();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The float dictionary's views exist from here on.
        submitWord();
    }

    /**
     * Shows the sheet (or, if it is showing already, keeps it) and submits the word to its
     * sv_float_dict; an empty word only opens it.
     */
    public void showBottomSheetDialogFragment(FragmentManager fragmentManager, String word) {
        mWord = word;
        if (isAdded()) {
            submitWord();
        } else {
            show(fragmentManager, getTag());
        }
    }

    void submitWord() {
        if (mWord != null && floatDictFragment.sv_float_dict != null) {
            floatDictFragment.sv_float_dict.setQuery(mWord, true);
            mWord = null;
        }
    }
}
