/*
 * Checks which fragment MainScreen shows in its frame container: at launch, after tab changes and
 * after the activity is made again. `launch` starts MainScreen from the package's launcher intent
 * and returns the controller, so a test can recreate the activity. `visible` and `visibleCount`
 * scan the support fragment manager for fragments in that container that are added and not hidden.
 * Together they show which tab is up and that no two tabs are shown at once. The second test
 * writes the first-start preference before launch, then advances the clock to see the delayed tab
 * switch.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.dranovo.englishvietnamesedictionary.AppTestBase;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubFragment;
import com.dranovo.englishvietnamesedictionary.utility.SharedPrefUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    /** Starts MainScreen from the manifest's launcher intent, as the launcher does. */
    public static ActivityController<MainScreen> launch() {
        // Registers the lifecycle initializer provider that a real process start would run, so
        // code reading process lifecycle state works under Robolectric.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package manager returns null when the manifest declares no main launcher activity.
        assertNotNull("no launcher activity in the manifest", launcher);
        // The controller always builds MainScreen; the launcher intent only supplies its action,
        // categories and component.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class, launcher).setup();
        // Idling runs the fragment commits posted during setup, so a tab fragment is present
        // before tests look.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static int visibleCount(MainScreen activity) {
        int count = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments of other containers, or tabs left added but hidden, are not counted; 1
            // means a single tab shows, 2 means a stale one stayed visible.
            if (f.getId() == R.id.frame_container && f.isAdded() && !f.isHidden()) count++;
        }
        return count;
    }

    private static Fragment visible(MainScreen activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first match in the manager's order, or null when nothing in the
            // container is visible.
            if (f.getId() == R.id.frame_container && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void startsOnHomeThenTabsAndBackAskToExit() {
        MainScreen activity = launch().get();

        Fragment home = visible(activity);
        assertTrue(home instanceof DictHubFragment);
        View cards = home.getView();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.favourite_cardview).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.history_cardview).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.random_word_cardview).getVisibility());

        BottomNavigationView bar = activity.findViewById(R.id.main_screen_bottom_nav_view);
        bar.setSelectedItemId(R.id.exb_bottom_bar_dict);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof LearnVocabFragment);
        assertEquals("Vocabulary", bar.getMenu().findItem(R.id.exb_bottom_bar_dict).getTitle().toString());

        bar.setSelectedItemId(R.id.exb_bottom_bar_learn_english);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(activity) instanceof EnglishHubFragment);

        // Back from a non-home tab brings up the exit prompt rather than returning to the home
        // tab.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        TextView message = exit.findViewById(android.R.id.message);
        assertEquals("Would you like to exit the application?", message.getText().toString());
    }

    @Test
    public void madeAgainOnTheVocabularyTabShowsHomeAloneThenTheFirstStartSwitch() {
        // This must be written before launch so the activity reads a first start while it is being
        // created.
        SharedPrefUtil.getInstance().put("key_database_creation", false); // a first start
        ActivityController<MainScreen> controller = launch();
        ((BottomNavigationView) controller.get().findViewById(R.id.main_screen_bottom_nav_view))
                .setSelectedItemId(R.id.exb_bottom_bar_dict);
        // `recreate` destroys the activity and rebuilds it from saved state. The restored
        // Vocabulary fragment must not show next to home.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one visible fragment shows that home alone is up right after the rebuild.
        assertEquals(1, visibleCount(controller.get()));
        assertTrue(visible(controller.get()) instanceof DictHubFragment);

        // the first start's switch to the vocabulary tab comes from the new screen alone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of clock the switch has run once, still leaving one visible fragment,
        // now the Vocabulary tab.
        assertEquals(1, visibleCount(controller.get()));
        assertTrue(visible(controller.get()) instanceof LearnVocabFragment);
    }
}
