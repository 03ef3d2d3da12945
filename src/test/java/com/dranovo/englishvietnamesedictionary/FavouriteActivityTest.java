/*
 * Robolectric tests of the favourites, history and random-word screens reached from the main
 * screen. Each test starts the app through the base class. It then builds the screens from the
 * intents the main screen recorded. Their lists are checked against words looked up and favourited
 * earlier in the same test, or against the dictionary table read with a query.
 */
package com.dranovo.englishvietnamesedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest extends AppTestBase {

    /**
     * Reads tv_word from each row of the screen's lv_words list, in adapter order.
     */
    static List<String> words(Activity list) {
        return words((ListView) list.findViewById(R.id.lv_words));
    }

    /**
     * Fires the drawer's menu item without opening the drawer. Returns the intent of the screen it
     * started, or null if none was started.
     */
    static Intent drawer(MainScreen main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void favouriteAndHistoryListTheirWordsAndOpenThem() {
        MainScreen main = start();
        Activity favourites = open(FavouriteActivity.class, tap(main, R.id.favourite_cardview));
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("No favourite words yet.", text(favourites, R.id.tv_empty));

        for (String word : new String[]{"cat", "dog"}) {
            // Submitting starts the look-up screen. Building that screen records the word in
            // history; only "dog" gets its favourite box ticked.
            home(main).searchView.setQuery(word, true);
            LookUpActivity lookUp = open(LookUpActivity.class, shadowOf(main).getNextStartedActivity());
            if (word.equals("dog")) lookUp.findViewById(R.id.cb_favourite).performClick();
        }
        Activity history = open(HistoryActivity.class, drawer(main, R.id.nav_history));
        // History lists the latest look-up first: looking up "cat" then "dog" gives [dog, cat].
        assertEquals(Arrays.asList("dog", "cat"), words(history));

        favourites = open(FavouriteActivity.class, drawer(main, R.id.nav_favourite));
        assertEquals(Arrays.asList("dog"), words(favourites));
        ListView lv = favourites.findViewById(R.id.lv_words);
        // Clicking the first row must start a screen with that row's word as KEY_WORD.
        lv.getAdapter().getView(0, null, lv).performClick();
        assertEquals("dog", shadowOf(favourites).getNextStartedActivity().getStringExtra("KEY_WORD"));
    }

    @Test
    public void randomWordShowsAWordThenItsMeaningThenAnother() {
        MainScreen main = start();
        RandomWordActivity random = open(RandomWordActivity.class, tap(main, R.id.random_word_cardview));
        TextView word = random.findViewById(R.id.tv_word);
        TextView meaning = random.findViewById(R.id.tv_meaning);
        String first = word.getText().toString();
        // The meaning stays hidden until the show-meaning button is clicked. It must then match
        // the MEANING column for the shown word.
        assertEquals(View.INVISIBLE, meaning.getVisibility());
        random.findViewById(R.id.btn_show_meaning).performClick();
        assertEquals(View.VISIBLE, meaning.getVisibility());
        assertEquals(query("SELECT MEANING FROM tb_en_vi WHERE WORD = ?", first),
                meaning.getText().toString());

        random.findViewById(R.id.btn_next).performClick();
        // Next must show a different word and hide the meaning again. Clicking the word then
        // starts a look-up for it.
        assertNotEquals(first, word.getText().toString());
        assertEquals(View.INVISIBLE, meaning.getVisibility());
        word.performClick();
        assertEquals(word.getText().toString(), shadowOf(random).getNextStartedActivity().getStringExtra("KEY_WORD"));

        // the Vocabulary tab's word game opens the same screen
        ((BottomNavigationView) main.findViewById(R.id.main_screen_bottom_nav_view)).setSelectedItemId(R.id.exb_bottom_bar_dict);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_word_game).performClick();
        assertEquals(RandomWordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
