package com.dranovo.englishvietnamesedictionary.dictionary;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    public static BottomSheetFragment newInstance() {
        return new BottomSheetFragment();
    }

    public void showBottomSheetDialogFragment(FragmentManager fragmentManager, String word) {
    }
}
