package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import androidx.appcompat.app.AppCompatActivity;

public class ArticleActivity2 extends AppCompatActivity {
    public static final String KEY_TITLE_EN = "KEY_TITLE_EN";
    public static final String KEY_TITLE_VI = "KEY_TITLE_VI";
    public static final String KEY_CONTENT_EN = "KEY_CONTENT_EN";
    public static final String KEY_CONTENT_VI = "KEY_CONTENT_VI";
}
