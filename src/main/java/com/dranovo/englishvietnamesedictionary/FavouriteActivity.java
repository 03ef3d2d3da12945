/*
 * Lists the English-Vietnamese entries whose FAVOURITE column holds "1", sorted by word, and opens
 * LookUpActivity with the tapped word in extra "KEY_WORD". The adapter starts without a cursor and
 * onResume fills it from query(), so the rows are read from the database each time the screen
 * comes back to the front. title(), emptyText() and query() are the hooks HistoryActivity
 * overrides to reuse the same list for its own rows.
 */
package com.dranovo.englishvietnamesedictionary;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;
import com.dranovo.englishvietnamesedictionary.utility.WordSuggestionCursorAdapter;

/**
 * The English-Vietnamese words marked favourite; a tap looks the word up. HistoryActivity lists
 * its own rows the same way.
 */
public class FavouriteActivity extends AppCompatActivity {
    SQLiteDatabase db;
    ListView lv_words;
    TextView tv_empty;
    WordSuggestionCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        setTitle(title());
        // Read-only is enough, since this screen only queries and LookUpActivity does the writes.
        db = new MyDatabaseHelper(this).getReadableDatabase();
        initUI();
    }

    void initUI() {
        lv_words = findViewById(R.id.lv_words);
        tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText(emptyText());
        // The empty view takes the list's place whenever the cursor has no rows.
        lv_words.setEmptyView(tv_empty);
        adapter = new WordSuggestionCursorAdapter(this, null);
        adapter.setListener(new WordSuggestionCursorAdapter.MyListener() {
            @Override
            public void onClick(String word) {
                Intent intent = new Intent(FavouriteActivity.this, LookUpActivity.class);
                intent.putExtra("KEY_WORD", word);
                startActivity(intent);
            }
        });
        lv_words.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read, so a word unmarked or looked up in LookUpActivity shows here on return.
        adapter.changeCursor(query());
    }

    String title() {
        return "Favourite words";
    }

    String emptyText() {
        return "No favourite words yet.";
    }

    Cursor query() {
        return db.rawQuery("SELECT _id, WORD, MEANING FROM tb_en_vi WHERE FAVOURITE = ? ORDER BY WORD", new String[]{"1"});
    }

    @Override
    protected void onDestroy() {
        // Detaches the cursor from the adapter before the database it reads from is closed.
        adapter.changeCursor(null);
        db.close();
        super.onDestroy();
    }
}
