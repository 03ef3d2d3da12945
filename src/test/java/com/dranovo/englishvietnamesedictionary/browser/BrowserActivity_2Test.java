/*
 * Checks BrowserActivity_2, which is driven by two intent extras: a content type and a URL or
 * text. `intent` builds such an intent from the application context, and `start` builds and
 * resumes the activity from it, then idles the looper. Tests read what the WebView loaded through
 * ShadowWebView. They reach the word lookup by calling `onPageFinished` and the page's script
 * interface directly, as the page would. The cases cover web search from the home tab and the
 * toolbar, asset and text loading, reloading on recreate, and the float dictionary panel with its
 * close, fab, menu and drag.
 */
package com.dranovo.englishvietnamesedictionary.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivity_2Test extends AppTestBase {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BrowserActivity_2 start(Intent intent) {
        BrowserActivity_2 activity = Robolectric.buildActivity(BrowserActivity_2.class, intent).setup().get();
        // Idling lets posted loads and fragment commits run before a test reads the WebView or
        // panel.
        idle();
        return activity;
    }

    static Intent intent(String contentType, String urlOrText) {
        return new Intent(RuntimeEnvironment.getApplication(), BrowserActivity_2.class)
                .putExtra(BrowserActivity_2.KEY_CONTENT_TYPE, contentType)
                .putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, urlOrText);
    }

    @Test
    public void smartBrowserCardOpensSearchPageAndToolbarSearchesGoogle() {
        MainScreen main = MainScreenTest.launch().get();
        main.findViewById(R.id.smart_browser_cardview).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity_2.class.getName(), started.getComponent().getClassName());

        BrowserActivity_2 activity = start(started);
        ShadowWebView page = shadowOf((MyWebView) activity.findViewById(R.id.wv_main));
        // The search card opens a web search with an empty query, so nothing follows `q=`.
        assertEquals("https://www.google.com/search?q=", page.getLastLoadedUrl());

        // the home tab's web search opens the browser on the encoded text
        home(main).searchview_smart_browser.setQuery("bees & honey", true);
        idle();
        // A space becomes %20 and "&" becomes %26, so "bees & honey" turns into
        // `bees%20%26%20honey`; encoding spaces as "+" would not match.
        assertEquals("https://www.google.com/search?q=bees%20%26%20honey",
                shadowOf(main).getNextStartedActivity().getStringExtra(BrowserActivity_2.KEY_URL_OR_TEXT));

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search item is visible for the URL content type only; the asset and text test checks
        // that it is hidden.
        assertTrue(search.isVisible());
        ((SearchView) search.getActionView()).setQuery("hello world", true);
        // A toolbar query loads in this same WebView; no new activity is started.
        assertEquals("https://www.google.com/search?q=hello%20world", page.getLastLoadedUrl());
    }

    @Test
    public void pageIsLoadedAgainWhenTheScreenIsMadeAgain() {
        ActivityController<BrowserActivity_2> screen = Robolectric.buildActivity(BrowserActivity_2.class,
                intent(BrowserActivity_2.CONTENT_TYPE_ASSET, "english_hub/book/story.htm")).setup();
        // After the rebuild the page is loaded again, under the app's asset base, from the path in
        // the intent.
        screen.recreate();
        idle();
        assertEquals("file:///android_asset/english_hub/book/story.htm",
                shadowOf((MyWebView) screen.get().findViewById(R.id.wv_main)).getLastLoadedUrl());
    }

    @Test
    public void assetAndTextAreShownAsSuchWithoutWebSearch() {
        BrowserActivity_2 book = start(intent(BrowserActivity_2.CONTENT_TYPE_ASSET, "english_hub/book/story.htm"));
        assertEquals("file:///android_asset/english_hub/book/story.htm",
                shadowOf((MyWebView) book.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertFalse(((Toolbar) book.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());

        BrowserActivity_2 test = start(intent(BrowserActivity_2.CONTENT_TYPE_TEXT, "<p>Bees make honey.</p>"));
        // Text content goes through `loadDataWithBaseURL`, not a URL load. `startsWith` leaves
        // room for markup the activity adds after the given text.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((MyWebView) test.findViewById(R.id.wv_main)).getLastLoadDataWithBaseURL();
        assertTrue(data.data.startsWith("<p>Bees make honey.</p>"));
        assertFalse(((Toolbar) test.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void tappedWordOpensFloatDictAndIsSubmittedFabMenuCloseAndDrag() {
        BrowserActivity_2 activity = start(intent(BrowserActivity_2.CONTENT_TYPE_URL, "https://en.wikipedia.org/wiki/Honey"));
        MyWebView page = activity.findViewById(R.id.wv_main);
        ShadowWebView shadowPage = shadowOf(page);
        // Calling `onPageFinished` by hand makes the activity evaluate its word-selection script,
        // since no page really loads here.
        shadowPage.getWebViewClient().onPageFinished(page, "https://en.wikipedia.org/wiki/Honey");
        // The evaluated script must call `onTextSelect` on the interface registered under the name
        // MyWebView.
        assertTrue(shadowPage.getLastEvaluatedJavascript().contains("MyWebView.onTextSelect("));

        // the page's script reports the first tapped word: the panel slides up with it submitted
        ((MyWebView) shadowPage.getJavascriptInterface("MyWebView")).onTextSelect("honey");
        idle();
        // `isDictShowing` and `floatDictFragment` are read directly as activity fields.
        assertTrue(activity.isDictShowing);
        assertEquals("honey", activity.floatDictFragment.sv_float_dict.getQuery().toString());
        // A free user's submitted word meets the premium gate dialog; it is dismissed so later
        // clicks reach the activity.
        TextView gate = ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward_message);
        assertTrue(gate.getText().toString().startsWith("Smart Dictionary is a Premium function"));
        ShadowDialog.getLatestDialog().dismiss();

        // Close hides the panel; the fab, and the float dictionary menu item, each show it again.
        activity.findViewById(R.id.tv_close).performClick();
        assertFalse(activity.isDictShowing);
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isDictShowing);
        activity.findViewById(R.id.tv_close).performClick();
        // `clickMenuItem` returns true when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_float_dict));
        assertTrue(activity.isDictShowing);

        // dragging the panel's bar moves it vertically
        idle();
        View panel = activity.findViewById(R.id.ll_dict_container);
        int top = ((CoordinatorLayout.LayoutParams) panel.getLayoutParams()).topMargin;
        // Down at y 5 and a move to y 105 make a drag of 100 pixels. The event times are 0, 50 and
        // 60 ms.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 5, 105, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 5, 105, 0));
        // The panel's top margin follows the drag, 100 pixels past its value before the drag.
        assertEquals(top + 100, ((CoordinatorLayout.LayoutParams) panel.getLayoutParams()).topMargin);
    }
}
