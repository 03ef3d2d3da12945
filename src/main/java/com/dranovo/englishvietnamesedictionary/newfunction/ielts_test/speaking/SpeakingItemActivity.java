package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking;

import androidx.appcompat.app.AppCompatActivity;

public class SpeakingItemActivity extends AppCompatActivity {
    public static final String KEY_SKILL_TYPE = "KEY_SKILL_TYPE";
}
