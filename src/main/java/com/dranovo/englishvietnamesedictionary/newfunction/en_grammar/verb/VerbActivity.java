/*
 * Lists irregular verbs as plain text rows. The verbs come from
 * FileHelper.loadIrregularVerbsFromJson, each is turned into one string, and an ArrayAdapter shows
 * them in the shared list layout. No click handling is set.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Irregular verbs: base form, past simple, past participle and meaning, one row each.
 */
public class VerbActivity extends AppCompatActivity {
    ListView lv_items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("Irregular verbs");
        initUI();
    }

    public void initUI() {
        List<String> rows = new ArrayList<>();
        for (IrregularVerbModel verb : FileHelper.loadIrregularVerbsFromJson(this)) {
            // For forms go, went and gone this gives "go - went - gone" on the first line and the
            // meaning on the second. A null field prints as null.
            rows.add(verb.base_form + " - " + verb.past_simple + " - " + verb.past_participle + "\n" + verb.meaning);
        }
        lv_items = findViewById(R.id.lv_items);
        lv_items.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, rows));
    }
}
