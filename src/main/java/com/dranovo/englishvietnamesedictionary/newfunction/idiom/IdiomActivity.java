package com.dranovo.englishvietnamesedictionary.newfunction.idiom;

import androidx.appcompat.app.AppCompatActivity;

public class IdiomActivity extends AppCompatActivity {
    public static final String KEY_POSITION = "KEY_POSITION";
}
