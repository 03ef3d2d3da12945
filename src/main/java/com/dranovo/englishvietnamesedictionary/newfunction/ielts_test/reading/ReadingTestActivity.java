/*
 * Lists either the listening or the reading tests, chosen by the KEY_TEST_TYPE extra, and opens a
 * tapped test in BrowserActivity_2 as text. initUI sets the title, loads the matching JSON file
 * into tests, and builds the titles in the same order. The click handler then maps a row position
 * back to its test.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading or listening tests (KEY_TEST_TYPE); a tap opens the passage as text in
 * BrowserActivity_2, where its words can be looked up.
 */
public class ReadingTestActivity extends AppCompatActivity {
    public static final String KEY_TEST_TYPE = "KEY_TEST_TYPE";
    /**
     * Values of the KEY_TEST_TYPE extra.
     */
    public static final String READING = "READING";
    public static final String LISTENING = "LISTENING";

    ListView lv_items;
    List<ReadingTestModel> tests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initUI();
    }

    public void initUI() {
        // Only the exact value LISTENING selects the listening file; READING, any other value or
        // no extra all fall back to the reading tests. Because the constant is the receiver of
        // equals, a missing extra (null) cannot throw here.
        if (LISTENING.equals(getIntent().getStringExtra(KEY_TEST_TYPE))) {
            setTitle("Listening test");
            tests = FileHelper.loadDataFromJson(this, "ielts_test/reading/listening_test.json");
        } else {
            setTitle("Reading test");
            tests = FileHelper.loadDataFromJson(this, "ielts_test/reading/reading_test.json");
        }
        List<String> titles = new ArrayList<>();
        // titles at index i is the title of tests at index i, and the click handler relies on
        // that.
        for (ReadingTestModel test : tests) {
            titles.add(test.title);
        }
        lv_items = findViewById(R.id.lv_items);
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, titles));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ReadingTestModel test = tests.get(position);
                Intent intent = new Intent(ReadingTestActivity.this, BrowserActivity_2.class);
                // CONTENT_TYPE_TEXT marks KEY_URL_OR_TEXT as content rather than a URL to load.
                intent.putExtra(BrowserActivity_2.KEY_CONTENT_TYPE, BrowserActivity_2.CONTENT_TYPE_TEXT);
                // The title goes first as an h2 heading. A test titled Passage 1 therefore starts
                // with <h2>Passage 1</h2>, followed by its content.
                intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, "<h2>" + test.title + "</h2>" + test.content);
                startActivity(intent);
            }
        });
    }
}
