/*
 * Shows the lesson list for one bilingual type, which the caller passes in the KEY_BILING_TYPE
 * extra. The type string becomes the title and picks the toolbar, status bar and navigation bar
 * color and the header icon from BilingHubFragment's constants. The type is then passed to a
 * BilingualNewsFragment placed in frame_biling_activity. A static TextView lets setCountLesson
 * update the lesson count without an activity instance. A banner AdView, once created by
 * showAdaptiveBanner, is resumed, paused and destroyed with the activity, and its container is
 * hidden while an app-open ad is showing.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class BilingNewsActivity extends BaseActivity {

    CollapsingToolbarLayout toolbar_layout;
    AppCompatImageView iv_type;
    /**
     * Static so that the static setCountLesson can reach it; it holds the view of the most
     * recently created instance of this activity.
     */
    static TextView tv_count_lesson;
    public static String KEY_BILING_TYPE = "KEY_BILING_TYPE";
    public FrameLayout adContainerView;
    private AdView adView;


    UnifiedNativeAd destroyableNativeAd_Large = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biling_news);
        // The extra must be present, because the equals checks below dereference it.
        String typeBiling = getIntent().getStringExtra(KEY_BILING_TYPE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(typeBiling);
        toolbar_layout = findViewById(R.id.toolbar_layout);
        iv_type = findViewById(R.id.iv_type);
        tv_count_lesson = findViewById(R.id.tv_count_lesson);
        int color = 1;
        int icon = 1;
        // Any value other than "NEWS", "STORY" or "ESSAY" falls through to the book color and
        // icon.
        if (typeBiling.equals("NEWS")) {
            color = BilingHubFragment.COLOR_NEWS;
            icon = BilingHubFragment.ICON_NEWS;
        } else if (typeBiling.equals("STORY")) {
            color = BilingHubFragment.COLOR_STORY;
            icon = BilingHubFragment.ICON_STORY;
        } else if (typeBiling.equals("ESSAY")) {
            color = BilingHubFragment.COLOR_ESSAY;
            icon = BilingHubFragment.ICON_ESSAY;
        } else {
            color = BilingHubFragment.COLOR_BOOK;
            icon = BilingHubFragment.ICON_BOOK;
        }
        // color is a color resource id, so getDrawable yields a plain color drawable for the
        // toolbar background.
        toolbar_layout.setBackground(getDrawable(color));
        toolbar_layout.setContentScrimColor(ContextCompat.getColor(this, color));
        toolbar_layout.setStatusBarScrimColor(ContextCompat.getColor(this, color));
        iv_type.setImageDrawable(getDrawable(icon));

        changeStatusBarColor(color);
        changeNavigationBarColor(color);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The same type string is handed to the fragment, which decides which lessons to list.
        fragmentTransaction.replace(R.id.frame_biling_activity, BilingualNewsFragment.createInstance(typeBiling)).commit();
        try {
            MyApplication.isShowAds();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    /**
     * Writes, for example, "12 lessons" for a count of 12; does nothing before onCreate has set
     * the view.
     */
    public static void setCountLesson(int count) {
        if (tv_count_lesson != null) {
            tv_count_lesson.setText(String.format("%d lessons", count));
        }
    }

    /**
     * Places a large native ad in frame_native_ads and keeps the ad object. Any exception is
     * swallowed and leaves the field null.
     */
    private void loadNativeAds() {
        try {
            FrameLayout adContainerView = findViewById(R.id.frame_native_ads);
            destroyableNativeAd_Large = NativeAdsUtils.getSharedInstance().showNativeAds(adContainerView, NativeAdsUtils.ENativeAdsType.LARGE);
        } catch (Exception e) {
        }
    }

    /**
     * Creates the banner AdView with the Banner01 unit id, adds it to ad_view_container and loads
     * it; adView must exist before loadBanner sets its size.
     */
    private void showAdaptiveBanner() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(BilingNewsActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner01));
        adContainerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width to density-independent pixels for the adaptive banner: 1080 px at
     * density 2.625 gives 411 after truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The container is set only by showAdaptiveBanner, hence the null checks here and in
     * onAppOpenAdsClosed, which makes it visible again.
     */
    @Override
    public void onAppOpenAdsShowing() {
        if (adContainerView != null)
            adContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onAppOpenAdsClosed() {
        if (adContainerView != null)
            adContainerView.setVisibility(View.VISIBLE);
    }
}
