/*
 * Keeps one rewarded ad in a static field, loads it with the application context, and shows it on
 * request. init loads only when no ad object exists yet. A failed load sets the field back to null
 * so that the next show request reloads it. Closing a shown ad reports to the caller's listener
 * and then starts loading a new ad. When no loaded ad is ready, the caller gets only a toast and
 * no listener call.
 */
package com.dranovo.englishvietnamesedictionary.utility.AdmobUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sdsmdg.tastytoast.TastyToast;

public class RewardedAdsUtils {
    private static String TAG = "DUDU_" + RewardedAdsUtils.class.getSimpleName();

    private static RewardedAdsUtils mRewardedAdsUtils;
    private Context mContext;
    /**
     * Null means that no ad has been created yet or that the last load failed. A non-null ad may
     * still be loading.
     */
    private static RewardedAd rewardedAd;
    private OnRewardActionListener mOnRewardActionListener;

    public static RewardedAdsUtils getSharedInstance() {
        if (mRewardedAdsUtils == null) {
            mRewardedAdsUtils = new RewardedAdsUtils();
        }
        return mRewardedAdsUtils;
    }

    public RewardedAdsUtils() {
        // The application context from MyApplication.self() is used both to create ads and to show
        // the toast.
        mContext = MyApplication.self();
    }

    public void init() {
        Log.d(TAG, "init: rewardedAd == null? - " + (rewardedAd == null));
        if (rewardedAd == null) {
            createAndLoadRewardedAd();
        }
    }

    public void createAndLoadRewardedAd() {
        // Each call replaces the static field with a new ad object and drops any earlier one,
        // loaded or not.
        rewardedAd = new RewardedAd(mContext, mContext.getString(R.string.RewardedAds));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                rewardedAd.getRewardItem().getAmount();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Dropped, so the next showRewardedVideo starts a new load.
                rewardedAd = null;
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        Log.d(TAG, "createAndLoadRewardedAd");
    }

    public void showRewardedVideo(Activity activity, OnRewardActionListener onRewardActionListener) {
        // The ad is shown only once loaded. Otherwise the user gets a toast, and a new load starts
        // only when no ad object exists (none yet, or the last load failed), so one still loading
        // is kept.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            // The callback captures this call's listener, so reward and close events go to the
            // caller that asked for this show.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    onRewardActionListener.onRewardedAdClosed();
                    createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    onRewardActionListener.onUserEarnedReward();
                }
            };
            rewardedAd.show(activity, adCallback);
        } else {
            // The user is told with a toast in all cases where no loaded ad is ready, including
            // while a load is still running.
            TastyToast.makeText(mContext, "There is no Ad Video at this moment. Try again later.", TastyToast.LENGTH_LONG, TastyToast.INFO).show();
            Log.d(TAG, "The rewarded ad wasn't loaded yet.");
            if (rewardedAd == null) {
                createAndLoadRewardedAd();
            }
        }
    }

    public interface OnRewardActionListener {
        void onRewardedAdClosed();

        void onUserEarnedReward();
    }
}
