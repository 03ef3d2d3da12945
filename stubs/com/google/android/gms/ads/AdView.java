// Stand-in for Google Mobile Ads (not served): an ad network that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A banner that stays empty: with no listener set, a failed load has no one to tell.
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
