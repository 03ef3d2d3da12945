/*
 * Robolectric tests of the home tab: the first-start language choice and table filling, search
 * suggestions, submitting a word, and the cards that start other screens. Suggestions load in the
 * background, so tests call drain before reading the list. Started screens are read back from the
 * intents the activity recorded.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;


import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictHubFragmentTest extends AppTestBase {

    /**
     * Dropping the adapter first keeps an earlier query's list from passing as the new result. The
     * first drain lets pending work finish. Passing false only changes the text, so no look-up
     * starts. The second drain lets the suggestion query post its rows.
     */
    static List<String> suggest(DictHubFragment home, String text) {
        drain();
        home.search_suggest_lv.setAdapter(null);
        home.searchView.setQuery(text, false);
        drain();
        return words(home.search_suggest_lv);
    }

    @Test
    public void firstStartAsksTheLanguageAndFillsTheTables() {
        // Launches without draining, so the language dialog and the table filling can be checked
        // before and after the background work.
        MainScreen activity = MainScreenTest.launch().get();
        Dialog language = ShadowDialog.getLatestDialog();
        ListView lv = language.findViewById(R.id.listview);
        // One language is offered. Picking it must close the dialog, save "Vietnamese-vi" and set
        // the search hint.
        assertEquals(1, lv.getCount());
        lv.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(language.isShowing());
        assertEquals("Vietnamese-vi", new SettingDdict(activity).getLanguageFromSharedPref());
        assertEquals("English to Vietnamese", home(activity).searchView.getQueryHint().toString());

        drain();
        // Any progress dialog shown while the tables filled must be closed once the background
        // work is done.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) assertFalse(d.isShowing());
        }
        // Row counts the filled tables must hold: 40 English-Vietnamese and 16 Vietnamese-English.
        assertEquals("40", query("SELECT COUNT(*) FROM tb_en_vi"));
        assertEquals("16", query("SELECT COUNT(*) FROM tb_vi_en"));
    }

    @Test
    public void typingSuggestsWordsStartingWithTheTextAndTappingOneLooksItUp() {
        MainScreen activity = start();
        DictHubFragment home = home(activity);
        // "goodbye" holds a "b" but does not start with it
        assertEquals(Arrays.asList("book", "beautiful"), suggest(home, "b"));

        ListView lv = home.search_suggest_lv;
        // Row 1 is "beautiful". Clicking it starts the look-up screen with that word as KEY_WORD.
        assertTrue(lv.getAdapter().getView(1, null, lv).performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookUpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("beautiful", intent.getStringExtra("KEY_WORD"));
        // the chosen word starts no new suggestion query, so the list stays hidden
        drain();
        assertEquals(View.GONE, lv.getVisibility());
    }

    @Test
    public void suggestionsStopAtRowCountAndAnEmptyBoxListsTheLatestLookUpsFirst() {
        MainScreen activity = start();
        DictHubFragment home = home(activity);
        SQLiteDatabase db = db();
        // Adds 15 words starting with "tea"; the suggestion list must hold exactly ROW_COUNT rows
        // for that prefix.
        for (int i = 0; i < 15; i++) db.execSQL("INSERT INTO tb_en_vi (WORD, MEANING) VALUES (?, ?)", new Object[]{"tea" + i, "trà"});
        assertEquals(DictHubFragment.ROW_COUNT, suggest(home, "tea").size());

        // Each submit starts a look-up screen, and building it records the word. The repeated
        // "cat" is recorded twice.
        for (String word : new String[]{"cat", "dog", "cat"}) {
            home.searchView.setQuery(word, true);
            Robolectric.buildActivity(LookUpActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        }
        // An empty box lists look-ups newest first with repeats kept. Looking up cat, dog, cat
        // lists cat, dog, cat.
        assertEquals(Arrays.asList("cat", "dog", "cat"), suggest(home, ""));
    }

    @Test
    public void submitOrFabOpensLookUpWithTheWordsMeaning() {
        MainScreen activity = start();
        DictHubFragment home = home(activity);
        // The submitted "Apple " reaches KEY_WORD trimmed, and the look-up screen shows it as
        // "apple".
        home.searchView.setQuery("Apple ", true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Apple", intent.getStringExtra("KEY_WORD"));
        LookUpActivity lookUp = open(LookUpActivity.class, intent);
        assertEquals("apple", text(lookUp, R.id.tv_word));
        assertEquals("quả táo", text(lookUp, R.id.tv_meaning));

        home.searchView.setQuery("dog", false);
        // Without a submit, the floating button starts the look-up with the box's current text.
        intent = tap(activity, R.id.fab);
        assertEquals(LookUpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("dog", intent.getStringExtra("KEY_WORD"));
    }

    @Test
    public void everyCardOpensItsScreen() {
        MainScreen activity = start();
        // Each pair holds a view id name on the home tab and the simple class name of the screen
        // it must start. Ids are resolved by name at run time.
        String[][] cards = {{"history_cardview", "HistoryActivity"}, {"tv_history", "HistoryActivity"},
                {"favourite_cardview", "FavouriteActivity"}, {"tv_favourite", "FavouriteActivity"},
                {"random_word_cardview", "RandomWordActivity"}, {"wordpair_cardview", "WordPairActivity"},
                {"idiom_common_cardview", "IdiomActivity"}, {"news_rss_cardview", "NewsRSSActivity"},
                {"learning_source_cardview", "EnglishHubActivity"}, {"tv_vocabulary", "VocabHubActivity"},
                {"tv_academic_dict", "LookUpActivity"}};
        for (String[] card : cards) {
            Intent intent = tap(activity, activity.getResources().getIdentifier(card[0], "id", activity.getPackageName()));
            assertNotNull(card[0], intent);
            // The leading dot keeps a class name from matching just the tail of a longer name.
            assertTrue(card[0], intent.getComponent().getClassName().endsWith("." + card[1]));
        }
    }
}
