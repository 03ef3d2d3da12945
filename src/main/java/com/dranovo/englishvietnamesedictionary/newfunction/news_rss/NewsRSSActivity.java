/*
 * Lists news site names from news_rss_names and opens the tapped one in BrowserActivity_2 with the
 * URL at the same index of news_rss_urls. One position indexes both arrays, so their entries must
 * line up.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.news_rss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;

/**
 * English news sites (names and URLs from string arrays); a tap opens the site in the in-app
 * browser, where words can be tapped for the float dictionary.
 */
public class NewsRSSActivity extends AppCompatActivity {
    ListView lv_news;
    String[] mUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_rss);
        setTitle("English news");
        initUI();
    }

    public void initUI() {
        // Kept in a field so the click listener can look up the URL by row position.
        mUrls = getResources().getStringArray(R.array.news_rss_urls);
        lv_news = findViewById(R.id.lv_news);
        lv_news.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv,
                getResources().getStringArray(R.array.news_rss_names)));
        lv_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsRSSActivity.this, BrowserActivity_2.class);
                // The URL is passed under the browser's URL-or-text key.
                intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, mUrls[position]);
                startActivity(intent);
            }
        });
    }
}
