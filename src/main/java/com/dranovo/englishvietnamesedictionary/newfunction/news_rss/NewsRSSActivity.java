package com.dranovo.englishvietnamesedictionary.newfunction.news_rss;

import androidx.appcompat.app.AppCompatActivity;

public class NewsRSSActivity extends AppCompatActivity {
}
