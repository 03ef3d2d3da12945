/*
 * Shows one dictionary entry and records what the user does with it in the database. A found
 * English-Vietnamese or Vietnamese-English word adds a row to that dictionary's history table, and
 * the favourite checkbox writes "1" or "0" to the entry's FAVOURITE column. onCreate picks
 * tableName and tableName_History from the mode once, and searchWord treats a null tableName as
 * the idiom list. wordId links searchWord to the checkbox: the last found entry sets it, and the
 * checkbox is visible only while such an entry is shown.
 */
package com.dranovo.englishvietnamesedictionary;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.dranovo.englishvietnamesedictionary.MainScreen.DictHubFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.Idiom;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.IdiomDatabase;
import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;

/**
 * Looks a word up in the dictionary that DictHubFragment.DICT_MODE names when the screen starts:
 * "Span_Eng" the Vietnamese-English table, "idioms_dict" the idioms, anything else the
 * English-Vietnamese table. The word comes from extra "KEY_WORD" or the search box.
 */
public class LookUpActivity extends AppCompatActivity {
    /**
     * The word being looked up; FloatDictFragment writes it.
     */
    public String currentWord = "";
    String dictMode;
    /**
     * Both stay null in idioms mode, and searchWord takes tableName == null as the idiom branch.
     */
    String tableName, tableName_History;
    /**
     * The _id of the entry last found; the favourite click updates this row.
     */
    long wordId;
    SQLiteDatabase db;
    SearchView sv_look_up;
    TextView tv_word, tv_meaning;
    CheckBox cb_favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_up);
        // Read now: DictHubFragment resets it when it is shown again.
        dictMode = DictHubFragment.DICT_MODE;
        if (dictMode.equals("Span_Eng")) {
            tableName = "tb_vi_en";
            tableName_History = "tb_word_history_2";
            setTitle("Vietnamese - English");
        } else if (dictMode.equals("idioms_dict")) {
            setTitle("Idioms");
        } else {
            tableName = "tb_en_vi";
            tableName_History = "tb_word_history";
            setTitle("English - Vietnamese");
        }
        // Writable, because the favourite click updates the word table and each found look-up
        // inserts a history row.
        db = new MyDatabaseHelper(this).getWritableDatabase();
        initUI();

        String word = getIntent().getStringExtra("KEY_WORD");
        if (word != null) {
            // Passing false fills the box without submitting it, so the search runs once, through
            // the next call.
            sv_look_up.setQuery(word, false);
            searchWord(word);
        }
    }

    void initUI() {
        sv_look_up = findViewById(R.id.sv_look_up);
        tv_word = findViewById(R.id.tv_word);
        tv_meaning = findViewById(R.id.tv_meaning);
        cb_favourite = findViewById(R.id.cb_favourite);

        sv_look_up.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchWord(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; only a
                // submit searches.
                return false;
            }
        });
        cb_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues values = new ContentValues();
                // These are the same "1" and "0" strings FavouriteActivity filters on.
                values.put("FAVOURITE", cb_favourite.isChecked() ? "1" : "0");
                db.update(tableName, values, "_id = ?", new String[]{String.valueOf(wordId)});
            }
        });
    }

    /**
     * Shows the entry whose WORD equals the input, ignoring case, and records it in the history;
     * an empty input does nothing.
     */
    public void searchWord(String input) {
        String word = input.trim();
        if (word.isEmpty()) return;
        currentWord = word;
        // Hidden first, so an idiom or a not-found result never shows the previous entry's
        // checkbox.
        cb_favourite.setVisibility(View.GONE);

        if (tableName == null) {
            // Scans the whole idiom list on each search, and the first idiom equal to the input
            // ignoring case wins; for example, "break a leg" matches "Break a leg".
            for (Idiom idiom : IdiomDatabase.getInstance(this).idiomDao().getIdiomList()) {
                if (idiom.idiom.equalsIgnoreCase(word)) {
                    showEntry(idiom.idiom, idiom.en_meaning + "\n" + idiom.vi_meaning + "\n\nExample: " + idiom.example);
                    return;
                }
            }
            showEntry(word, "Not found in the dictionary.");
            return;
        }

        // SQLite's COLLATE NOCASE folds ASCII letters only; the input is lowercased as well, and
        // LIMIT 1 keeps the first matching row.
        Cursor cursor = db.rawQuery("SELECT _id, WORD, MEANING, FAVOURITE FROM " + tableName
                + " WHERE WORD = ? COLLATE NOCASE LIMIT 1", new String[]{word.toLowerCase()});
        if (cursor.moveToFirst()) {
            wordId = cursor.getLong(0);
            showEntry(cursor.getString(1), cursor.getString(2));
            cb_favourite.setChecked("1".equals(cursor.getString(3)));
            cb_favourite.setVisibility(View.VISIBLE);

            ContentValues values = new ContentValues();
            values.put("LOOKUP_WORD_ID", wordId);
            // Adds one history row per found look-up, repeats included, so a word looked up twice
            // appears twice in HistoryActivity, newest first.
            db.insert(tableName_History, null, values);
        } else {
            showEntry(word, "Not found in the dictionary.");
        }
        cursor.close();
    }

    void showEntry(String word, String meaning) {
        tv_word.setText(word);
        tv_meaning.setText(meaning);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
