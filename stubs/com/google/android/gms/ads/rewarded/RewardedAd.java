// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onRewardedAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    // Nothing is ever loaded, so there is nothing to show.
    public void show(Activity activity, RewardedAdCallback callback) {
    }

    // No loaded ad, so no reward.
    public RewardItem getRewardItem() {
        return null;
    }
}
