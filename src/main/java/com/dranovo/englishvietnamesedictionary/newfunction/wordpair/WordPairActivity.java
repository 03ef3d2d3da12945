package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

/**
 * Holds the list of word pairs still to learn, scrolled to the 0-based position in KEY_POSITION
 * (the top by default); the title shows how many pairs it lists.
 */
public class WordPairActivity extends AppCompatActivity {
    public static final String KEY_POSITION = "KEY_POSITION";
    public int position;

    WordPairFragment wordPairFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_pair);
        position = getIntent().getIntExtra(KEY_POSITION, 0);

        // The fragment reads STATUS and wordPairActivity when it builds its view and resumes, so
        // both are set before it is added.
        wordPairFragment = new WordPairFragment();
        wordPairFragment.STATUS = "NEED TO LEARN";
        wordPairFragment.wordPairActivity = this;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_word_pair, wordPairFragment).commit();
    }

    public void setBadge() {
        setTitle("Confusing word pairs (" + wordPairFragment.count + ")");
    }
}
