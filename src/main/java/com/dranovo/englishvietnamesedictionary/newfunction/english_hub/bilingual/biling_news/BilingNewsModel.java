package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

/**
 * One bilingual article, read from JSON by Gson.
 */
public class BilingNewsModel {
    public String title_en, title_vi, content_en, content_vi, type;
}
