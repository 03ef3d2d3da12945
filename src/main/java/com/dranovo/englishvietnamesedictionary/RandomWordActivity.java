/*
 * Shows one random English-Vietnamese entry at a time, with its meaning hidden until the user asks
 * for it. nextWord runs once in onCreate, after initUI has found the views it writes, and again on
 * each "Next". currentWord links it to the word tap, which opens LookUpActivity with that word.
 */
package com.dranovo.englishvietnamesedictionary;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;

/**
 * A random English-Vietnamese word; its meaning is shown on request, "Next" picks another and a
 * tap on the word looks it up.
 */
public class RandomWordActivity extends AppCompatActivity {
    SQLiteDatabase db;
    TextView tv_word, tv_meaning;
    Button btn_show_meaning, btn_next;
    /**
     * Empty until the first word loads; a tap before that passes "", and LookUpActivity ignores an
     * empty input.
     */
    String currentWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_word);
        setTitle("Random word");
        // Read-only, since this screen only selects rows.
        db = new MyDatabaseHelper(this).getReadableDatabase();
        initUI();
        nextWord();
    }

    void initUI() {
        tv_word = findViewById(R.id.tv_word);
        tv_meaning = findViewById(R.id.tv_meaning);
        btn_show_meaning = findViewById(R.id.btn_show_meaning);
        btn_next = findViewById(R.id.btn_next);

        tv_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RandomWordActivity.this, LookUpActivity.class);
                // LookUpActivity searches whichever dictionary DictHubFragment.DICT_MODE names,
                // which need not be English-Vietnamese.
                intent.putExtra("KEY_WORD", currentWord);
                startActivity(intent);
            }
        });
        btn_show_meaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_meaning.setVisibility(View.VISIBLE);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextWord();
            }
        });
    }

    /**
     * Picks a word other than the one shown and hides its meaning.
     */
    void nextWord() {
        // WORD <> ? excludes the shown word, so "Next" never repeats a word back to back; on the
        // first call it excludes only ''. If no other row exists, the cursor is empty and the
        // screen keeps its current word.
        Cursor cursor = db.rawQuery("SELECT WORD, MEANING FROM tb_en_vi WHERE WORD <> ? ORDER BY RANDOM() LIMIT 1", new String[]{currentWord});
        if (cursor.moveToFirst()) {
            currentWord = cursor.getString(0);
            tv_word.setText(currentWord);
            tv_meaning.setText(cursor.getString(1));
            // INVISIBLE rather than GONE keeps the meaning's space, so the layout does not jump
            // when the meaning is revealed.
            tv_meaning.setVisibility(View.INVISIBLE);
        }
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
