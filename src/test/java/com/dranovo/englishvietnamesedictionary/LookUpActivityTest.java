/*
 * Robolectric tests of the look-up screen. They cover the meaning shown, the history rows written,
 * the favourite box with its FAVOURITE column, and the dictionaries reached from the home cards.
 * Results are checked by querying the database the app writes.
 */
package com.dranovo.englishvietnamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;

import com.dranovo.englishvietnamesedictionary.MainScreen.DictHubFragment;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookUpActivityTest extends AppTestBase {

    /**
     * Passing true submits the query, as pressing search would.
     */
    static void submit(LookUpActivity activity, String word) {
        ((SearchView) activity.findViewById(R.id.sv_look_up)).setQuery(word, true);
    }

    @Test
    public void lookUpRecordsHistoryTogglesFavouriteAndSaysWhenAWordIsMissing() {
        // The mode lives in a static field. It is set by hand because this test opens the look-up
        // screen without the main screen.
        DictHubFragment.DICT_MODE = "Eng_Span";
        LookUpActivity activity = open(LookUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), LookUpActivity.class).putExtra("KEY_WORD", "CAT"));
        assertEquals("CAT", ((SearchView) activity.findViewById(R.id.sv_look_up)).getQuery().toString());
        assertEquals("con mèo", text(activity, R.id.tv_meaning));
        // The box keeps the typed "CAT", but the history join finds the lowercase entry "cat".
        assertEquals("cat", query("SELECT WORD FROM tb_en_vi JOIN tb_word_history ON tb_en_vi._id = LOOKUP_WORD_ID"));

        CheckBox favourite = activity.findViewById(R.id.cb_favourite);
        String isFavourite = "SELECT FAVOURITE FROM tb_en_vi WHERE WORD = ?";
        assertEquals(View.VISIBLE, favourite.getVisibility());
        assertEquals("0", query(isFavourite, "cat"));
        // Each click flips FAVOURITE for the word between 0 and 1.
        favourite.performClick();
        assertEquals("1", query(isFavourite, "cat"));
        favourite.performClick();
        assertEquals("0", query(isFavourite, "cat"));

        // An unknown word is still shown, with the not-found text, and the favourite box is
        // removed from the layout.
        submit(activity, "catt");
        assertEquals("catt", text(activity, R.id.tv_word));
        assertEquals("Not found in the dictionary.", text(activity, R.id.tv_meaning));
        assertEquals(View.GONE, favourite.getVisibility());
        // A blank query changes nothing on screen. Afterwards history holds one row, the first
        // "cat", so neither "catt" nor the blank query was recorded.
        submit(activity, "  ");
        assertEquals("catt", text(activity, R.id.tv_word));
        assertEquals("1", query("SELECT COUNT(*) FROM tb_word_history"));
        assertEquals("0", query("SELECT COUNT(*) FROM tb_word_history_2"));
    }

    @Test
    public void reverseAndIdiomsCardsLookUpTheirOwnDictionaries() {
        MainScreen main = start();
        // This card looks words up in tb_vi_en and records them in tb_word_history_2; "Mèo" is
        // matched as "mèo".
        LookUpActivity reverse = open(LookUpActivity.class, tap(main, R.id.dictmode2_cardview));
        submit(reverse, "Mèo");
        assertEquals("cat", text(reverse, R.id.tv_meaning));
        assertEquals("mèo", query("SELECT WORD FROM tb_vi_en JOIN tb_word_history_2 ON tb_vi_en._id = LOOKUP_WORD_ID"));
        submit(reverse, "apple");
        assertEquals("Not found in the dictionary.", text(reverse, R.id.tv_meaning));

        LookUpActivity idioms = open(LookUpActivity.class, tap(main, R.id.idioms_cardview));
        submit(idioms, "A piece of cake");
        assertEquals("a piece of cake", text(idioms, R.id.tv_word));
        assertTrue(text(idioms, R.id.tv_meaning).startsWith("something very easy to do\ndễ như ăn bánh"));
        // An English word is not in the idioms dictionary, and no look-up in this test wrote to
        // tb_word_history.
        submit(idioms, "cat");
        assertEquals("Not found in the dictionary.", text(idioms, R.id.tv_meaning));
        assertEquals("0", query("SELECT COUNT(*) FROM tb_word_history"));
    }
}
