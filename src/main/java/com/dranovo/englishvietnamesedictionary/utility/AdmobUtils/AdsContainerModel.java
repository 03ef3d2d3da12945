/*
 * Pairs an ad view with a boolean flag, and hides the view as soon as the constructor stores it.
 */
package com.dranovo.englishvietnamesedictionary.utility.AdmobUtils;

import android.view.View;

public class AdsContainerModel {
    boolean isOk;
    View adView;


    public AdsContainerModel(boolean isOk, View adView) {
        this.isOk = isOk;
        this.adView = adView;
        // The constructor calls a method on the view, so it needs a non-null view; setAdView
        // replaces the view without hiding it.
        this.adView.setVisibility(View.GONE);
    }

    public boolean isOk() {
        return isOk;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
