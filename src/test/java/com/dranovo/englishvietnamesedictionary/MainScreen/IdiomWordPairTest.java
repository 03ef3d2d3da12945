/*
 * Robolectric tests of the idiom and confusing-word-pair features on the home tab: the random
 * cards, the list cards, "More", and the seeding of both Room databases. A random card passes its
 * item's one-based order as a zero-based KEY_POSITION; the list it opens must scroll to that row.
 * The short screen qualifier makes both lists taller than the window, so scrolling can be seen and
 * off-screen rows can't be found. The list cards and "More" open at the top.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.IdiomActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.Idiom;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.IdiomDatabase;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.WordPairActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPairDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Idioms and word pairs reached from the home tab (the random cards, the two list cards and "More"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h300dp")
public class IdiomWordPairTest extends AppTestBase {
    // The valid lines of assets/common_idioms.txt and assets/confusingwordpairs.txt.
    static final int IDIOMS = 9, PAIRS = 7;

    /**
     * Launches the main screen without draining background work, unlike the base class's start().
     */
    MainScreen launch() {
        return MainScreenTest.launch().get();
    }

    static DictHubFragment home(Activity activity) {
        for (Fragment f : ((MainScreen) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DictHubFragment && f.isAdded() && !f.isHidden()) return (DictHubFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each started screen can be read
     * once. Fails unless the intent names the expected class.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start and resume. The idle then runs work posted to the main looper,
        // so the list is laid out and positioned before the checks.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Only rows the layout manager has laid out can be found. An off-screen position fails with
     * its number.
     */
    static View row(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " is not shown", row != null);
        return row;
    }

    /**
     * Index of the first row at least partly visible; 0 means the list is at its top.
     */
    static int firstShown(RecyclerView rv) {
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void randomIdiomCardOpensIdiomsAtItAndIdiomsCardAtTop() {
        MainScreen activity = launch();
        DictHubFragment home = home(activity);
        // The idiom the card shows, read from the card's own fragment so it can be matched in the
        // list.
        Idiom shown = home.randomIdiomFragment.mIdiom;
        assertEquals(shown.idiom, text(home.getView().findViewById(R.id.frame_random_idiom), R.id.tv_idiom));

        home.getView().findViewById(R.id.frame_random_idiom).performClick();
        Intent intent = next(activity, IdiomActivity.class);
        // The -1 default makes a missing extra fail at the row lookup.
        int position = intent.getIntExtra(IdiomActivity.KEY_POSITION, -1);
        View row = row((RecyclerView) start(IdiomActivity.class, intent).findViewById(R.id.rv_idiom), position);
        assertEquals(shown.idiom, text(row, R.id.tv_idiom));
        assertEquals(shown.en_meaning, text(row, R.id.tv_en_meaning));
        assertEquals(shown.vi_meaning, text(row, R.id.tv_vi_meaning));
        assertEquals(shown.example, text(row, R.id.tv_example));

        // The idioms card opens the list at the top.
        home.getView().findViewById(R.id.idiom_common_cardview).performClick();
        // The list card sends no position, so the first row shows "break the ice", and all 9
        // seeded idioms are listed.
        RecyclerView list = start(IdiomActivity.class, next(activity, IdiomActivity.class)).findViewById(R.id.rv_idiom);
        assertEquals(0, firstShown(list));
        assertEquals("break the ice", text(row(list, 0), R.id.tv_idiom));
        assertEquals(IDIOMS, list.getAdapter().getItemCount());
    }

    @Test
    public void randomPairCardOpensPairsAtItAndTouchingAWordLooksItUp() {
        MainScreen activity = launch();
        DictHubFragment home = home(activity);
        WordPair shown = home.randomWordpairFragment.wordPair;
        View card = home.getView().findViewById(R.id.frame_random_wordpair);
        assertEquals(shown.word1, text(card, R.id.tv_word_1));
        assertEquals(shown.word2, text(card, R.id.tv_word_2));

        card.performClick();
        Intent intent = next(activity, WordPairActivity.class);
        WordPairActivity pairs = start(WordPairActivity.class, intent);
        // The title carries the count of seeded pairs, here "(7)".
        assertEquals("Confusing word pairs (" + PAIRS + ")", pairs.getTitle().toString());
        View row = row((RecyclerView) pairs.findViewById(R.id.rv_word_pair), intent.getIntExtra(WordPairActivity.KEY_POSITION, -1));
        View second = row.findViewById(R.id.ll_word_2);
        assertEquals(shown.word2, text(second, R.id.tv_word));
        // Pronunciation and word type share one text view, joined by two spaces.
        assertEquals(shown.pronunc2 + "  " + shown.type2, text(second, R.id.tv_pronunc_type));
        assertEquals(shown.meaning2, text(second, R.id.tv_meaning));
        assertEquals(shown.example2, text(second, R.id.tv_example));

        // Touching the first word (free user: the ad never fills, so the look-up opens at once).
        View word = row.findViewById(R.id.ll_word_1).findViewById(R.id.tv_word);
        // Only ACTION_DOWN is dispatched, at (2, 2) in the view. The look-up must start on touch
        // down, with no up event or click.
        long now = SystemClock.uptimeMillis();
        word.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        assertEquals(shown.word1, next(pairs, LookUpActivity.class).getStringExtra("KEY_WORD"));

        // "More" on the card, and the word-pairs card, open the list at the top.
        card.findViewById(R.id.tv_more).performClick();
        // "More" opens the list with no KEY_POSITION extra at all.
        assertFalse(next(activity, WordPairActivity.class).hasExtra(WordPairActivity.KEY_POSITION));
        home.getView().findViewById(R.id.wordpair_cardview).performClick();
        pairs = start(WordPairActivity.class, next(activity, WordPairActivity.class));
        RecyclerView list = pairs.findViewById(R.id.rv_word_pair);
        assertEquals(0, firstShown(list));
        assertEquals("affect", text(row(list, 0).findViewById(R.id.ll_word_1), R.id.tv_word));
    }

    @Test
    public void seedsBothListsOnceAndReseedingAddsNoDuplicates() {
        // The launch seeds both tables. Rows come back in order, holding order strings "1" to "N".
        launch();
        List<Idiom> idioms = IdiomDatabase.getInstance(RuntimeEnvironment.getApplication()).idiomDao().getIdiomList();
        List<WordPair> pairs = WordPairDatabase.getInstance(RuntimeEnvironment.getApplication()).wordPairDao().getWordPairList();
        assertEquals(IDIOMS, idioms.size());
        assertEquals(PAIRS, pairs.size());
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < idioms.size(); i++) {
            assertEquals(String.valueOf(i + 1), idioms.get(i).order);
            texts.add(idioms.get(i).idiom);
        }
        // Set size equal to the row count means no idiom text is repeated.
        assertEquals(IDIOMS, texts.size());
        for (int i = 0; i < pairs.size(); i++) {
            assertEquals(String.valueOf(i + 1), pairs.get(i).order);
            // Every seeded pair starts with status "NEED TO LEARN".
            assertEquals("NEED TO LEARN", pairs.get(i).status);
        }

        // A second start re-reads the idiom file (fewer than 255 rows) and skips the filled pair table.
        DictHubFragment home = home(launch());
        // Seeding the idioms again must leave 9 rows, so a second pass adds no duplicates; the
        // pair count must stay at 7.
        home.createDatabase_Idiom(IdiomDatabase.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals(IDIOMS, IdiomDatabase.getInstance(RuntimeEnvironment.getApplication()).idiomDao().getIdiomList().size());
        assertEquals(PAIRS, WordPairDatabase.getInstance(RuntimeEnvironment.getApplication()).wordPairDao().getWordPairList().size());
    }

    @Test
    public void oneBasedOrderOpensAtZeroBasedPosition() {
        MainScreen activity = launch();
        DictHubFragment home = home(activity);
        // Swapping in the idiom with order "7" must send KEY_POSITION 6.
        home.randomIdiomFragment.mIdiom = IdiomDatabase.getInstance(activity).idiomDao().getIdiom("7");
        home.getView().findViewById(R.id.frame_random_idiom).performClick();
        Intent intent = next(activity, IdiomActivity.class);
        assertEquals(6, intent.getIntExtra(IdiomActivity.KEY_POSITION, -1));
        RecyclerView list = start(IdiomActivity.class, intent).findViewById(R.id.rv_idiom);
        // firstShown above 0 proves the list scrolled instead of opening at the top.
        assertTrue("the list did not scroll", firstShown(list) > 0);
        assertEquals("let the cat out of the bag", text(row(list, 6), R.id.tv_idiom));

        // Pair order "5" must send KEY_POSITION 4, and row 4's second word reads "principle".
        home.randomWordpairFragment.wordPair = WordPairDatabase.getInstance(activity).wordPairDao().getWordPair("5");
        home.getView().findViewById(R.id.frame_random_wordpair).performClick();
        intent = next(activity, WordPairActivity.class);
        assertEquals(4, intent.getIntExtra(WordPairActivity.KEY_POSITION, -1));
        list = start(WordPairActivity.class, intent).findViewById(R.id.rv_word_pair);
        assertTrue("the list did not scroll", firstShown(list) > 0);
        assertEquals("principle", text(row(list, 4).findViewById(R.id.ll_word_2), R.id.tv_word));
    }
}
