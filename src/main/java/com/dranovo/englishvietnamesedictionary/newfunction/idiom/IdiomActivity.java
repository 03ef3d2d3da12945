/*
 * Lists every idiom in the Room table, in id order, through IdiomRVAdapter, then scrolls to the
 * position given in KEY_POSITION. The query runs on the main thread, which IdiomDatabase allows.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.idiom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.IdiomDatabase;

/**
 * Lists the common idioms, scrolled to the 0-based position in KEY_POSITION (the top by default).
 */
public class IdiomActivity extends AppCompatActivity {
    public static final String KEY_POSITION = "KEY_POSITION";

    RecyclerView rv_idiom;
    IdiomRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        setTitle("Common idioms");
        initUI();
    }

    private void initUI() {
        rv_idiom = findViewById(R.id.rv_idiom);
        // The list is read once here. Rows added to the table later do not appear until the
        // activity is created again.
        adapter = new IdiomRVAdapter(this, IdiomDatabase.getInstance(this).idiomDao().getIdiomList());
        rv_idiom.setLayoutManager(new LinearLayoutManager(this));
        rv_idiom.setAdapter(adapter);
        // The value is an index into the adapter list, not an idiom's order or id, and it is 0
        // when the extra is absent. Called before the first layout, scrollToPosition records the
        // target and applies it when layout happens.
        rv_idiom.scrollToPosition(getIntent().getIntExtra(KEY_POSITION, 0));
    }
}
