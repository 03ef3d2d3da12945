/*
 * Runs the grammar hub fragment under Robolectric. It is reached through HubHost's launchAs with
 * the grammar app's package name, and the test checks that each card starts the expected screen
 * with the expected bundled content. In the first test, every card tap gives an Intent that the
 * next inherited helper (open, starts or tapListRow) turns into a running activity or checks
 * against a class. The second test builds TopicsActivity on its own and walks one answer, result
 * and next-question cycle of the quiz.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_hub;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.MainScreen.HubHost;
import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test.TopicsActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes.MistakeActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips.GrammarTipsActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb.VerbActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.GrammarActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grammar hub in MainScreen as the grammar app (HubHost). */
@RunWith(RobolectricTestRunner.class)
public class GrammarHubFragmentTest extends HubHost {
    @Test
    public void cardsOpenTheirScreensOnRealData() {
        // The hub fragment comes from launchAs with the grammar app's package string and the
        // fragment class, so every later tap starts from this one hub instance.
        Fragment hub = launchAs("com.english.grammar.exercises.test.practice", GrammarHubFragment.class);
        GrammarActivity lessons = open(GrammarActivity.class, tap(hub, R.id.cv_learn_grammar));
        // tapListRow takes a row position and that row's expected text. The Intent it gives back
        // must target WebViewActivity and carry the lesson HTML under KEY_CONTENT.
        Intent page = starts(WebViewActivity.class, tapListRow(lessons, 1, "Present continuous"));
        assertTrue(page.getStringExtra("KEY_CONTENT").startsWith("<h2>Present continuous</h2><p>Form: <b>am / is / are + verb-ing"));

        // Row 6 of the irregular verb list shows the three verb forms, then the Vietnamese meaning
        // on a second line.
        tapListRow(open(VerbActivity.class, tap(hub, R.id.cv_grammar_irregular_verb)), 6, "go - went - gone\nđi");
        Intent summary = starts(WebViewActivity.class, tap(hub, R.id.cv_grammar_summary));
        assertTrue(summary.getStringExtra("KEY_CONTENT").contains("<p><strong>Future Perfect Continuous</strong></p>"));
        // The window's decor view is used so text() can look up tv_question anywhere in the
        // activity's layout.
        View test = open(TopicsActivity.class, tap(hub, R.id.cv_grammar_test)).getWindow().getDecorView();
        assertEquals("She ___ to school every day.", text(test, R.id.tv_question));
        tapListRow(open(MistakeActivity.class, tap(hub, R.id.cv_grammar_mistakes)), 0,
                "Wrong: I am agree with you.\nRight: I agree with you.\nAgree is a verb, so it needs no 'am'.");
        tapListRow(open(GrammarTipsActivity.class, tap(hub, R.id.cv_grammar_tips)), 3,
                "Fewer or less?\nUse 'fewer' with countable nouns (fewer cars) and 'less' with uncountable nouns (less traffic).");
        // The vocabulary card is only checked to start LearnVocabActivity; that screen is never
        // opened.
        starts(LearnVocabActivity.class, tap(hub, R.id.ll_vocabulary));
    }

    @Test
    public void quizSaysRightOrWrongThenMovesOn() {
        // TopicsActivity is built directly rather than from the hub, so the quiz starts at the
        // first question of the first topic.
        View test = Robolectric.buildActivity(TopicsActivity.class).setup().get().getWindow().getDecorView();
        ViewGroup options = test.findViewById(R.id.ll_options);
        assertEquals("Present simple (1/6)", text(test, R.id.tv_topic));
        assertEquals(4, options.getChildCount());
        // Option 0 is wrong, and the result names the right answer "goes". A second tap on option
        // 1 then gives "Right!", so the same question still takes taps after a wrong answer.
        options.getChildAt(0).performClick();
        assertEquals("Wrong! The right answer is: goes", text(test, R.id.tv_result));
        options.getChildAt(1).performClick();
        assertEquals("Right!", text(test, R.id.tv_result));

        // Next moves the counter from 1/6 to 2/6 and clears the result to an empty string. It
        // refills the same option views in place: child 1 of ll_options now reads "boils".
        test.findViewById(R.id.btn_next).performClick();
        assertEquals("Present simple (2/6)", text(test, R.id.tv_topic));
        assertEquals("", text(test, R.id.tv_result));
        assertEquals("boils", ((TextView) options.getChildAt(1)).getText().toString());
    }
}
