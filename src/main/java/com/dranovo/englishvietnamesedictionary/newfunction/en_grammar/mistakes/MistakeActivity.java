/*
 * Builds a read-only list of common mistakes. The items come from
 * FileHelper.loadCommonMistakesFromJson, initUI turns each one into a three-line string, and a
 * plain ArrayAdapter shows those strings in the shared activity_list layout. No click listener is
 * set, so tapping a row does nothing.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes.item.MistakeItemModel;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Common mistakes: the wrong sentence, the right one and why, one row each.
 */
public class MistakeActivity extends AppCompatActivity {
    ListView lv_items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("Common mistakes");
        initUI();
    }

    public void initUI() {
        List<String> rows = new ArrayList<>();
        for (MistakeItemModel mistake : FileHelper.loadCommonMistakesFromJson(this)) {
            // Each row reads wrong sentence, right sentence, explanation, split by newlines so the
            // single TextView R.id.tv shows three lines. A null field shows as the text null,
            // because string concatenation prints it that way.
            rows.add("Wrong: " + mistake.incorrect + "\nRight: " + mistake.correct + "\n" + mistake.explanation);
        }
        lv_items = findViewById(R.id.lv_items);
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, rows));
    }
}
