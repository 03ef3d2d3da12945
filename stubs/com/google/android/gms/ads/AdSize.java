// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Width in dp as given; height scaled from a 320x50 banner, kept within 50..90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 50f / 320))));
    }
}
