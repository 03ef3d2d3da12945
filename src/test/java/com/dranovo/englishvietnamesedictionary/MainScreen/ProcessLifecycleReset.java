package com.dranovo.englishvietnamesedictionary.MainScreen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Robolectric keeps ProcessLifecycleOwner from test to test while each test makes a new MyApplication: left STARTED,
 * it would hand the new AppOpenManager ON_START before any activity exists. Call from @BeforeClass and @After.
 */
public class ProcessLifecycleReset {
    public static void reset() {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (!registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        registry.removeObserver(MyApplication.getAppOpenManager());
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
