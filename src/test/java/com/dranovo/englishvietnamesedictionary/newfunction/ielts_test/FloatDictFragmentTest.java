/*
 * Runs FloatDictFragment as it appears inside BrowserActivity_2 after the browser's FAB is tapped.
 * A PRO search loads the word into the selected tab, either as an online URL built with the chosen
 * target language or as offline entry text. A free user gets a Premium dialog and no search, and
 * the coin counter opens an earn-coin dialog. Static state on FloatDictFragment (currentTabIndex,
 * IS_USABLE) and on MyApplication outlives a test. The @After method restores it, so each test
 * starts on tab 0 as a free, ad-showing user.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatDictFragmentTest {
    /**
     * Toast text shown when no rewarded video is available, as in these tests.
     */
    static final String NO_VIDEO = "There is no Ad Video at this moment. Try again later.";

    BrowserActivity_2 activity;

    /** Opens the float dictionary with the browser's FAB, as the user does. */
    FloatDictFragment openFloatDict() {
        // The browser needs a URL extra to start; a bare search URL is enough, because only the
        // FAB's dictionary is under test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity_2.class)
                .putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, "https://www.google.com/search?q=");
        activity = Robolectric.buildActivity(BrowserActivity_2.class, intent).setup().get();
        // The FAB adds the dictionary into frame_dict_container. Idling lets that transaction
        // commit, so findFragmentById finds it.
        activity.findViewById(R.id.fab).performClick();
        idle();
        return (FloatDictFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_dict_container);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void submit(FloatDictFragment dict, String word) {
        // With submit set to true, setQuery fires the query-submit listener just as pressing
        // search does. The idle then runs the tab's load.
        dict.sv_float_dict.setQuery(word, true);
        idle();
    }

    /** Selects the tab, as a swipe or a tab tap does. */
    static void select(FloatDictFragment dict, int tab) {
        ((ViewPager) dict.getView().findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        idle();
    }

    static String url(Fragment tab) {
        // Online tabs have a WebView as their root view, while offline tabs have a TextView (see
        // text below). Using the wrong helper for a tab throws ClassCastException.
        return shadowOf((WebView) tab.getView()).getLastLoadedUrl();
    }

    static String text(Fragment tab) {
        return ((TextView) tab.getView()).getText().toString();
    }

    @After
    public void reset() {
        MyApplication.IS_PRO_USER = false;
        MyApplication.IS_SHOW_AD = true;
        // currentTabIndex and IS_USABLE are static, so without this the next test would open on
        // the last selected tab or with the dictionary already unlocked.
        FloatDictFragment.currentTabIndex = 0;
        FloatDictFragment.IS_USABLE = false;
    }

    @Test
    public void proSearchShowsWordInSelectedTabByUrlPerLanguageOrOfflineEntry() {
        Context app = RuntimeEnvironment.getApplication();
        // PRO is set both in preferences and in the static flags. "French-fr" is stored as the
        // target language, which shows up as "fr" in the Google and Bing URLs.
        app.getSharedPreferences("in_app_purchase", Context.MODE_PRIVATE).edit().putBoolean("KEY_PRO_PURCHASED", true).commit();
        MyApplication.IS_PRO_USER = true;
        MyApplication.IS_SHOW_AD = false;
        new SettingDdict(app).putLanguageToSharedPref("French-fr");

        FloatDictFragment dict = openFloatDict();
        // The coin counter is hidden for a PRO user.
        assertEquals(View.GONE, dict.tv_coin.getVisibility());
        submit(dict, "happy");
        // Google's URL carries the source, target and word separated by pipes after the hash:
        // en|fr|happy.
        assertEquals("https://translate.google.com/#en|fr|happy", url(dict.onlineGoogleFragment));

        // switching tab repeats the search there
        select(dict, 1);
        assertEquals("https://www.bing.com/translator/?from=en&to=fr&text=happy", url(dict.onlineBingFragment));
        select(dict, 2);
        // Tab 2 is the basic offline entry: the headword, a blank line, then the part of speech
        // and definition.
        assertTrue(text(dict.basicALDFragment).startsWith("happy\n\nadjective. Feeling or showing pleasure"));
        select(dict, 7);
        assertTrue(text(dict.colloALDFragment).contains("a happy ending"));

        // A new search made while tab 7 is selected updates that tab, as the collocations text for
        // "Pollution" shows.
        submit(dict, "Pollution");
        assertTrue(text(dict.colloALDFragment).contains("air pollution, water pollution"));
        submit(dict, "xylograph");
        // A word with no collocations entry gives the quoted not-found sentence rather than empty
        // text.
        assertEquals("\"xylograph\" is not found in Collocations.", text(dict.colloALDFragment));
        select(dict, 9);
        // The Cambridge URL has no language code, so the French setting does not change it.
        assertEquals("https://dictionary.cambridge.org/dictionary/english/xylograph", url(dict.onlineCambridgeFragment));
    }

    @Test
    public void freeUserGetsSmartDictionaryDialogAndNoSearch() {
        FloatDictFragment dict = openFloatDict();
        submit(dict, "happy");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward_message);
        assertTrue(message.getText().toString().startsWith("Smart Dictionary is a Premium function"));
        // The search was refused, so the Google tab never loaded a URL and getLastLoadedUrl gives
        // null.
        assertNull(url(dict.onlineGoogleFragment));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_pro).performClick();
        assertEquals(PROVersionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        submit(dict, "happy");
        // The ads button with no video available shows the NO_VIDEO toast. IS_USABLE stays false,
        // so the search still does not run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_ads).performClick();
        idle();
        assertEquals(NO_VIDEO, ShadowToast.getTextOfLatestToast());
        assertFalse(FloatDictFragment.IS_USABLE);
        assertNull(url(dict.onlineGoogleFragment));
    }

    @Test
    public void coinCounterAndEarnCoinDialogRunTheNoVideoPath() {
        FloatDictFragment dict = openFloatDict();
        assertEquals(View.VISIBLE, dict.tv_coin.getVisibility());
        // A free user starts with a counter of 5.
        assertEquals("5", dict.tv_coin.getText().toString());

        dict.tv_coin.performClick();
        android.app.Dialog earn = ShadowDialog.getLatestDialog();
        assertEquals("Watch a short video to earn 10 coin used for translation",
                ((TextView) earn.findViewById(R.id.tv_earn_coin_message)).getText().toString());
        View watch = earn.findViewById(R.id.btn_watch_video);
        // The watch button stays hidden until ten seconds of main-looper time pass; idleFor moves
        // the clock that far.
        assertEquals(View.GONE, watch.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, watch.getVisibility());
        watch.performClick();
        assertEquals(NO_VIDEO, ShadowToast.getTextOfLatestToast());
        // With no video shown, rewardedTime stays at 0.
        assertEquals(0, FloatDictFragment.rewardedTime);
    }
}
