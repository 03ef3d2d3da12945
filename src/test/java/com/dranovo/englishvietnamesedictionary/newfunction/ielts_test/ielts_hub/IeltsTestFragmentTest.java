/*
 * Runs the IELTS hub fragment, launched through HubHost with the IELTS app's package name, and
 * checks where each card goes. Reading and listening open ReadingTestActivity lists whose rows
 * carry passage text to BrowserActivity_2. Speaking, the two writing tasks and tips share
 * SpeakingRVActivity, told apart by the skill extra and the action-bar colour. The rest of the
 * cards only have their target activity checked, and the four lesson cards also have the section
 * name they pass.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_hub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.MainScreen.HubHost;
import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.GrammarActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading.ReadingTestActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking.SpeakingItemActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking.SpeakingRVActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The IELTS hub in MainScreen as the IELTS app (HubHost). */
@RunWith(RobolectricTestRunner.class)
public class IeltsTestFragmentTest extends HubHost {
    @Test
    public void cardsOpenTheirScreensOnRealData() {
        Fragment hub = launchAs("com.practice.ielts.listening.test", IeltsTestFragment.class);
        ReadingTestActivity reading = open(ReadingTestActivity.class, tap(hub, R.id.rl_reading_test));
        // The reading card opens ReadingTestActivity titled "Reading test".
        assertEquals("Reading test", reading.getTitle().toString());
        Intent passage = tapListRow(reading, 0, "The Great Barrier Reef");
        // The passage goes as text content rather than a URL, so BrowserActivity_2 shows it
        // through loadDataWithBaseURL.
        assertEquals(BrowserActivity_2.CONTENT_TYPE_TEXT, passage.getStringExtra(BrowserActivity_2.KEY_CONTENT_TYPE));
        WebView page = open(BrowserActivity_2.class, passage).findViewById(R.id.wv_main);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<h2>The Great Barrier Reef</h2><p>The Great Barrier Reef lies off"));
        // The listening card opens the same ReadingTestActivity class with its own list. Row 1's
        // KEY_URL_OR_TEXT carries the section's passage text.
        assertTrue(tapListRow(open(ReadingTestActivity.class, tap(hub, R.id.rl_listening_test)), 1, "Section 4: A short history of the bicycle")
                .getStringExtra(BrowserActivity_2.KEY_URL_OR_TEXT).contains("In 1817 the German inventor Karl Drais"));

        // Parallel arrays indexed by card: the skill extra sent, the action-bar colour resource,
        // and row 1's title. Both writing tasks share one colour.
        int[] cards = {R.id.rl_speaking_test, R.id.cv_writing_t1, R.id.cv_writing_t2, R.id.cv_tips};
        String[] skills = {SpeakingRVActivity.KEY_SKILL_SPEAKING, SpeakingRVActivity.KEY_SKILL_WRITING_T1, SpeakingRVActivity.KEY_SKILL_WRITING_T2, SpeakingRVActivity.KEY_SKILL_TIPS};
        int[] colors = {R.color.color_ielts_speaking, R.color.color_ielts_writing, R.color.color_ielts_writing, R.color.md_yellow_400};
        String[] items = {"Part 2: Describe a book you enjoyed", "General Training letter: a lost bag", "Working from home", "Listening: you hear it once"};
        for (int i = 0; i < 4; i++) {
            Intent intent = tap(hub, cards[i]);
            assertEquals(skills[i], intent.getStringExtra(SpeakingItemActivity.KEY_SKILL_TYPE));
            SpeakingRVActivity list = open(SpeakingRVActivity.class, intent);
            // The action bar's background is read by reflection from the container's mBackground
            // field and cast to ColorDrawable, so the colour check fails if that background is
            // another drawable type.
            ColorDrawable bar = ReflectionHelpers.getField(list.findViewById(R.id.action_bar_container), "mBackground");
            assertEquals(ContextCompat.getColor(list, colors[i]), bar.getColor());
            // Row 1 of each list opens SpeakingItemActivity, which shows that row's title; only
            // the speaking item's content text is checked further.
            View item = open(SpeakingItemActivity.class, tapListRow(list, 1, items[i])).getWindow().getDecorView();
            assertEquals(items[i], text(item, R.id.tv_title));
            if (i == 0) assertTrue(text(item, R.id.tv_content).startsWith("Describe a book you enjoyed reading.\n\nYou should say:"));
        }

        starts(VocabHubActivity.class, tap(hub, R.id.cv_ielts_vocab));
        starts(NewsRSSActivity.class, tap(hub, R.id.cv_news_rss));
        starts(GrammarActivity.class, tap(hub, R.id.rl_grammar_for_ielts));
        starts(LearnVocabActivity.class, tap(hub, R.id.rl_vocab_by_topic));
        // Each lesson card starts LessonActivity with ARG_SECTION set to the matching name in
        // sections.
        int[] lessons = {R.id.rl_reading_lesson, R.id.rl_listening_lesson, R.id.rl_speaking_lesson, R.id.rl_writing_lesson};
        String[] sections = {"Reading", "Listening", "Speaking", "Writing"};
        for (int i = 0; i < 4; i++) {
            assertEquals(sections[i], starts(LessonActivity.class, tap(hub, lessons[i])).getStringExtra(LessonActivity.ARG_SECTION));
        }
    }
}
