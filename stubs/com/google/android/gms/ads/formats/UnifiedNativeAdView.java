// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A plain frame (usable as a layout root); with no ad ever set, destroy has nothing to release.
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
    }
}
