package com.dranovo.englishvietnamesedictionary;

import android.database.Cursor;

/**
 * The English-Vietnamese look-ups, newest first; a tap looks the word up again.
 */
public class HistoryActivity extends FavouriteActivity {

    @Override
    String title() {
        return "History";
    }

    @Override
    String emptyText() {
        return "No words looked up yet.";
    }

    @Override
    Cursor query() {
        // The join DictHubFragment's suggestions use for an empty search box.
        return db.rawQuery("SELECT WORD, MEANING, tb_word_history._id FROM tb_en_vi INNER JOIN tb_word_history"
                + " ON tb_en_vi._id = tb_word_history.LOOKUP_WORD_ID ORDER BY tb_word_history._id DESC", null);
    }
}
