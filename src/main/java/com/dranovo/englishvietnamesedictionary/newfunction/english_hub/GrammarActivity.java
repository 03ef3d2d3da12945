/*
 * Lists the grammar lessons from english_hub/en_grammar/grammar_lessons.json and opens a tapped
 * lesson in WebViewActivity. The lessons field keeps the loaded list so the click handler can map
 * a row position back to its lesson. Titles are built in the same order as lessons, so their
 * indexes match.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading.ReadingTestModel;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The grammar lessons of grammar_lessons.json; a tap opens the lesson page in WebViewActivity.
 */
public class GrammarActivity extends AppCompatActivity {
    ListView lv_items;
    List<ReadingTestModel> lessons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("Learn grammar");
        initUI();
    }

    public void initUI() {
        // Each lesson has only a title and HTML content, so the reading test model is used to hold
        // it.
        lessons = FileHelper.loadDataFromJson(this, "english_hub/en_grammar/grammar_lessons.json");
        List<String> titles = new ArrayList<>();
        for (ReadingTestModel lesson : lessons) {
            titles.add(lesson.title);
        }
        lv_items = findViewById(R.id.lv_items);
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, titles));
        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ReadingTestModel lesson = lessons.get(position);
                Intent intent = new Intent(GrammarActivity.this, WebViewActivity.class);
                // The title is placed first as an h2 heading. A lesson titled Tenses therefore
                // renders as <h2>Tenses</h2> followed by its content.
                intent.putExtra("KEY_CONTENT", "<h2>" + lesson.title + "</h2>" + lesson.content);
                startActivity(intent);
            }
        });
    }
}
