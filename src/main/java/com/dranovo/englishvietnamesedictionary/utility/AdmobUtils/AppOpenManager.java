/*
 * Loads an app open ad and shows it over the current activity each time the whole process returns
 * to the foreground. The constructor registers the manager for per-activity callbacks, which only
 * track the current activity, and as a process lifecycle observer, whose ON_START hook picks a
 * listener and then shows a cached ad or fetches one. A loaded ad is kept with its load time and
 * counts as available for four hours. Dismissing it drops it and starts the next fetch. The static
 * showing flag and the interstitial helper's open flag keep it from showing while another
 * full-screen ad is up.
 */
package com.dranovo.englishvietnamesedictionary.utility.AdmobUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * This is static but set per instance from a string resource in the constructor, so fetchAd
     * relies on the constructor having run.
     */
    private static String AD_UNIT_ID = "";
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, which isAdAvailable compares against the
     * current time.
     */
    private long loadTime = 0;
    private AppOpenAdsListener appOpenAdsListener;


    /**
     * Set only when the ad reports it is on screen and cleared on dismiss, so one already showing
     * blocks a second show.
     */
    private static boolean isShowingAd = false;

    /**
     * The manager takes activities that implement this interface as its listener during onStart,
     * and it reports load and show events to them.
     */
    public interface AppOpenAdsListener {
        void onAppOpenAdLoaded();

        void onAppOpenAdFailedToLoad();

        void onAppOpenAdsShowing();

        void onAppOpenAdsClosed();
    }

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ON_START from the process lifecycle arrives when the app as a whole comes to the
        // foreground, not on every activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AD_UNIT_ID = this.myApplication.getString(R.string.AppOpenAds);
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built on each fetch that gets past the availability check, and it
        // writes the loaded ad and its timestamp into the shared fields.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "onAppOpenAdLoaded()");
                        appOpenAd = ad;
                        // This timestamp starts the four-hour availability window that
                        // isAdAvailable checks.
                        loadTime = (new Date()).getTime();
                        if (appOpenAdsListener != null)
                            appOpenAdsListener.onAppOpenAdLoaded();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad()");
                        if (appOpenAdsListener != null)
                            appOpenAdsListener.onAppOpenAdFailedToLoad();
                    }
                };
        AdRequest request = getAdRequest();
        // The ad is requested with the application context and portrait orientation, so loading
        // does not depend on any activity.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        Log.d(LOG_TAG, "AppOpenAd.load()");
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is less than 4 ×
        // 3,600,000 = 14,400,000, so it is fresh. At 5 hours it is stale.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A stale ad is treated like no ad, so fetchAd replaces it on the next call.
        boolean isAvailable = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        Log.d(LOG_TAG, "isAdAvailable() - " + isAvailable);
        return isAvailable;
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            // While an interstitial is open this branch does nothing, with no show and no fetch,
            // and the cached ad stays for the next ON_START.
            if (!InterstitialUtils.getSharedInstance().isAdOpened) {
                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {

                            /** Called when the ad dismisses full screen content. */
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;
                                // A replacement load starts right after dismissal, because the ad
                                // reference was cleared just above.
                                fetchAd();
                                if (appOpenAdsListener != null) {
                                    appOpenAdsListener.onAppOpenAdsClosed();
                                    // The listener is cleared after one close report. The next
                                    // onStart sets it again from the current activity.
                                    appOpenAdsListener = null;
                                }
                            }

                            /** Called when fullscreen content failed to show. */
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            /** Called when fullscreen content is shown. */
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The flag is set on actual display rather than on the show call,
                                // so a show that fails leaves it false.
                                isShowingAd = true;
                                if (appOpenAdsListener != null)
                                    appOpenAdsListener.onAppOpenAdsShowing();
                            }
                        };
                // currentActivity is the activity most recently started or resumed, as recorded by
                // the lifecycle callbacks below.
                appOpenAd.show(currentActivity, fullScreenContentCallback);
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // This branch also covers an ad already showing. In that case fetchAd returns at once
            // if the cached ad is still fresh.
            fetchAd();
        }
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(LOG_TAG, "@OnLifecycleEvent(ON_START)");
        // When the current activity's simple class name is AdActivity, the cast is skipped and the
        // listener keeps its previous value.
        if (!"AdActivity".equals(currentActivity.getClass().getSimpleName())) {
        try {
            // An activity that does not implement the interface throws ClassCastException here.
            // The exception is only logged, and the previous listener stays.
            appOpenAdsListener = (AppOpenAdsListener) currentActivity;
        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage());
        }}

        // With ads turned off, the listener is told at once that the ad closed, so an activity
        // waiting on onAppOpenAdsClosed can go on.
        if (MyApplication.isShowAds()) {
            showAdIfAvailable();
        } else {
            if (appOpenAdsListener != null) {
                appOpenAdsListener.onAppOpenAdsClosed();
                appOpenAdsListener = null;
            }
        }
    }

    /**
     * ActivityLifecycleCallback methods
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracking both start and resume keeps currentActivity pointing at the activity in front
        // when onStart and showAdIfAvailable read it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared on any activity's destruction, whether or not that activity is the
        // one stored.
        currentActivity = null;
    }

    public boolean isShowingAd() {
        return isShowingAd;
    }
}
