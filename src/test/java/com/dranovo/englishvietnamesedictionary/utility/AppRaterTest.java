/*
 * Tests AppRater's launch counting, kept in the "apprater" preferences. The counter starts at 0,
 * and starts 5, 10 and 20 show a rating dialog. "Later" closes the dialog without setting
 * dontshowagain, while agreeing after a rating sets it, after which launches neither prompt nor
 * count.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;

import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;
import com.dranovo.englishvietnamesedictionary.NewFunctionActivity;
import com.dranovo.englishvietnamesedictionary.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest extends AppTestBase {

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, and this is the same file the assertions read for
        // dontshowagain and launch_count.
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    @Test
    public void fifthStartShowsTheRateDialogAndLaterClosesIt() {
        // Presetting 4 makes the single start done by MainScreenTest.launch the fifth one, which
        // prompts.
        prefs().edit().putLong("launch_count", 4).commit();
        MainScreenTest.launch();
        Dialog rate = null;
        // The rate dialog is picked out by its rating bar because the start can show other dialogs
        // too; if several match, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.ratingbar) != null) rate = d;
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(3);
        View later = rate.findViewById(R.id.btn_rate_app_later);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertFalse(rate.isShowing());
        assertFalse(prefs().getBoolean("dontshowagain", false));
    }

    @Test
    public void promptsOnTheFifthAndEveryTenthStartUntilRated() {
        Context context = Robolectric.buildActivity(NewFunctionActivity.class).setup().get();
        List<Integer> prompted = new ArrayList<>();
        for (int start = 1; start <= 21; start++) {
            int shown = ShadowDialog.getShownDialogs().size();
            AppRater.app_launched(context);
            // A start counts as prompting only if it raised the number of shown dialogs. Over 21
            // starts that gives 5, 10 and 20, but not 15.
            if (ShadowDialog.getShownDialogs().size() > shown) prompted.add(start);
        }
        assertEquals(Arrays.asList(5, 10, 20), prompted);

        // rating on the store stops counting and prompting
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(5);
        rate.findViewById(R.id.btn_rate_app_agree).performClick();
        assertTrue(prefs().getBoolean("dontshowagain", false));
        int shown = ShadowDialog.getShownDialogs().size();
        for (int start = 22; start <= 30; start++) AppRater.app_launched(context);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // The counter stays at 21 after the nine later starts, so rating stops the counting as
        // well as the dialog.
        assertEquals(21, prefs().getLong("launch_count", 0));
    }
}
