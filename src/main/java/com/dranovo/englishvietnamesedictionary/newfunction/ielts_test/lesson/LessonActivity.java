/*
 * Hosts the IELTS lesson and vocabulary screens. On creation it loads every lesson and vocabulary
 * entry from bundled JSON assets into static lists, then shows either a vocabulary topic list or
 * the main-topic list for the section named in the launch intent. Child fragments read those
 * static lists through getLessonList and getVocabList, so those calls only work after onCreate has
 * loaded them. Fragments are swapped in one container through switchFragment. An adaptive banner
 * is added when ads are enabled and hidden while an app-open ad shows.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.ISwitchFragment;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.dictionary.BottomSheetFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.maintopic_list.LessonMainTopicRVFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.topic.WordTopicRVFragment;
import com.dranovo.englishvietnamesedictionary.utility.FileHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LessonActivity extends BaseActivity implements ISwitchFragment {
    private static final String TAG = "DUDU_" + LessonActivity.class.getSimpleName();
    /**
     * Intent extra key holding the section display text, such as "Reading" or "Vocabulary", which
     * picks the first list shown.
     */
    public static final String ARG_SECTION = "section";
    private String mSection = "";
    private ESectionType mESection;

    /*BEGIN: Admob*/
    public FrameLayout adContainerView;
    private AdView adView;
    /*END: Admob*/

    static List<LessonModel> mAllLessons;
    /**
     * Static, like mAllLessons, so it is shared by every instance and read by the static lookups
     * below. Each onCreate reloads both lists from the assets and replaces what an earlier screen
     * loaded.
     */
    public static List<WordModel> mAllVocabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);

        mSection = getIntent().getStringExtra(ARG_SECTION);

        // Loaded before any fragment is created, because the fragment factories below filter these
        // lists.
        mAllLessons = readLessonData();
        mAllVocabs = readVocabData(this);

        Log.d(TAG, "mAllVocabs: size: " + mAllVocabs.size());
        Log.d(TAG, "mSection: " + mSection);
        // A re-created screen gets its fragments and back stack back from the saved state.
        if (savedInstanceState == null) {
            // The launching section decides the first screen. Vocabulary gets topics grouped from
            // the vocab entries, and any other section gets that section's main topics. Neither
            // goes on the back stack, so Back from this first list leaves the activity.
            if (mSection.equals(ESectionType.VOCABULARY.getString())) {
                Log.d(TAG, "create WordTopicRVFragment");
                WordTopicRVFragment fragment = WordTopicRVFragment.newInstance(getVocabTopicData());
                switchFragment(fragment, false);
            } else {
                LessonMainTopicRVFragment fragment = LessonMainTopicRVFragment.newInstance(getMainTopicData(mSection));
                switchFragment(fragment, false);
            }
        }

        // A failure while setting up the banner is swallowed, so the lesson content still shows.
        try {
            if (MyApplication.isShowAds()) showAdaptiveBanner();
        } catch (Exception e) {
        }
    }

    public void showBottomSheetDialogFragment(String inputText) {
        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        bottomSheetFragment.showBottomSheetDialogFragment(getSupportFragmentManager(), inputText);
    }

    /*BEGIN: Lesson*/
    private List<LessonModel> readLessonData() {
        // Parses the lesson asset as a JSON array and keeps only entries with a non-empty title.
        // Any exception while loading or parsing makes the method return null instead of a list.
        List<LessonModel> lessonList = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            List<LessonModel> modelList = gson.fromJson(
                    FileHelper.loadJSONFromAsset(this, "ielts_test/lesson/ielts_lesson.json"),
                    new TypeToken<List<LessonModel>>() {
                    }.getType()
            );

            for (LessonModel model : modelList) {
                if (model.getTitle() != null && !model.getTitle().isEmpty()) {
                    lessonList.add(model);
                }
            }
        } catch (Exception e) {
            lessonList = null;
        }

        return lessonList;
    }

    /**
     * get main topic of each section
     */
    private List<LessonModel> getMainTopicData(String section) {
        // Returns one representative lesson for each distinct main_topic within the given section,
        // keeping the first one in file order. Lessons with a null section are skipped. For
        // example, Reading lessons with topics A, B, A give [first A, B].
        List<LessonModel> lessonModels = new ArrayList<>();
        for (LessonModel newLessonModel : mAllLessons) {
            Log.d(TAG, String.format("section: %s, main_topic: %s", newLessonModel.getSection(), newLessonModel.getMain_topic()));
            if (newLessonModel.getSection() != null &&
                    (newLessonModel.getSection() == null || newLessonModel.getSection().equals(section))
            ) {
                boolean exist = false;
                for (LessonModel m : lessonModels) {
                    if (m.getMain_topic().equals(newLessonModel.getMain_topic())) {
                        exist = true;
                        break;
                    }
                }

                if (!exist) {
                    Log.d(TAG, String.format("ADDED: section: %s, main_topic: %s", newLessonModel.getSection(), newLessonModel.getMain_topic()));
                    lessonModels.add(newLessonModel);
                }
            }
        }
        return lessonModels;
    }

    /**
     * Lists the lessons whose section and main topic both match, in asset order. It reads the
     * static list, so onCreate must have loaded it first.
     */
    public static List<LessonModel> getLessonList(String section, String main_topic) {
        List<LessonModel> lessonModels = new ArrayList<>();
        for (LessonModel lessonModel : mAllLessons) {
            if (lessonModel.getSection().equals(section) && lessonModel.getMain_topic().equals(main_topic)) {
                lessonModels.add(lessonModel);
            }
        }
        return lessonModels;
    }
    /*END: Lesson*/

    /*BEGIN: Vocab*/
    public static List<WordModel> readVocabData(Context context) {
        // Parses the vocabulary asset and drops entries with no word. Unlike readLessonData,
        // loading or parsing errors are not caught here and reach the caller.
        List<WordModel> list = new ArrayList<>();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        List<WordModel> modelList = gson.fromJson(FileHelper.loadJSONFromAsset(context, "english_hub/ielts_vocab.json"), new TypeToken<List<WordModel>>() {
        }.getType());
        for (WordModel model : modelList) {
            if (model.getWord() != null) {
                list.add(model);
            }
        }
        return list;
    }

    public static List<WordModel> getVocabTopicData() {
        // Groups vocabulary by topic. The first entry of each topic stands for the topic, and its
        // size becomes the number of entries with that topic. For example, topics A, A, B give
        // [first A with size 2, B with size 1]. The returned entries are the same objects held in
        // mAllVocabs, so their size changes there too. Each representative is reset to 1 when
        // first met, so calling this again gives the same counts.
        List<WordModel> wordTopics = new ArrayList<>();

        Log.d(TAG, "getVocabTopicData: mAllVocabs.size()" + mAllVocabs.size());
        for (WordModel wordModel : mAllVocabs) {
            Log.d(TAG, "wordModel: " + wordModel.getWord());
            boolean exist = false;
            for (WordModel m : wordTopics) {
                if (m.getTopic().equals(wordModel.getTopic())) {
                    exist = true;

                    m.setSize(m.getSize() + 1);
                    break;
                }
            }

            if (!exist) {
                Log.d(TAG, String.format("ADDED: topic: %s", wordModel.getTopic()));
                wordModel.setSize(1);
                wordTopics.add(wordModel);
            }
        }
        return wordTopics;
    }

    public static List<WordModel> getVocabList(String topic) {
        // Returns every vocabulary entry whose topic equals the given one, in asset order.
        List<WordModel> wordModels = new ArrayList<>();
        for (WordModel model : mAllVocabs) {
            if (model.getTopic().equals(topic)) {
                wordModels.add(model);
            }
        }
        return wordModels;
    }
    /*END: Vocab*/

    @Override
    public void switchFragment(String tag, boolean addToBackStack) {

    }

    @Override
    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        // Replaces whatever fragment is in frame_topics and tags the new one with its class's
        // simple name. The four animations are enter, exit, and the reverse pair used when the
        // back stack pops.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.animator.slide_up_animation, R.animator.slide_down_animation,
                R.animator.slide_up_animation, R.animator.slide_down_animation);
        transaction.replace(R.id.frame_topics, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved, such
        // as when it is called after an ad closes. A change committed that way can be lost if the
        // activity is re-created.
        transaction.commitAllowingStateLoss();
    }

    /*BEGIN: Admob*/

    private void showAdaptiveBanner() {

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad view is built in code and placed in ad_view_container. Loading starts without
        // waiting for the SDK initialization callback.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.Banner01));
        adContainerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The ad width is the screen width in dp. For example, 1080 px at density 2.625 gives
        // 411.4, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    @Override
    public void onAppOpenAdsShowing() {
        // Both callbacks check for null because adContainerView is only set once the banner has
        // been created.
        if (adContainerView != null) {
            adContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppOpenAdsClosed() {
        if (adContainerView != null) {
            adContainerView.setVisibility(View.VISIBLE);
        }
    }
    /*END: Admob*/

}
