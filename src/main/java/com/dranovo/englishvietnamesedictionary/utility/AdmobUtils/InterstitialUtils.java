/*
 * Wraps a single interstitial ad in a lazily created singleton and shows it between screen
 * changes, limited by a change counter and a time interval. init has to run first: it initializes
 * the ads SDK, creates the ad with a listener that reloads after each close, and starts the first
 * load. Every path through showInterstitialAd either shows the ad, which calls the caller's
 * listener on close, or calls that listener at once. Callers can therefore always carry on from
 * onAdClosed. The counters, the time and the context are static, while the ad, its close listener
 * and the open flag belong to the instance.
 */
package com.dranovo.englishvietnamesedictionary.utility.AdmobUtils;

import android.content.Context;
import android.util.Log;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialUtils {
    private static String TAG = "DUDU_" + InterstitialUtils.class.getSimpleName();

    private static Context context;
    private static InterstitialUtils sharedInstance;
    private InterstitialAd mInterstitialAd;
    private AdCloseListener adCloseListener;
    public boolean isAdOpened = false;
    private static int countLoadAd;

    /**
     * Default limit, replaced from remote config when the singleton is first created.
     */
    private static int INTERSTITIAL_LIMIT = 3; // xuong 3 lan moi nay show ads xen ke
    private static int INTERSTITIAL_INTERVAL = 120000; // 120000ms = 2' lan
    private static int countActivityChange = 0;
    /**
     * Set when the class loads, so the interval branch refuses a show until two minutes after
     * that.
     */
    static long previousShownTime = System.currentTimeMillis();


    public static InterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InterstitialUtils();
            try {
                // If the remote config read throws, the exception is swallowed and the limit stays
                // 3.
                INTERSTITIAL_LIMIT = (int) AppConfig.getFirebaseRemoteConfig().getLong(AppConfig.getKeyAdsInterLimit());
                if (context != null) {
                    Log.d(TAG, "INTERSTITIAL_LIMIT: " + String.valueOf(INTERSTITIAL_LIMIT));
                }
            } catch (Exception ignore) {
            }
        }
        return sharedInstance;
    }

    public void init(Context _context) {
        MobileAds.initialize(_context, _context.getString(R.string.MY_ADMOB_APP_ID));
        context = _context;
        mInterstitialAd = new InterstitialAd(_context);
        mInterstitialAd.setAdUnitId(_context.getString(R.string.Interstitial01));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                }
                isAdOpened = false;
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                isAdOpened = true;
            }
        });
        loadInterstitialAd();
    }

    public void showInterstitialAd(AdCloseListener listener) {
        Log.i(TAG,  "countActivityChange: " + String.valueOf(countActivityChange));

        // A limit of 0, for example read from remote config, would make the modulo below divide by
        // zero, so it falls back to 3.
        if (INTERSTITIAL_LIMIT == 0) {
            INTERSTITIAL_LIMIT = 3;
        }
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "previousShownTime (Millis): " + previousShownTime);
        Log.d(TAG, "currentTime (Millis): " + currentTime);
        Log.d(TAG, "currentTime - previousShownTime: " + (currentTime - previousShownTime));

        // With a limit of 3, a show sets the counter to 1 and the final increment makes it 2.
        // Calls at 2 and 3 then also need two minutes since the last show, and the call at 4 (4 %
        // 3 == 1) shows a loaded ad whatever the time.
        if (countActivityChange % INTERSTITIAL_LIMIT != 1) {
            if ((currentTime - previousShownTime) > INTERSTITIAL_INTERVAL) {
                if (canShowInterstitialAd()) {
                    // The listener is stored rather than called, so the ad's onAdClosed hands
                    // control back to the caller.
                    adCloseListener = listener;
                    mInterstitialAd.show();
                    countActivityChange = 1;
                    previousShownTime = currentTime;
                } else {
                    // With no loaded ad, a load is requested and the caller continues at once
                    // without waiting.
                    loadInterstitialAd();
                    listener.onAdClosed();
                }
            } else {
                listener.onAdClosed();
            }
        } else {
            if (canShowInterstitialAd()) {
                adCloseListener = listener;
                mInterstitialAd.show();
                countActivityChange = 1;
                previousShownTime = currentTime;
            } else {
                loadInterstitialAd();
                listener.onAdClosed();
            }
        }
        countActivityChange++;
    }

    private void loadInterstitialAd() {
        // Loading is skipped while a load is in progress or an ad is ready, so repeated calls do
        // not pile up requests.
        if (mInterstitialAd != null && !mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            countLoadAd++;
            Log.i(TAG,  "countLoadAd: " + String.valueOf(countLoadAd));
        }
        if (mInterstitialAd == null) {
            // Before init, the ad is null, so init is run with the application context, and init
            // starts its own load.
            init(MyApplication.self());
        }
    }

    private boolean canShowInterstitialAd() {
        // True only for a finished load. An ad that is still loading counts as unavailable.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

}
