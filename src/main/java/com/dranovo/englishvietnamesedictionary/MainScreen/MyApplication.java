/*
 * Sets up process-wide state at app start: it initializes the mobile ads SDK, copies the ad and
 * pro-purchase flags from InAppPurchasePref into static fields, and creates the AppOpenManager.
 * Static getters expose all of these.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.app.Application;

import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.AppOpenManager;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    private static MyApplication sMyApplication;
    private static AppOpenManager appOpenManager;

    /**
     * These defaults hold only until onCreate reads the stored flags; after that the fields change
     * only if other code assigns them, since the getters just return them.
     */
    public static boolean IS_SHOW_AD = true;
    public static boolean IS_PRO_USER = false;

    @Override
    public void onCreate() {
        super.onCreate();

        sMyApplication = this;

        // Admob init
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        IS_SHOW_AD = InAppPurchasePref.isShowAd(this);
        IS_PRO_USER = new InAppPurchasePref(this).getProPurchased();

        //***********OpenApp init**********
        appOpenManager = new AppOpenManager(this);
    }

    public static boolean isShowAds() {
        return IS_SHOW_AD;
    }

    public static boolean isProUser() {
        return IS_PRO_USER;
    }

    public static AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    public static MyApplication self() {
        return sMyApplication;
    }
}
