package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading;

import androidx.appcompat.app.AppCompatActivity;

public class ReadingTestActivity extends AppCompatActivity {
    public static final String KEY_TEST_TYPE = "KEY_TEST_TYPE";
    /**
     * Values of the KEY_TEST_TYPE extra.
     */
    public static final String READING = "READING";
    public static final String LISTENING = "LISTENING";
}
