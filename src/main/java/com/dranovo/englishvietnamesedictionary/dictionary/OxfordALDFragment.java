/*
 * Shows one offline entry in a padded TextView built in code. search trims and stores the word
 * first, then returns early while the view is missing. onCreateView calls search again with the
 * stored word, so an early search or a recreated view still shows the entry.
 */
package com.dranovo.englishvietnamesedictionary.dictionary;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;

/**
 * An offline dictionary tab: shows the word's entry from the word table of dictName.
 */
public class OxfordALDFragment extends DictionaryFragment {
    LookUpActivity lookUpActivity;
    TextView tv_entry;
    /**
     * The last searched word, shown again whenever the view is created.
     */
    String mWord = "";

    public static OxfordALDFragment newInstance(String dictName, LookUpActivity lookUpActivity) {
        OxfordALDFragment fragment = new OxfordALDFragment();
        fragment.dictName = dictName;
        fragment.lookUpActivity = lookUpActivity;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tv_entry = new TextView(getContext());
        // Converts 16 dp to pixels, e.g. 32 px on a screen of density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv_entry.setPadding(padding, padding, padding, padding);
        search(mWord);
        return tv_entry;
    }

    @Override
    public void search(String word) {
        mWord = word.trim();
        if (tv_entry == null) {
            return;
        }
        // An empty word leaves the text blank without querying.
        String entry = "";
        if (!mWord.isEmpty()) {
            MyDatabaseHelper helper = new MyDatabaseHelper(getContext());
            // Matches ignoring ASCII case in the table MyDatabaseHelper.tableOf gives for
            // dictName; a helper is opened and closed for each search.
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT MEANING FROM "
                    + MyDatabaseHelper.tableOf(dictName) + " WHERE WORD = ? COLLATE NOCASE", new String[]{mWord});
            // When found, shows the trimmed word, a blank line, then the first matching meaning;
            // when not found, shows a message with the word in quotes and dictName.
            entry = cursor.moveToFirst() ? mWord + "\n\n" + cursor.getString(0)
                    : "\"" + mWord + "\" is not found in " + dictName + ".";
            cursor.close();
            helper.close();
        }
        tv_entry.setText(entry);
    }
}
