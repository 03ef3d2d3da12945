/*
 * Shows one item's title and content from intent extras, after colouring the action bar through
 * SpeakingRVActivity.setActionBarColor for the skill named in KEY_SKILL_TYPE.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

/**
 * One speaking / writing / tips item (KEY_TITLE, KEY_CONTENT) under the skill's colour.
 */
public class SpeakingItemActivity extends AppCompatActivity {
    public static final String KEY_SKILL_TYPE = "KEY_SKILL_TYPE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_CONTENT = "KEY_CONTENT";

    TextView tv_title, tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaking_item);
        initUI();
    }

    public void initUI() {
        // The skill value is passed as received, so a missing extra reaches setActionBarColor as
        // null.
        SpeakingRVActivity.setActionBarColor(this, getIntent().getStringExtra(KEY_SKILL_TYPE));
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        // A missing title or content extra gives null, which leaves that TextView empty.
        tv_title.setText(getIntent().getStringExtra(KEY_TITLE));
        tv_content.setText(getIntent().getStringExtra(KEY_CONTENT));
    }
}
