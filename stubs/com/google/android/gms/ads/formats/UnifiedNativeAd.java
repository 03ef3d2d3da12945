// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads.formats;

// Abstract: no native ad is ever delivered.
public abstract class UnifiedNativeAd {
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
