/*
 * Shows four tappable rows that open vocabulary screens, plus a large native ad when ads are
 * enabled. A tap stores the row's view id in clickedViewId and calls showAdmob. When ads are on,
 * showAdmob defers navigation to the interstitial's close callback. processClick then maps the
 * stored id to an activity, and the topic and essential-words rows first pass checkInternet. The
 * native ad returned by loadNativeAds is kept in a field so onDestroy can release it.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.RandomWordActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.ConnectionHelper;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class LearnVocabFragment extends Fragment {
    View root;
    LinearLayout ll_essential_words, ll_vocab_by_topic, ll_english_news, ll_word_game;
    UnifiedNativeAd destroyableNativeAd_Large = null;
    View.OnClickListener onClickListener;
    /**
     * Holds the id of the last tapped row so the interstitial close callback can read it later. A
     * second tap before that callback runs overwrites it.
     */
    int clickedViewId;

    public LearnVocabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_learn_vocab, container, false);
        initUI();
        if (MyApplication.isShowAds()) {
            loadNativeAds();
        }
        return root;
    }

    public void initUI() {
        // One listener is shared by all four rows; processClick tells them apart only by view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedViewId = view.getId();
                showAdmob();
            }
        };
        ll_vocab_by_topic = root.findViewById(R.id.ll_vocab_by_topic);
        ll_english_news = root.findViewById(R.id.ll_english_news);
        ll_word_game = root.findViewById(R.id.ll_word_game);
        ll_essential_words = root.findViewById(R.id.ll_essential_words);

        ll_vocab_by_topic.setOnClickListener(onClickListener);
        ll_english_news.setOnClickListener(onClickListener);
        ll_word_game.setOnClickListener(onClickListener);
        ll_essential_words.setOnClickListener(onClickListener);
    }


    private boolean checkInternet() {
        // With ads disabled, connectivity is not checked at all and navigation always proceeds.
        if (!MyApplication.isShowAds()) return true;
        //check internet connection
        if (!ConnectionHelper.checkInternetConnection(getContext())) {
            // When ads are on and there is no connection, the caller gets false after the alert is
            // shown and skips its navigation.
            DialogUtil.showInternetAlertDialog(getContext());
            return false;
        }
        return true;
    }

    private void loadNativeAds() {
        // Any exception from the ad helper is swallowed, leaving destroyableNativeAd_Large null so
        // onDestroy has nothing to release.
        try {
            FrameLayout frameNativeAds = root.findViewById(R.id.frame_native_ads);
            destroyableNativeAd_Large = NativeAdsUtils.getSharedInstance().showNativeAds(frameNativeAds, NativeAdsUtils.ENativeAdsType.LARGE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad that loadNativeAds kept, if one was shown.
        if (destroyableNativeAd_Large != null) {
            destroyableNativeAd_Large.destroy();
        }
        super.onDestroy();
    }

    private void showAdmob() {
        if (MyApplication.isShowAds()) {
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // Navigation waits until the interstitial is closed and uses whatever id
                    // clickedViewId holds at that moment.
                    processClick(clickedViewId);
                }
            });
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            // With ads off, the stored click is handled immediately with no interstitial.
            processClick(clickedViewId);
        }
    }

    private void processClick(int clickedViewId) {
        // Ids other than the four row ids match no case and do nothing.
        switch (clickedViewId) {
            case R.id.ll_vocab_by_topic:
                // Returning here leaves the user on this screen with the internet alert open
                // instead of opening LessonActivity.
                if (!checkInternet()) return;
                Intent intentVocabByTopic = new Intent(getContext(), LessonActivity.class);
                // The vocabulary section's string form is passed under ARG_SECTION so
                // LessonActivity knows which section to open.
                intentVocabByTopic.putExtra(LessonActivity.ARG_SECTION, ESectionType.VOCABULARY.getString());
                startActivity(intentVocabByTopic);
                break;

            case R.id.ll_english_news:
                startActivity(new Intent(getContext(), NewsRSSActivity.class));
                break;

            case R.id.ll_word_game:
                startActivity(new Intent(getContext(), RandomWordActivity.class));
                break;

            case R.id.ll_essential_words:
                // Same internet gate as the topic row; the news and word-game rows skip it.
                if (!checkInternet()) return;
                startActivity(new Intent(getContext(), VocabHubActivity.class));
                break;
        }
    }
}
