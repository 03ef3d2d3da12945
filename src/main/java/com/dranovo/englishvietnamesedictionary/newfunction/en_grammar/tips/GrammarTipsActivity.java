/*
 * Shows grammar tips as a plain list. Each tip from FileHelper.loadGrammarTipsFromJson becomes one
 * string, and an ArrayAdapter binds those strings to the shared list layout. No click handling is
 * set.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grammar tips: a title and its explanation, one row each.
 */
public class GrammarTipsActivity extends AppCompatActivity {
    ListView lv_items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("Grammar tips");
        initUI();
    }

    public void initUI() {
        List<String> rows = new ArrayList<>();
        for (GrammarTipModel tip : FileHelper.loadGrammarTipsFromJson(this)) {
            // The newline puts the title on the first line and the content below it in the single
            // TextView R.id.tv. A null title or content prints as null.
            rows.add(tip.title + "\n" + tip.content);
        }
        lv_items = findViewById(R.id.lv_items);
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, rows));
    }
}
