/*
 * Checks the routes from MainScreen to secondary screens: options menu, header views and
 * navigation drawer, plus what those screens do. Each helper returns the next intent the activity
 * started. `drawerItem` opens the drawer from the header, runs the item and checks the drawer
 * closed. `click` taps a view, `homeMenu` sends an options-menu item, and `open` asserts the
 * intent's target class and builds that activity. `chosen` unwraps a chooser. Tests reuse one
 * launched MainScreen for several routes, and each helper pops one started intent, so the queue
 * stays in step.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dranovo.englishvietnamesedictionary.*;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppActivity;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.material.navigation.NavigationView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenMenusTest extends AppTestBase {

    /** Lets the drawer slide finish (drawing would call computeScroll). */
    static void settle(DrawerLayout drawer) {
        // The paused looper's clock is advanced one second so the posted steps of the slide
        // animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // A second idle runs whatever the finished slide posted before `isDrawerOpen` is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer from the header, picks the item, sees the drawer close. */
    public static Intent drawerItem(MainScreen activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.tv_open_drawer).performClick();
        settle(drawer);
        // Asserting open before picking proves the header tap works; the assert after the pick
        // shows that the item's handling closes the drawer.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Null when the item starts nothing; for example, the language item only shows a dialog.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent click(MainScreen activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // No idle here, so only activities started directly inside the click handler are returned.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A route that led elsewhere fails with both class names shown; an intent with no
        // component, such as a chooser, throws NullPointerException here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The home tab's menu: use it first (a second after the first start the app moves to the Vocabulary tab). */
    public static Intent homeMenu(MainScreen activity, int itemId) {
        // `clickMenuItem` hands the item to the activity's menu handling without showing the menu.
        shadowOf(activity).clickMenuItem(itemId);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent the user would send under `EXTRA_INTENT`; tests assert on
        // that inner intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsIconOpensLanguageDialogAndFeedbackMail() {
        MainScreen activity = MainScreenTest.launch().get();
        SettingActivity setting = open(SettingActivity.class, click(activity, R.id.iv_open_drawer));
        setting.findViewById(R.id.tv_setting_language).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.listview));
        setting.findViewById(R.id.tv_setting_feedback).performClick();
        Intent mail = chosen(shadowOf(setting).getNextStartedActivity());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("[English Dictionary] Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateAndFeedbackRatingBelowFiveMailsAndFiveOpensTheStore() {
        MainScreen activity = MainScreenTest.launch().get();
        // Menu, header and drawer each start the same screen; each `open` consumes the intent from
        // one route.
        open(NewFunctionActivity.class, homeMenu(activity, R.id.action_q_n_a));
        open(NewFunctionActivity.class, click(activity, R.id.rl_rate_app));
        NewFunctionActivity screen = open(NewFunctionActivity.class, drawerItem(activity, R.id.nav_feedback));
        screen.findViewById(R.id.tv_send_feedback).performClick();
        assertEquals(Intent.ACTION_SENDTO, chosen(shadowOf(screen).getNextStartedActivity()).getAction());

        screen.findViewById(R.id.tv_rate_app).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4);
        // At rating 4 the store button is hidden and only feedback by mail is offered.
        assertEquals(View.GONE, rate.findViewById(R.id.btn_rate_app_agree).getVisibility());
        rate.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals("mailto:", chosen(shadowOf(screen).getNextStartedActivity()).getDataString());

        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(5);
        // At rating 5 it is the other way round: feedback is hidden and the store button leads to
        // the app's store listing.
        assertEquals(View.GONE, rate.findViewById(R.id.btn_send_feedback).getVisibility());
        rate.findViewById(R.id.btn_rate_app_agree).performClick();
        assertEquals("market://details?id=com.dranovo.englishvietnamesedictionary", shadowOf(screen).getNextStartedActivity().getDataString());
        // Going to the store also closes the rating dialog.
        assertFalse(rate.isShowing());

        // The update dialog is shown directly; its button leads to the same store listing as a
        // five-star rating.
        DialogUtil.showUpdateDialog(screen);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.dranovo.englishvietnamesedictionary", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsFromHeaderDrawerExitDialogAndMenuListTheMakersApps() {
        MainScreen activity = MainScreenTest.launch().get();
        open(MoreAppActivity.class, homeMenu(activity, R.id.action_more_app));
        open(MoreAppActivity.class, click(activity, R.id.ll_more_app));
        open(MoreAppActivity.class, drawerItem(activity, R.id.nav_more_app));
        // Back on the main screen shows the exit dialog; its neutral button starts the more-apps
        // screen once the looper is idled.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MoreAppActivity more = open(MoreAppActivity.class, shadowOf(activity).getNextStartedActivity());
        ListView apps = more.findViewById(R.id.lv_more_app);
        // The more-apps list holds 5 entries. Tapping entry 0 opens that app's own store listing.
        assertEquals(5, apps.getAdapter().getCount());
        assertEquals("IELTS Listening Practice", apps.getAdapter().getItem(0));
        // `performItemClick` with a null view and position 0 calls the list's item listener
        // directly.
        apps.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.practice.ielts.listening.test", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerTutorialShareLinksAndLanguage() {
        MainScreen activity = MainScreenTest.launch().get();
        TutorialActivity tutorial = open(TutorialActivity.class, drawerItem(activity, R.id.nav_tutorial));
        assertTrue(((TextView) tutorial.findViewById(R.id.tv_tutorial)).getText().toString().startsWith("1. Look up a word"));

        Intent share = chosen(drawerItem(activity, R.id.nav_share));
        // The share text must contain the app's store page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dranovo.englishvietnamesedictionary"));
        // Sharing also starts a WebViewActivity, which is queued after the chooser that
        // `drawerItem` already popped.
        open(WebViewActivity.class, shadowOf(activity).getNextStartedActivity());

        // The privacy and terms items start view intents whose data is each page's address.
        assertEquals("https://example.com/privacy-policy", drawerItem(activity, R.id.nav_privacy_policy).getDataString());
        assertEquals("https://example.com/terms-and-conditions", drawerItem(activity, R.id.nav_terms_conditions).getDataString());
        // The language item starts nothing; it shows the same language list dialog as the settings
        // screen.
        drawerItem(activity, R.id.nav_language_setting);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.listview));
    }
}
