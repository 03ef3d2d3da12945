package com.dranovo.englishvietnamesedictionary;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;
import com.dranovo.englishvietnamesedictionary.utility.WordSuggestionCursorAdapter;

/**
 * The English-Vietnamese look-ups, newest first; a tap looks the word up again.
 */
public class HistoryActivity extends AppCompatActivity {
    SQLiteDatabase db;
    ListView lv_words;
    TextView tv_empty;
    WordSuggestionCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        setTitle("History");
        db = new MyDatabaseHelper(this).getReadableDatabase();
        initUI();
    }

    void initUI() {
        lv_words = (ListView) findViewById(R.id.lv_words);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_empty.setText("No words looked up yet.");
        lv_words.setEmptyView(tv_empty);
        adapter = new WordSuggestionCursorAdapter(this, null);
        adapter.setListener(new WordSuggestionCursorAdapter.MyListener() {
            @Override
            public void onClick(String word) {
                Intent intent = new Intent(HistoryActivity.this, LookUpActivity.class);
                intent.putExtra("KEY_WORD", word);
                startActivity(intent);
            }
        });
        lv_words.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The join DictHubFragment's suggestions use for an empty search box.
        adapter.changeCursor(db.rawQuery("SELECT WORD, MEANING, tb_word_history._id FROM tb_en_vi INNER JOIN tb_word_history"
                + " ON tb_en_vi._id = tb_word_history.LOOKUP_WORD_ID ORDER BY tb_word_history._id DESC", null));
    }

    @Override
    protected void onDestroy() {
        adapter.changeCursor(null);
        db.close();
        super.onDestroy();
    }
}
