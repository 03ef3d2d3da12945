/*
 * Shows one bilingual article from four string extras: the English title, the Vietnamese title,
 * the English content and the Vietnamese content. Each goes into its own TextView in
 * activity_article. A missing extra gives null, which leaves its TextView empty.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

/**
 * One bilingual lesson: the English title and text, each followed by its Vietnamese translation.
 */
public class ArticleActivity2 extends AppCompatActivity {
    /**
     * Extra names the caller must use to put each of the four strings into the Intent.
     */
    public static final String KEY_TITLE_EN = "KEY_TITLE_EN";
    public static final String KEY_TITLE_VI = "KEY_TITLE_VI";
    public static final String KEY_CONTENT_EN = "KEY_CONTENT_EN";
    public static final String KEY_CONTENT_VI = "KEY_CONTENT_VI";

    TextView tv_title_en, tv_title_vi, tv_content_en, tv_content_vi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        setTitle("Bilingual reading");
        initUI();
    }

    public void initUI() {
        tv_title_en = findViewById(R.id.tv_title_en);
        tv_title_vi = findViewById(R.id.tv_title_vi);
        tv_content_en = findViewById(R.id.tv_content_en);
        tv_content_vi = findViewById(R.id.tv_content_vi);
        // Each extra is set as a plain String, so any markup in it shows as literal text rather
        // than being rendered.
        tv_title_en.setText(getIntent().getStringExtra(KEY_TITLE_EN));
        tv_title_vi.setText(getIntent().getStringExtra(KEY_TITLE_VI));
        tv_content_en.setText(getIntent().getStringExtra(KEY_CONTENT_EN));
        tv_content_vi.setText(getIntent().getStringExtra(KEY_CONTENT_VI));
    }
}
