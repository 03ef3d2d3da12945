/*
 * Loads native ads with the Google Mobile Ads AdLoader, using the ad unit id from the Banner01
 * string resource and the application context from MyApplication. showNativeAds fills one
 * container with the layout for an ENativeAdsType once an ad arrives.
 * refreshAdsAndPopulateUnifiedNativeAdViews starts one request per model; on a load it marks that
 * model ok and shows its view. In both methods the callbacks run later, after the method has
 * returned.
 */
package com.dranovo.englishvietnamesedictionary.utility.AdmobUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Requests native ads and shows them in the given containers; a container whose ad fails stays hidden.
 */
public class NativeAdsUtils {
    private static NativeAdsUtils sharedInstance;

    public enum ENativeAdsType {SMALL, NORMAL, MEDIUM, LARGE}

    /**
     * The first call creates the instance, with no locking.
     */
    public static NativeAdsUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NativeAdsUtils();
        }
        return sharedInstance;
    }

    /**
     * NORMAL has no case of its own and takes the default layout, as does any other unmatched
     * value.
     */
    public int getAdsLayout(ENativeAdsType type) {
        switch (type) {
            case SMALL:
                return R.layout.native_ads_small;
            case MEDIUM:
                return R.layout.native_ads_medium;
            case LARGE:
                return R.layout.native_ads_large;
            default:
                return R.layout.native_ads_normal;
        }
    }

    /**
     * Returns the ad if it has loaded by the time the request returns, else null.
     */
    public UnifiedNativeAd showNativeAds(final FrameLayout container, final ENativeAdsType type) {
        final Context context = MyApplication.self();
        // A one-element array lets the anonymous listener store the ad, because a captured local
        // must be final.
        final UnifiedNativeAd[] loadedAd = new UnifiedNativeAd[1];
        new AdLoader.Builder(context, context.getString(R.string.Banner01))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        loadedAd[0] = unifiedNativeAd;
                        // Clears any earlier ad or placeholder so that only one layout remains.
                        container.removeAllViews();
                        // Inflated with the container's own context so the layout takes its theme;
                        // attachToRoot true adds it directly into the container.
                        LayoutInflater.from(container.getContext()).inflate(getAdsLayout(type), container, true);
                        container.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // GONE also gives up the space the container took in the layout.
                        container.setVisibility(View.GONE);
                    }
                })
                .build().loadAd(new AdRequest.Builder().build());
        return loadedAd[0];
    }

    public void refreshAdsAndPopulateUnifiedNativeAdViews(List<AdsContainerModel> adsContainerModels) {
        Context context = MyApplication.self();
        // Each model gets its own request, so three models start three loads; no failure listener
        // is set, so a failed load leaves that model's flag and view as they were.
        for (final AdsContainerModel model : adsContainerModels) {
            new AdLoader.Builder(context, context.getString(R.string.Banner01))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            model.setOk(true);
                            model.getAdView().setVisibility(View.VISIBLE);
                        }
                    })
                    .build().loadAd(new AdRequest.Builder().build());
        }
    }
}
