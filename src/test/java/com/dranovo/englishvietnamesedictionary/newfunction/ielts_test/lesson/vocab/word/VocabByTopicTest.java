/*
 * Drives the vocabulary-by-topic flow in LessonActivity under Robolectric, from the topic list
 * through a topic's word pages. The topics helper builds the activity from the intent that the
 * vocab tab sends. The tapTopic helper clicks a topic row and returns the word fragment, or null
 * when none opened. The shownWord helper reads the word on the current page. The tests check row
 * labels and icons, premium gating for free and pro users, the meaning, look-up, search and submit
 * buttons, surviving recreation, and wrap-around paging. Because the premium test flips static
 * user flags, resetUser must run after every test.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabFragmentTest;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.dictionary.BottomSheetFragment;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Vocabulary tab → "Vocabulary by topic": the topics (WordTopicRVFragment), then a topic's words (WordRVFragment). */
@RunWith(RobolectricTestRunner.class)
public class VocabByTopicTest extends AppTestBase {

    /**
     * Returns the controller rather than the activity so that a test can recreate the screen. The
     * section extra is checked first so that a wrong tab fails here, not later in a confusing view
     * lookup.
     */
    private static ActivityController<LessonActivity> topics() {
        Intent intent = LearnVocabFragmentTest.clickOnVocabTab(R.id.ll_vocab_by_topic);
        assertEquals("Vocabulary", intent.getStringExtra(LessonActivity.ARG_SECTION));
        ActivityController<LessonActivity> screen = Robolectric.buildActivity(LessonActivity.class, intent).setup();
        // Runs tasks posted during setup so the topic rows are bound before row() looks up their
        // view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static LessonActivity openTopics() {
        return topics().get();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so asking
     * for an unbound row ends in a NullPointerException rather than a failed assertion.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns null when the tap added no fragment tagged "WordRVFragment", which is how the
     * premium test sees that a topic stayed closed.
     */
    private static WordRVFragment tapTopic(LessonActivity activity, int position) {
        row((RecyclerView) activity.findViewById(R.id.rv_ielts_test_reading), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (WordRVFragment) activity.getSupportFragmentManager().findFragmentByTag("WordRVFragment");
    }

    private static String shownWord(WordRVFragment fragment) {
        // Moves the main-looper clock 400 ms so that a scroll started by the next or previous
        // button has settled before the first fully visible position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int shown = ((LinearLayoutManager) fragment.mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        return text(row(fragment.mRecyclerView, shown), R.id.tv_word);
    }

    @After
    public void resetUser() {
        // These static flags would otherwise carry the pro state set in
        // premiumTopicAsksFreeUserButOpensForPro into later tests.
        MyApplication.IS_PRO_USER = false;
        MyApplication.IS_SHOW_AD = true;
    }

    @Test
    public void topicsListedWithCountsAndFreeTopicOpensItsWords() {
        LessonActivity activity = openTopics();
        RecyclerView rv = activity.findViewById(R.id.rv_ielts_test_reading);
        String[] topics = {"Education", "Environment", "Technology", "Health"};
        for (int i = 0; i < 4; i++) {
            View row = row(rv, i);
            assertEquals("Topic " + (i + 1), text(row, R.id.tv_order));
            assertEquals(topics[i], text(row, R.id.tv_topic));
            // Education, at position 0, holds 3 words and the other three topics hold 2, so the
            // label reads "3 words" only on the first row.
            assertEquals(i == 0 ? "3 words" : "2 words", text(row, R.id.tv_count));
            int icon = shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
            // Odd positions, Environment (1) and Health (3), carry the VIP icon, and these are the
            // two topics the premium test finds locked for a free user.
            assertEquals(i % 2 == 1 ? R.drawable.ic_vip_card_2 : R.drawable.ic_style_black_24dp, icon);
        }
        WordRVFragment words = tapTopic(activity, 0);
        assertEquals(3, words.mRecyclerView.getAdapter().getItemCount());
        assertEquals("curriculum", shownWord(words));
    }

    @Test
    public void premiumTopicAsksFreeUserButOpensForPro() {
        LessonActivity activity = openTopics();
        // A free user's tap on topic 1 opens no word fragment but shows the "Premium content"
        // dialog instead.
        assertNull(tapTopic(activity, 1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Premium content", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_buy_pro).performClick();
        // The buy button leads to PROVersionActivity, which is read back as the next started
        // activity of the shadowed LessonActivity.
        assertEquals(PROVersionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // "Continue with ads": no video, so the topic stays closed
        assertNull(tapTopic(activity, 3));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There is no Ad Video at this moment. Try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WordRVFragment"));

        // The purchase is recorded both under KEY_PRO_PURCHASED in the in_app_purchase preferences
        // and in the static flags before topic 1 is tapped again; this time it opens and shows
        // "pollution".
        activity.getSharedPreferences("in_app_purchase", Context.MODE_PRIVATE).edit().putBoolean("KEY_PRO_PURCHASED", true).commit();
        MyApplication.IS_PRO_USER = true;
        MyApplication.IS_SHOW_AD = false;
        assertEquals("pollution", shownWord(tapTopic(activity, 1)));
    }

    @Test
    public void wordPageShowsMeaningLooksUpSearchesAndOpensFloatDictionary() {
        LessonActivity activity = openTopics();
        WordRVFragment fragment = tapTopic(activity, 0);
        View page = row(fragment.mRecyclerView, 0);

        // The meaning block starts hidden, and the assertions after the click check the inner
        // meaning and example views.
        assertEquals(View.GONE, page.findViewById(R.id.ll_meaning).getVisibility());
        page.findViewById(R.id.btn_show_meaning).performClick();
        // Three seconds of looper time let any delayed reveal after the show-meaning click run
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_meaning).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_example).getVisibility());
        assertEquals("the subjects studied in a school, college, etc.", text(page, R.id.tv_explain));
        assertEquals("Music is part of the school curriculum.", text(page, R.id.tv_example));

        page.findViewById(R.id.btn_look_up).performClick();
        Intent lookUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookUpActivity.class.getName(), lookUp.getComponent().getClassName());
        // Look-up passes the current page's word under KEY_WORD; web search sends the same word as
        // SearchManager.QUERY with ACTION_WEB_SEARCH.
        assertEquals("curriculum", lookUp.getStringExtra("KEY_WORD"));

        page.findViewById(R.id.btn_gg_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("curriculum", search.getStringExtra(SearchManager.QUERY));

        // "submit" hands over to the float-dictionary sheet (its own test covers what the sheet does)
        final String[] asked = {null};
        // Swaps the fragment's sheet for a subclass that only records the word it is asked for.
        // Because asked starts as null, a non-null result shows that submit reached the sheet.
        fragment.bottomSheetFragment = new BottomSheetFragment() {
            @Override
            public void showBottomSheetDialogFragment(FragmentManager fragmentManager, String word) {
                asked[0] = word;
            }
        };
        fragment.tv_submit.performClick();
        assertEquals("", asked[0]);
    }

    @Test
    public void wordPageAndTopicsComeBackWhenTheScreenIsMadeAgain() {
        ActivityController<LessonActivity> screen = topics();
        tapTopic(screen.get(), 0);
        // recreate destroys and rebuilds the activity, so the fragment is fetched again from the
        // new fragment manager, and it must still show the first word.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        WordRVFragment words = (WordRVFragment) screen.get().getSupportFragmentManager().findFragmentByTag("WordRVFragment");
        assertEquals("curriculum", shownWord(words));
        words.btn_next.performClick();
        assertEquals("tuition", shownWord(words));

        // Back from the word pages must return to the full list of 4 topics.
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((RecyclerView) screen.get().findViewById(R.id.rv_ielts_test_reading)).getAdapter().getItemCount());
    }

    @Test
    public void previousAndNextWrapAround() {
        WordRVFragment fragment = tapTopic(openTopics(), 0);
        fragment.btn_previous.performClick();
        assertEquals("literacy", shownWord(fragment));
        fragment.btn_next.performClick();
        assertEquals("curriculum", shownWord(fragment));
        fragment.btn_next.performClick();
        assertEquals("tuition", shownWord(fragment));
    }
}
