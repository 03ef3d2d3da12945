/*
 * Checks that words from lesson pages open a bottom sheet holding the float dictionary. `current`
 * returns the fragment in the topics container, and `clickRow` taps a list row there to go one
 * level deeper. `selectWord` finishes the page so its script is evaluated, then reports a word
 * through the script interface. `assertSheetWith` takes the page fragment's first child fragment
 * as the sheet and checks its query and the premium gate. It then dismisses the sheet, so the next
 * check finds a new sheet at index 0.
 */
package com.dranovo.englishvietnamesedictionary.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentTest extends AppTestBase {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment current(FragmentActivity activity) {
        // Call this again after each row tap, because it returns whatever fragment the container
        // holds at that moment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_topics);
    }

    static void clickRow(FragmentActivity activity, int row) {
        RecyclerView list = current(activity).getView().findViewById(R.id.rv_ielts_test_reading);
        // `findViewHolderForAdapterPosition` returns null for a row that isn't laid out, which
        // makes this line throw.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** The sheet the page's fragment shows, with the word submitted to its float dictionary. */
    static void assertSheetWith(Fragment page, String word) {
        // The sheet must be the page fragment's first child fragment; the cast fails if another
        // fragment comes first.
        BottomSheetFragment sheet = (BottomSheetFragment) page.getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(word, sheet.floatDictFragment.sv_float_dict.getQuery().toString());
        // submitted: a free user's search meets the Smart Dictionary gate (an empty word only opens)
        assertEquals(!word.isEmpty(), ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward_message) != null);
        sheet.dismiss();
        // Idling runs the dismiss, so the sheet is gone before the next check.
        idle();
    }

    /** The finished page gets the word script, which reports the selected word. */
    static void selectWord(MyWebView page, String word) {
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("MyWebView.onTextSelect("));
        ((MyWebView) shadowOf(page).getJavascriptInterface("MyWebView")).onTextSelect(word);
        idle();
    }

    @Test
    public void lessonIconAndSelectedWordShowFloatDictInSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
                .putExtra(LessonActivity.ARG_SECTION, "Reading");
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class, intent).setup().get();
        idle();
        // Two first-row taps go two levels down, to the page fragment that has the float
        // dictionary icon.
        clickRow(activity, 0);
        clickRow(activity, 0);
        Fragment lesson = current(activity);

        lesson.getView().findViewById(R.id.iv_float_dict).performClick();
        idle();
        // The icon opens the sheet with an empty query, and no gate dialog appears.
        assertSheetWith(lesson, "");

        selectWord(lesson.getView().findViewById(R.id.wv_content), "skimming");
        assertSheetWith(lesson, "skimming");
    }

    @Test
    public void vocabularyPagerSubmitAndSelectedWordShowFloatDictInSheet() {
        MainScreen main = MainScreenTest.launch().get();
        ((BottomNavigationView) main.findViewById(R.id.main_screen_bottom_nav_view)).setSelectedItemId(R.id.exb_bottom_bar_dict);
        idle();
        main.findViewById(R.id.ll_vocab_by_topic).performClick();
        idle();
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        clickRow(activity, 0);
        Fragment pager = current(activity);

        // The submit button opens the sheet with an empty query, like the lesson's icon.
        pager.getView().findViewById(R.id.tv_submit).performClick();
        idle();
        assertSheetWith(pager, "");

        RecyclerView words = pager.getView().findViewById(R.id.rv_topic_test);
        selectWord(words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wv_explain), " subjects ");
        // The selection " subjects " with its spaces arrives as "subjects", so the word is trimmed
        // before it is submitted.
        assertSheetWith(pager, "subjects");
    }
}
