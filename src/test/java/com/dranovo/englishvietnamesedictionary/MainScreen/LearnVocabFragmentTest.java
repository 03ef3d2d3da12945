/*
 * Checks the rows of MainScreen's Vocabulary tab. `openVocabTab` launches the app, selects the
 * tab's bottom-bar item and empties the started-activity queue. `click` then taps a row and
 * returns the one intent it started. `openListAndTap` builds the screen from that intent, checks
 * its list's size and first row, and taps an item. The tests chain these steps: row tap, intent,
 * screen, list tap, next intent. After each UI action the main looper must be idled before
 * fragments, lists or intents are read.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;


import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.RandomWordActivity;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Vocabulary tab's rows; "Vocabulary by topic" itself: vocab.word.VocabByTopicTest. */
@RunWith(RobolectricTestRunner.class)
public class LearnVocabFragmentTest extends AppTestBase {

    public static MainScreen openVocabTab() {
        MainScreen activity = MainScreenTest.launch().get();
        ((BottomNavigationView) activity.findViewById(R.id.main_screen_bottom_nav_view)).setSelectedItemId(R.id.exb_bottom_bar_dict);
        // Idling runs the fragment transaction for the tab switch, so the tab's rows exist before
        // any `findViewById`.
        shadowOf(Looper.getMainLooper()).idle();
        // Anything started during launch is dropped here, so the next `getNextStartedActivity`
        // returns only what a row tap starts.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Taps a row of the Vocabulary tab; returns the screen it starts (null if none). */
    public static Intent click(MainScreen activity, int rowId) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // `getNextStartedActivity` pops one intent from the queue; null means the tap started
        // nothing, which the offline test expects.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent clickOnVocabTab(int rowId) {
        return click(openVocabTab(), rowId);
    }

    /** Starts the screen the row opens, checks its list's size and first row, taps a row. */
    private static Intent openListAndTap(int rowId, Class<? extends Activity> screen, int listId,
                                         int size, String firstRow, int tapped) {
        Intent intent = clickOnVocabTab(rowId);
        // `setup()` runs create, start and resume on the started screen with the row's intent, so
        // its adapter is filled before it is read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(listId);
        assertEquals(size, list.getAdapter().getCount());
        // `getChildAt(0)` needs the list laid out, and the row view must be a `TextView`,
        // otherwise the cast fails.
        assertEquals(firstRow, ((TextView) list.getChildAt(0)).getText().toString());
        // `performItemClick` takes an adapter position; the essentials test passes 4, the fifth
        // entry.
        shadowOf(list).performItemClick(tapped);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void essentialWordsListedWithTypeAndMeaningAndTapLooksUp() {
        Intent lookUp = openListAndTap(R.id.ll_essential_words, VocabHubActivity.class, R.id.lv_vocab, 9,
                "curriculum (noun)\nthe subjects studied in a school, college, etc.", 4);
        assertEquals(LookUpActivity.class.getName(), lookUp.getComponent().getClassName());
        // Position 4 of the essentials list is the word "renewable", and the tap passes it to
        // LookUpActivity under `KEY_WORD`.
        assertEquals("renewable", lookUp.getStringExtra("KEY_WORD"));
        drain();
        assertEquals("có thể tái tạo", text(open(LookUpActivity.class, lookUp), R.id.tv_meaning));
    }

    @Test
    public void englishNewsListsSitesAndTapOpensTheSiteInTheBrowser() {
        Intent browser = openListAndTap(R.id.ll_english_news, NewsRSSActivity.class, R.id.lv_news, 5, "BBC News", 0);
        assertEquals(BrowserActivity_2.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.bbc.com/news", browser.getStringExtra(BrowserActivity_2.KEY_URL_OR_TEXT));
    }

    @Test
    public void wordGameStartsRandomWordActivity() {
        assertEquals(RandomWordActivity.class.getName(), clickOnVocabTab(R.id.ll_word_game).getComponent().getClassName());
    }

    @Test
    public void offlineWithAdsShowsInternetDialogInsteadOfTopics() {
        MainScreen activity = openVocabTab();
        // With no active network the tab sees the device as offline. The topic row then starts
        // nothing and shows a dialog instead, so `click` returns null.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(activity, R.id.ll_vocab_by_topic));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("Some contents need internet connection", title.getText().toString());
    }
}
