package com.dranovo.englishvietnamesedictionary;

import androidx.appcompat.app.AppCompatActivity;

public class LookUpActivity extends AppCompatActivity {
    /**
     * The word being looked up; FloatDictFragment writes it.
     */
    public String currentWord = "";
}
