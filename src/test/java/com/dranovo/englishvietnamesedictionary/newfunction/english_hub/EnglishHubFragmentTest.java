/*
 * Checks MainScreen's Learn English tab and the standalone EnglishHubActivity: the seven hub rows,
 * where each one leads, and the PRO gate on the last two rows. Static helpers lay out a
 * RecyclerView row, read its PRO badge, and tap it; a tap gives the next started activity's
 * Intent, or null. PRO state lives both in the in_app_purchase shared preferences and in the
 * MyApplication static flags. The gated test sets both, and the @After method puts both back to
 * the free, ad-showing defaults so the next test starts as a free user.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.*;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.IdiomActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.WordPairActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EnglishHubFragmentTest extends AppTestBase {

    @After
    public void reset() {
        // commit() writes synchronously, so the cleared preferences are in place before the next
        // test starts. The static flags outlive the test in the same JVM and must be reset by
        // hand.
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_purchase", 0).edit().clear().commit();
        MyApplication.IS_PRO_USER = false;
        MyApplication.IS_SHOW_AD = true;
    }

    static View row(RecyclerView rv, int position) {
        // The row is scrolled into range and the list is forced to lay out in a 1000x1000 box, so
        // the holder for that position is bound. An unbound position gives a null holder, and
        // reading itemView would then throw.
        rv.scrollToPosition(position);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int pro(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.tv_english_hub_pro).getVisibility();
    }

    static Intent tap(Activity activity, RecyclerView rv, int position) {
        row(rv, position).performClick();
        // Idling the main looper runs any work the click posted before the started activity is
        // read. getNextStartedActivity gives null when nothing started, which the gated test
        // relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static RecyclerView learnEnglishTab(MainScreen activity) {
        ((BottomNavigationView) activity.findViewById(R.id.main_screen_bottom_nav_view)).setSelectedItemId(R.id.exb_bottom_bar_learn_english);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_english_hub);
    }

    @Test
    public void learnEnglishTabListsEntriesAndOpensTheirScreens() {
        MainScreen activity = MainScreenTest.launch().get();
        RecyclerView rv = learnEnglishTab(activity);
        assertEquals(7, rv.getAdapter().getItemCount());
        // Row 0 is the learning-sources entry; its title and description are read from the
        // laid-out row, and its PRO badge is hidden.
        assertEquals("Online Learning Source", ((TextView) row(rv, 0).findViewById(R.id.tv_english_hub_title)).getText().toString());
        assertEquals("Great websites for learning English L-S-R-W", ((TextView) row(rv, 0).findViewById(R.id.tv_english_hub_des)).getText().toString());
        assertEquals(View.GONE, pro(rv, 0));

        assertEquals(IdiomActivity.class.getName(), tap(activity, rv, 1).getComponent().getClassName());
        assertEquals(WordPairActivity.class.getName(), tap(activity, rv, 2).getComponent().getClassName());
        assertEquals(NewsRSSActivity.class.getName(), tap(activity, rv, 3).getComponent().getClassName());
        assertEquals(VocabHubActivity.class.getName(), tap(activity, rv, 4).getComponent().getClassName());
        // Row 0 is tapped last. It opens WebViewActivity, whose WebView gets the sources page
        // through loadDataWithBaseURL with the description text inside.
        WebViewActivity page = MainScreenMenusTest.open(WebViewActivity.class, tap(activity, rv, 0));
        WebView webView = page.findViewById(R.id.webview_content);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Great websites for learning English L-S-R-W:"));
    }

    @Test
    public void gatedEntriesArePROForAFreeUserAndOpenForAPROUserFromTheDrawer() {
        MainScreen activity = MainScreenTest.launch().get();
        RecyclerView rv = learnEnglishTab(activity);
        // For a free user, rows 5 and 6 show the PRO badge. Tapping row 6 starts nothing and opens
        // a dialog whose buy button starts PROVersionActivity.
        assertEquals(View.VISIBLE, pro(rv, 5));
        assertEquals(View.VISIBLE, pro(rv, 6));
        assertNull(tap(activity, rv, 6));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_pro).performClick();
        MainScreenMenusTest.open(PROVersionActivity.class, shadowOf(activity).getNextStartedActivity());

        // PRO, set by the test
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_purchase", 0).edit().putBoolean("KEY_PRO_PURCHASED", true).commit();
        // The preference and both static flags are set together, matching the three values that
        // reset() restores.
        MyApplication.IS_PRO_USER = true;
        MyApplication.IS_SHOW_AD = false;
        // The hub is opened this time from the drawer item, as its own EnglishHubActivity. That
        // gives a fresh adapter built after the PRO flags were set.
        EnglishHubActivity hub = MainScreenMenusTest.open(EnglishHubActivity.class, MainScreenMenusTest.drawerItem(activity, R.id.nav_english_hub));
        shadowOf(Looper.getMainLooper()).idle();
        rv = hub.findViewById(R.id.rv_english_hub);
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, pro(rv, 5));
        // Row 6 is open for PRO. It starts WebViewActivity with the sentence-structures page in
        // KEY_CONTENT.
        Intent detail = tap(hub, rv, 6);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("KEY_CONTENT").contains("The most common English Sentence Structures"));
    }
}
