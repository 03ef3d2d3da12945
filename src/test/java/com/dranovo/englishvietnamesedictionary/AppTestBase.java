package com.dranovo.englishvietnamesedictionary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranovo.englishvietnamesedictionary.MainScreen.DictHubFragment;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreen;
import com.dranovo.englishvietnamesedictionary.MainScreen.MainScreenTest;
import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Steps of the dictionary tests: start the app, tap, open the started screen, read it. */
public abstract class AppTestBase {

    /** Starts the app and waits until the dictionary tables are made and filled. */
    public static MainScreen start() {
        MainScreen activity = MainScreenTest.launch().get();
        drain();
        return activity;
    }

    /** Waits until every AsyncTask queued so far has run and posted its result. */
    public static void drain() {
        final boolean[] done = {false};
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() { done[0] = true; }
        });
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("background work did not finish", done[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static DictHubFragment home(MainScreen activity) {
        return (DictHubFragment) activity.getSupportFragmentManager().findFragmentByTag("DictHubFragment");
    }

    /** Taps the view of the home tab and returns the screen it starts. */
    public static Intent tap(MainScreen activity, int viewId) {
        assertTrue(home(activity).getView().findViewById(viewId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static SQLiteDatabase db() {
        return new MyDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** The first column of the first row, as text. */
    public static String query(String sql, String... args) {
        return DatabaseUtils.stringForQuery(db(), sql, args);
    }

    /** The words (tv_word) of a list's rows. */
    public static List<String> words(ListView lv) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) words.add(text(lv.getAdapter().getView(i, null, lv), R.id.tv_word));
        return words;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The process lifecycle outlives a test; left started, the next app start fails in AppOpenManager. */
    public static void stopProcess() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    @After
    public void tearDown() {
        stopProcess();
    }
}
