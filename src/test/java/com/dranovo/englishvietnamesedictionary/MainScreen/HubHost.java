package com.dranovo.englishvietnamesedictionary.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the hub tests: hosts a sibling app's hub (MainScreen with appID set before onCreate),
 * taps, and a free user with a fresh process around each test.
 */
public class HubHost {
    @BeforeClass
    public static void resetBefore() {
        resetProcess();
    }

    @After
    public void resetAfter() {
        reset();
    }

    public static Fragment launchAs(String appId, Class<? extends Fragment> hub) {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class, launcher);
        controller.get().appID = appId;
        MainScreen main = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(hub.getSimpleName());
        assertEquals(true, shown.isVisible());
        return shown;
    }

    /** Clicks; returns the screen then started (null: none). */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent tap(Fragment hub, int id) {
        return tap(hub.getActivity(), hub.getView().findViewById(id));
    }

    /** Checks the intent names that screen; returns it. */
    public static Intent starts(Class<? extends Activity> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, starts(cls, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Checks a list row's text, taps it; returns the screen then started. */
    public static Intent tapListRow(Activity activity, int position, String text) {
        ListView lv = activity.findViewById(R.id.lv_items);
        assertEquals(text, lv.getAdapter().getItem(position).toString());
        lv.performItemClick(lv.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** A PRO user as a purchase and MyApplication's start record it (test only). */
    public static void setProUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_purchase", 0).edit().putBoolean("KEY_PRO_PURCHASED", true).commit();
        MyApplication.IS_PRO_USER = true;
        MyApplication.IS_SHOW_AD = false;
    }

    /**
     * ProcessLifecycleOwner outlives a test's app: left STARTED by a launch, the next app's
     * AppOpenManager gets ON_START with no activity (NPE). Back to "created", as at an app's start
     * (before a class there is no main looper, hence the field).
     */
    public static void resetProcess() {
        ReflectionHelpers.setField(ProcessLifecycleOwner.get().getLifecycle(), "mState", Lifecycle.State.CREATED);
    }

    public static void reset() {
        resetProcess();
        RuntimeEnvironment.getApplication().getSharedPreferences("in_app_purchase", 0).edit().clear().commit();
        MyApplication.IS_PRO_USER = false;
        MyApplication.IS_SHOW_AD = true;
    }
}
