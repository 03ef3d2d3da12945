package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import androidx.appcompat.app.AppCompatActivity;

public class WordPairActivity extends AppCompatActivity {
    public static final String KEY_POSITION = "KEY_POSITION";
    public int position;

    public void setBadge() {
    }
}
