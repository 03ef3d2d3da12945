/*
 * Shows the vocabulary-learning screen: onCreate sets the layout and title, then places a new
 * LearnVocabFragment into the frame_container view.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.R;

public class LearnVocabActivity extends AppCompatActivity {

    LearnVocabFragment mLearnVocabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_vocab);
        setTitle("Learn English Vocabulary");
        addFragment();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //init
        mLearnVocabFragment = new LearnVocabFragment();
        // Using replace rather than add removes whatever fragment is already in frame_container.
        // When the activity is recreated, onCreate runs again and swaps in a fresh instance.
        ft.replace(R.id.frame_container, mLearnVocabFragment, "mLearnVocabFragment");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The commit goes ahead even if the activity state was already saved, at the cost of
        // losing this transaction on restore.
        ft.commitAllowingStateLoss();
    }
}
