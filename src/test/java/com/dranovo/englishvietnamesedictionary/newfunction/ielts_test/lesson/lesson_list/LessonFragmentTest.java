/*
 * Walks LessonActivity's lesson flow for a section: main topics, then that topic's lessons, then
 * the LessonFragment page. Each step replaces the fragment in frame_topics. start() builds the
 * activity with a section extra and idles, open() gives its first topic list, and tapRow() taps a
 * row and gives whatever view frame_topics then holds. The second test recreates the activity and
 * presses back twice, checking that the shown page and its way back come through. The third checks
 * that each of the four sections lists exactly its own two main topics.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.lesson_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** LessonActivity's lesson sections: main topics → lessons → the lesson page. */
@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest extends AppTestBase {

    /** Starts LessonActivity as the IELTS hub's lesson cards do. */
    private static ActivityController<LessonActivity> start(String section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class);
        // The section goes under the literal key "section", with the same values as the IELTS hub
        // cards: Reading, Listening, Speaking, Writing.
        intent.putExtra("section", section);
        ActivityController<LessonActivity> screen = Robolectric.buildActivity(LessonActivity.class, intent).setup();
        // Idling lets the first fragment commit into frame_topics before callers look up its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static RecyclerView open(String section) {
        // rv_ielts_test_reading is the topic list for every section, not only Reading, as the last
        // test shows.
        return start(section).get().findViewById(R.id.rv_ielts_test_reading);
    }

    private static View shown(LessonActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_topics).getView();
    }

    private static View tapRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap and idle, frame_topics holds the next fragment. For a topic or lesson list
        // that fragment's view is itself the RecyclerView, which is why callers cast it. The rv
        // context must be the LessonActivity.
        return ((LessonActivity) rv.getContext()).getSupportFragmentManager().findFragmentById(R.id.frame_topics).getView();
    }

    @Test
    public void readingLessonOpensFromMainTopicThroughLessonListToLessonPage() {
        RecyclerView lessons = (RecyclerView) tapRow(open("Reading"), 0);
        // Reading's first main topic has two lessons, and row 1 is the scanning lesson.
        assertEquals(2, lessons.getAdapter().getItemCount());
        View root = tapRow(lessons, 1);
        assertEquals("Reading", text(root, R.id.tv_section));
        assertEquals("Skimming and scanning", text(root, R.id.tv_main_topic));
        assertEquals("Scanning for details", text(root, R.id.tv_title));
        assertEquals("Source: IELTS reading tips", text(root, R.id.tv_source));
        // The header's tint list defaults to the reading colour.
        assertEquals(ContextCompat.getColor(root.getContext(), R.color.color_ielts_reading),
                root.findViewById(R.id.ll_header).getBackgroundTintList().getDefaultColor());
        // The lesson page is found by the tag "LessonFragment", and its WebView got the lesson
        // body through loadDataWithBaseURL.
        LessonFragment page = (LessonFragment) ((LessonActivity) lessons.getContext()).getSupportFragmentManager()
                .findFragmentByTag("LessonFragment");
        assertTrue(shadowOf(page.wv_content).getLastLoadDataWithBaseURL().data.contains("Scanning means looking"));
        assertEquals(View.VISIBLE, page.iv_float_dict.getVisibility());
    }

    @Test
    public void lessonPageAndItsWayBackComeBackWhenTheScreenIsMadeAgain() {
        ActivityController<LessonActivity> screen = start("Reading");
        tapRow((RecyclerView) tapRow((RecyclerView) shown(screen.get()), 0), 1);
        // recreate() destroys and rebuilds the activity. After the idle, frame_topics shows the
        // same lesson page, restored from saved state.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scanning for details", text(shown(screen.get()), R.id.tv_title));

        // The first back returns to the two-lesson list and the second to the main topics, so both
        // back steps survive the recreation.
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) shown(screen.get())).getAdapter().getItemCount());
        screen.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = (RecyclerView) shown(screen.get());
        assertEquals("Skimming and scanning", text(topics.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void eachSectionListsItsOwnMainTopicsOnceInFileOrder() {
        // One row per section: the section name, then its two main topics in the order the list
        // must show them.
        String[][] sections = {{"Reading", "Skimming and scanning", "True / False / Not Given"},
                {"Listening", "Before you listen", "Spelling and numbers"},
                {"Speaking", "Part 1", "Part 2"}, {"Writing", "Task 1", "Task 2"}};
        for (String[] s : sections) {
            RecyclerView rv = open(s[0]);
            // Exactly two rows per section means each main topic appears once, with none repeated
            // and none from another section.
            assertEquals(2, rv.getAdapter().getItemCount());
            for (int i = 0; i < 2; i++) {
                View row = rv.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(s[i + 1], text(row, R.id.tv_title));
                // Every row also shows its own section name, so no row from another section slips
                // in.
                assertEquals(s[0], text(row, R.id.tv_section));
            }
        }
    }
}
