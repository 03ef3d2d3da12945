package com.dranovo.englishvietnamesedictionary;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.AppOpenManager;

/**
 * Base of the screens: bar colours, and the app-open ad callbacks, which do nothing unless a
 * screen overrides them.
 */
public class BaseActivity extends AppCompatActivity implements AppOpenManager.AppOpenAdsListener {

    public void changeStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void changeNavigationBarColor(int colorRes) {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void onAppOpenAdLoaded() {
    }

    @Override
    public void onAppOpenAdFailedToLoad() {
    }

    @Override
    public void onAppOpenAdsShowing() {
    }

    @Override
    public void onAppOpenAdsClosed() {
    }
}
