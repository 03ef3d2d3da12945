/*
 * Serves as a hub screen of IELTS practice cards, each of which opens a test, lesson, vocabulary,
 * grammar, news or tips activity. onCreateView inflates the layout and attaches one shared click
 * listener to all fourteen cards. That listener stores the tapped view id and calls showAdmob.
 * When ads are enabled, showAdmob defers navigation to the shared interstitial's close callback;
 * otherwise processClick runs at once. Two native ads fill their frames, the small one after a
 * delay, and onDestroy destroys them and cancels any pending load.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_hub;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.GrammarActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading.ReadingTestActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking.SpeakingItemActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking.SpeakingRVActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.ConnectionHelper;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class IeltsTestFragment extends Fragment {
    /**
     * Test and practice cards found in onCreateView; their layout ids are the case labels
     * processClick switches on.
     */
    RelativeLayout cv_reading, cv_listening, cv_speaking, cv_writing_t1, cv_writing_t2, cv_ielts_vocab, cv_news_rss, cv_tips;

    /**
     * Id of the last tapped card, kept in a field because processClick may run later from the
     * ad-close callback; a second tap before that callback overwrites it.
     */
    int clickedViewId;
    private InterstitialAd mInterstitialAd;
    /**
     * Read by checkInternet so that pro purchasers skip the connectivity check.
     */
    InAppPurchasePref inAppPref;
    /**
     * Kept so onDestroy can destroy them; each stays null until showNativeAds returns, and the
     * small one until the delayed runnable has run.
     */
    UnifiedNativeAd destroyableNativeAd_Normal = null, destroyableNativeAd_Small = null;
    // Posts the second ad 7 s after the view is made; emptied in onDestroy.
    private final Handler handler = new Handler();
    /**
     * Single listener shared by every card, so all routing goes through clickedViewId and
     * processClick.
     */
    View.OnClickListener onClickListener;
    RelativeLayout rl_reading_lesson, rl_listening_lesson, rl_speaking_lesson, rl_writing_lesson, rl_grammar_for_ielts, rl_vocab_by_topic;
    /**
     * Assigned first in onCreateView because initUI and loadNativeAds look up views through this
     * field rather than a parameter.
     */
    View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_ielts_test, container, false);

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id must be stored before showAdmob, since the actual navigation may happen
                // only after an ad closes.
                clickedViewId = view.getId();
                showAdmob();
            }
        };

        // Created before any card can be tapped, since checkInternet dereferences it.
        inAppPref = new InAppPurchasePref(getContext());

        // Must follow the listener assignment above; called earlier, it would attach null and the
        // six lesson and practice cards would do nothing.
        initUI();

        if (MyApplication.isShowAds()) {
            loadNativeAds();
        }

        // If a card id changes in the layout, the matching case in processClick must change with
        // it, or taps on that card will open nothing.
        cv_reading = root.findViewById(R.id.rl_reading_test);
        cv_reading.setOnClickListener(onClickListener);

        cv_listening = root.findViewById(R.id.rl_listening_test);
        cv_listening.setOnClickListener(onClickListener);

        cv_speaking = root.findViewById(R.id.rl_speaking_test);
        cv_speaking.setOnClickListener(onClickListener);

        cv_writing_t2 = root.findViewById(R.id.cv_writing_t2);
        cv_writing_t2.setOnClickListener(onClickListener);

        cv_writing_t1 = root.findViewById(R.id.cv_writing_t1);
        cv_writing_t1.setOnClickListener(onClickListener);

        cv_ielts_vocab = root.findViewById(R.id.cv_ielts_vocab);
        cv_ielts_vocab.setOnClickListener(onClickListener);

        cv_news_rss = root.findViewById(R.id.cv_news_rss);
        cv_news_rss.setOnClickListener(onClickListener);

        cv_tips = root.findViewById(R.id.cv_tips);
        cv_tips.setOnClickListener(onClickListener);

        processProject(root);
        return root;
    }

    /**
     * Finds the grammar, vocabulary-by-topic and four lesson cards and gives them the shared
     * listener; these are the cards processClick gates behind checkInternet.
     */
    private void initUI() {
        rl_grammar_for_ielts = root.findViewById(R.id.rl_grammar_for_ielts);
        rl_vocab_by_topic = root.findViewById(R.id.rl_vocab_by_topic);

        rl_reading_lesson = root.findViewById(R.id.rl_reading_lesson);
        rl_listening_lesson = root.findViewById(R.id.rl_listening_lesson);
        rl_speaking_lesson = root.findViewById(R.id.rl_speaking_lesson);
        rl_writing_lesson = root.findViewById(R.id.rl_writing_lesson);

        rl_vocab_by_topic.setOnClickListener(onClickListener);
        rl_grammar_for_ielts.setOnClickListener(onClickListener);

        rl_reading_lesson.setOnClickListener(onClickListener);
        rl_listening_lesson.setOnClickListener(onClickListener);
        rl_speaking_lesson.setOnClickListener(onClickListener);
        rl_writing_lesson.setOnClickListener(onClickListener);
    }

    private void processProject(View view) {
    }

    /**
     * The normal ad is requested at once and the small ad 7000 ms later on the handler. The try
     * only covers this setup; an exception inside the delayed runnable is raised later, outside
     * it.
     */
    private void loadNativeAds() {
        try {
            FrameLayout frameLayoutContainer = root.findViewById(R.id.frame_native_ads);
            // The returned ad is kept only so it can be destroyed; the frame itself is filled by
            // the utility.
            destroyableNativeAd_Normal = NativeAdsUtils.getSharedInstance().showNativeAds(frameLayoutContainer, NativeAdsUtils.ENativeAdsType.NORMAL);

            final FrameLayout frameLayoutContainerSmall = root.findViewById(R.id.frame_native_ads_small);
            // Load the second native ad after a delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs only if onDestroy has not yet cleared the handler, so a fragment
                    // destroyed within 7 s never requests the small ad.
                    destroyableNativeAd_Small = NativeAdsUtils.getSharedInstance().showNativeAds(frameLayoutContainerSmall, NativeAdsUtils.ENativeAdsType.SMALL);
                }
            }, 7000);
        } catch (Exception e) {
        }
    }

    private void initAdmob() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial01));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                processClick(clickedViewId);
                //Load ads second time
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * With ads enabled, navigation waits for the shared interstitial utility to report that its ad
     * closed; with ads disabled, processClick is called directly with the stored id.
     */
    private void showAdmob() {
        if (MyApplication.isShowAds()) {
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    processClick(clickedViewId);
                }
            });
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            processClick(clickedViewId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both checks are needed because either ad may never have been assigned, for example the
        // small one when the view is destroyed before the delay ends.
        if (destroyableNativeAd_Normal != null) {
            destroyableNativeAd_Normal.destroy();
        }
        if (destroyableNativeAd_Small != null) {
            destroyableNativeAd_Small.destroy();
        }
        // The second ad is not loaded once the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        // Ads are released and callbacks cleared before the superclass tears the fragment down.
        super.onDestroy();
    }

    /**
     * Returns true for pro purchasers without testing the network. Otherwise an offline device
     * gets the alert dialog and false; for example, a non-pro user with no connection who taps a
     * lesson card sees the dialog and stays on this screen.
     */
    private boolean checkInternet() {
        if (inAppPref.getProPurchased()) {
            return true;
        } else if (!ConnectionHelper.checkInternetConnection(getContext())) {
            DialogUtil.showInternetAlertDialog(getContext());
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps a card id to the activity it opens. An id that matches no case does nothing. The first
     * eight cases launch without any connection check; the six cards wired in initUI call
     * checkInternet first.
     */
    private void processClick(int viewId) {
        switch (viewId) {
            case R.id.cv_writing_t1:
                // Writing task 1, writing task 2, tips and the speaking test all open
                // SpeakingRVActivity and differ only in the KEY_SKILL_TYPE value, whose key
                // constant comes from SpeakingItemActivity.
                Intent intentSkillWritingT1 = new Intent(getContext(), SpeakingRVActivity.class);
                intentSkillWritingT1.putExtra(SpeakingItemActivity.KEY_SKILL_TYPE, SpeakingRVActivity.KEY_SKILL_WRITING_T1);
                startActivity(intentSkillWritingT1);
                break;
            case R.id.cv_writing_t2:
                Intent intentSkillWritingT2 = new Intent(getContext(), SpeakingRVActivity.class);
                intentSkillWritingT2.putExtra(SpeakingItemActivity.KEY_SKILL_TYPE, SpeakingRVActivity.KEY_SKILL_WRITING_T2);
                startActivity(intentSkillWritingT2);
                break;
            case R.id.cv_ielts_vocab:
                startActivity(new Intent(getContext(), VocabHubActivity.class));
                break;

            case R.id.cv_news_rss:
                startActivity(new Intent(getActivity(), NewsRSSActivity.class));
                break;

            case R.id.cv_tips:
                Intent intentSkillTips = new Intent(getContext(), SpeakingRVActivity.class);
                intentSkillTips.putExtra(SpeakingItemActivity.KEY_SKILL_TYPE, SpeakingRVActivity.KEY_SKILL_TIPS);
                startActivity(intentSkillTips);
                break;
            // Reading and listening tests share ReadingTestActivity, selected by the KEY_TEST_TYPE
            // extra.
            case R.id.rl_reading_test:
                Intent intentReadingTest = new Intent(getContext(), ReadingTestActivity.class);
                intentReadingTest.putExtra(ReadingTestActivity.KEY_TEST_TYPE, ReadingTestActivity.READING);
                startActivity(intentReadingTest);
                break;
            case R.id.rl_listening_test:
                Intent intentListeningTest = new Intent(getContext(), ReadingTestActivity.class);
                intentListeningTest.putExtra(ReadingTestActivity.KEY_TEST_TYPE, ReadingTestActivity.LISTENING);
                startActivity(intentListeningTest);
                break;
            case R.id.rl_speaking_test:
                Intent intentSpeakingTest = new Intent(getContext(), SpeakingRVActivity.class);
                intentSpeakingTest.putExtra(SpeakingItemActivity.KEY_SKILL_TYPE, SpeakingRVActivity.KEY_SKILL_SPEAKING);
                startActivity(intentSpeakingTest);
                break;
            case R.id.rl_vocab_by_topic:
                // Returning here leaves processClick without starting anything; the dialog has
                // already been shown by checkInternet.
                if (!checkInternet()) return;
                startActivity(new Intent(getContext(), LearnVocabActivity.class));
                break;
            case R.id.rl_grammar_for_ielts: {
                if (!checkInternet()) return;
                startActivity(new Intent(getActivity(), GrammarActivity.class));
            }
            break;
            // The braces give each lesson case its own scope, so intentLesson can be declared
            // again in the next case; the break after the closing brace still ends the case.
            case R.id.rl_reading_lesson: {
                if (!checkInternet()) return;
                Intent intentLesson = new Intent(getContext(), LessonActivity.class);
                // The four lesson cards differ only in the ARG_SECTION extra taken from
                // ESectionType.
                intentLesson.putExtra(LessonActivity.ARG_SECTION, ESectionType.READING.getString());
                startActivity(intentLesson);
            }
            break;
            case R.id.rl_listening_lesson: {
                if (!checkInternet()) return;
                Intent intentLesson = new Intent(getContext(), LessonActivity.class);
                intentLesson.putExtra(LessonActivity.ARG_SECTION, ESectionType.LISTENING.getString());
                startActivity(intentLesson);
            }
            break;
            case R.id.rl_speaking_lesson: {
                if (!checkInternet()) return;
                Intent intentLesson = new Intent(getContext(), LessonActivity.class);
                intentLesson.putExtra(LessonActivity.ARG_SECTION, ESectionType.SPEAKING.getString());
                startActivity(intentLesson);
            }
            break;
            // Last case; the writing lesson uses the same LessonActivity path with the WRITING
            // section string.
            case R.id.rl_writing_lesson: {
                if (!checkInternet()) return;
                Intent intentLesson = new Intent(getContext(), LessonActivity.class);
                intentLesson.putExtra(LessonActivity.ARG_SECTION, ESectionType.WRITING.getString());
                startActivity(intentLesson);
            }
            break;

        }
    }
}
