/*
 * Lists every word from LessonActivity.readVocabData with its type and meaning, and a tap starts
 * LookUpActivity for that word. mWords is kept as a field so the click handler can map a row
 * position back to its word. The rows are added in the same order, so their indexes match.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Essential words: every word of the vocabulary file with its type and meaning; a tap looks it up.
 */
public class VocabHubActivity extends AppCompatActivity {
    ListView lv_vocab;
    List<WordModel> mWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocab_hub);
        setTitle("Essential words");
        initUI();
    }

    public void initUI() {
        mWords = LessonActivity.readVocabData(this);
        List<String> rows = new ArrayList<>();
        for (WordModel word : mWords) {
            // A word run of type verb gives "run (verb)" on the first line and its meaning on the
            // second. A null part prints as null.
            rows.add(word.getWord() + " (" + word.getWordType() + ")\n" + word.getMeaning());
        }
        lv_vocab = findViewById(R.id.lv_vocab);
        lv_vocab.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, rows));
        lv_vocab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VocabHubActivity.this, LookUpActivity.class);
                // Only the word text is passed, under KEY_WORD. LookUpActivity gets neither the
                // type nor the meaning.
                intent.putExtra("KEY_WORD", mWords.get(position).getWord());
                startActivity(intent);
            }
        });
    }
}
