/*
 * Hosts a tabbed dictionary panel with a pager of ten dictionary fragments, a search box and a
 * coin counter for translations. A submitted query or a tab change goes through searchWord. For
 * non-pro users, searchWord first checks the static IS_USABLE flag; if it is unset, it offers an
 * upgrade or a rewarded video and returns without searching. Otherwise it stores the trimmed word
 * on a shared LookUpActivity object and passes the query to the fragment on the current tab. The
 * coin balance lives in the static translateCount and is saved under FLOATDICT_COIN on pause, when
 * coins are added and when the upgrade dialog opens. Rewarded ads are loaded lazily, reloaded
 * after each close, and capped per process by rewardedTime against REWARDED_TIME_LIMIT.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.dictionary.DictionaryFragment;
import com.dranovo.englishvietnamesedictionary.dictionary.OnlineDictFragment;
import com.dranovo.englishvietnamesedictionary.dictionary.OxfordALDFragment;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.RewardedAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.AnimationHelper;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;
import com.dranovo.englishvietnamesedictionary.utility.bottom_sheet.BottomSheetCoinRewardFragment;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.dranovo.englishvietnamesedictionary.utility.dialog.OnDialogUtilClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class FloatDictFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one coin balance; it is shown in tv_coin
     * and written to settings.
     */
    static int translateCount;
    private static final String TAG = "DUDU_" + FloatDictFragment.class.getSimpleName();
    private TabAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    public SearchView sv_float_dict;
    public AppBarLayout app_bar;
    public ImageView iv_hide_appbar;

    OxfordALDFragment basicALDFragment;
    OxfordALDFragment cambridgeALDFragment;
    OxfordALDFragment oxfordALDFragment;

    OxfordALDFragment synoALDFragment;  // Synonyms
    OxfordALDFragment colloALDFragment;  // Collocations
    OxfordALDFragment thesaurusALDFragment;  // Thesaurus


    OnlineDictFragment onlineOxfordFragment;
    OnlineDictFragment onlineBingFragment;
    OnlineDictFragment onlineGoogleFragment;
    OnlineDictFragment onlineCambridgeFragment;
    ImageView iv_coin;
    TextView tv_coin;
    /**
     * Static, so the last selected tab outlives view recreation; onViewCreated restores it after
     * the adapter is attached.
     */
    static int currentTabIndex = 0;
    /**
     * One object is created in onViewCreated and handed to every tab fragment, so setting
     * currentWord on it in searchWord reaches all tabs.
     */
    LookUpActivity lookUpActivity;

    /**
     * Default balance that setTranslateCount uses when nothing is stored; the upgrade dialog also
     * quotes it.
     */
    public static int TRANSLATE_SEED = 5;
    /**
     * Compared with rewardedTime in showEarnCoinDialog; once four videos have been shown, the earn
     * dialog is replaced by a toast.
     */
    public static int REWARDED_TIME_LIMIT = 4;

    /**
     * Counts shown videos, not earned rewards; because it is static it only starts again from zero
     * in a new process.
     */
    public static int rewardedTime = 0;

    private RewardedAd rewardedAd;
    /**
     * Gate for non-pro searches; it is reset to false in every onCreate and set true only by the
     * reward callback inside searchWord's dialog.
     */
    public static boolean IS_USABLE = false;

    /**
     * Coin amount quoted in dialog text; createAndLoadRewardedAd overwrites it with the loaded
     * ad's reward amount.
     */
    int TRANSLATE_COIN_REWARD = 10;
    /**
     * Built from the application object when the fragment is constructed, so it works before the
     * fragment is attached.
     */
    SettingDdict settingDdict = new SettingDdict(MyApplication.self());
    InAppPurchasePref inAppPref;

    /**
     * Changed only by submitted searches, where autoSwitchTab is true; tab switches leave it as it
     * was.
     */
    String previousWord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new fragment instance starts locked again for non-pro users until a reward is
        // earned.
        IS_USABLE = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_float_dict, container, false);
        // Created here because onViewCreated reads it right away to hide the coin views for pro
        // buyers.
        inAppPref = new InAppPurchasePref(getContext());
        bottomSheetCoinRewardFragment = new BottomSheetCoinRewardFragment();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tv_coin = view.findViewById(R.id.tv_coin);
        tv_coin.setText(Integer.toString(translateCount));

        tv_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEarnCoinDialog();
            }
        });
        iv_coin = view.findViewById(R.id.iv_coin);
        iv_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEarnCoinDialog();
            }
        });


        // The delay arguments stagger the two animations: the icon starts at 0 and the count at
        // 800.
        AnimationHelper.animateView(getContext(), iv_coin, 0);
        AnimationHelper.animateView(getContext(), tv_coin, 800);
        // Pro buyers see no coin views, and showEarnCoinDialog also returns early for them.
        if (inAppPref.getProPurchased()) {
            tv_coin.setVisibility(View.GONE);
            iv_coin.setVisibility(View.GONE);
        }

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        // Turning off saved state stops the pager restoring its own page; the tab is restored
        // instead from currentTabIndex at the end of this method.
        viewPager.setSaveEnabled(false);

        adapter = new TabAdapter(getChildFragmentManager());

        // Constructed directly rather than started, so it only serves as a holder object shared by
        // the tab fragments.
        lookUpActivity = new LookUpActivity();

        onlineGoogleFragment = OnlineDictFragment.newInstance("Google Translate", lookUpActivity, "https://translate.google.com/");
        onlineBingFragment = OnlineDictFragment.newInstance("Bing Translate", lookUpActivity, "https://www.bing.com/translator/?");
        onlineOxfordFragment = OnlineDictFragment.newInstance("Oxford Online", lookUpActivity, "https://www.oxfordlearnersdictionaries.com/definition/english/");
        basicALDFragment = OxfordALDFragment.newInstance("Concise English", lookUpActivity);
        cambridgeALDFragment = OxfordALDFragment.newInstance("Cambridge", lookUpActivity);
        synoALDFragment = OxfordALDFragment.newInstance("Synonym", lookUpActivity);
        colloALDFragment = OxfordALDFragment.newInstance("Collocations", lookUpActivity);
        thesaurusALDFragment = OxfordALDFragment.newInstance("Thesaurus", lookUpActivity);
        oxfordALDFragment = OxfordALDFragment.newInstance("Oxford", lookUpActivity);
        onlineCambridgeFragment = OnlineDictFragment.newInstance("Cambridge Online", lookUpActivity, "https://dictionary.cambridge.org/dictionary/english/");

        // The order of these calls sets the tab order and the indices kept in currentTabIndex.
        // Positions 0 and 1 are the two online translators whose URL and name
        // processSelectedLanguage rewrites.
        adapter.addFragment(onlineGoogleFragment, onlineGoogleFragment.dictName);
        adapter.addFragment(onlineBingFragment, onlineBingFragment.dictName);
        adapter.addFragment(basicALDFragment, basicALDFragment.dictName);
        adapter.addFragment(oxfordALDFragment, oxfordALDFragment.dictName);
        adapter.addFragment(cambridgeALDFragment, cambridgeALDFragment.dictName);

        adapter.addFragment(synoALDFragment, synoALDFragment.dictName);
        adapter.addFragment(thesaurusALDFragment, thesaurusALDFragment.dictName);
        adapter.addFragment(colloALDFragment, colloALDFragment.dictName);
        adapter.addFragment(onlineOxfordFragment, onlineOxfordFragment.dictName);
        adapter.addFragment(onlineCambridgeFragment, onlineCambridgeFragment.dictName);

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected() - sv_float_dict.getQuery().toString().trim(): " + sv_float_dict.getQuery().toString().trim());

                // Re-runs the current query on the newly selected tab. Passing false keeps
                // previousWord unchanged. sv_float_dict is assigned further down, before the
                // setCurrentItem call at the end that can fire this callback.
                searchWord(sv_float_dict.getQuery().toString().trim(), false);
                // Stored after the search; searchWord reads the pager's current item, not this
                // field.
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        sv_float_dict = view.findViewById(R.id.sv_float_dict);
        sv_float_dict.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit() - query:" + query);
                // Returning false leaves SearchView to carry out its default submit handling as
                // well.
                searchWord(query.trim(), true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        app_bar = view.findViewById(R.id.app_bar);
        iv_hide_appbar = view.findViewById(R.id.iv_hide_appbar);
        iv_hide_appbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the tab strip; the app bar and search box stay visible.
                tabLayout.setVisibility(tabLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Runs after the fragments exist, so the null checks in processSelectedLanguage find both
        // translator fragments.
        processSelectedLanguage();

        super.onViewCreated(view, savedInstanceState);
        // On a fresh process currentTabIndex is 0, so the first tab is shown.
        viewPager.setCurrentItem(currentTabIndex);
    }

    public void setTranslateCount(int count) {
        // A stored non-zero value wins, and the argument is used only when the result is zero.
        // Example: if 0 is stored and count is 3, the balance becomes 3; if nothing is stored, the
        // default 5 is used and count is ignored.
        translateCount = settingDdict.getIntValue(SettingDdict.FLOATDICT_COIN, TRANSLATE_SEED);
        if (translateCount == 0) {
            translateCount = count;
        }
    }

    public void searchWord(String query, boolean autoSwitchTab) {
        try {
            if (!MyApplication.isProUser()) {
                // When locked, a dialog is shown and the method returns, so this query is dropped;
                // the user must search again after earning the reward.
                if (!IS_USABLE) {
                    DialogUtil.showSmartDictionaryDialog(getContext(), new OnDialogUtilClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            startActivity(new Intent(getContext(), PROVersionActivity.class));
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            // The toast in onRewardedAdClosed appears only if onUserEarnedReward
                            // has already set the flag, so closing the video early shows nothing.
                            RewardedAdsUtils.getSharedInstance().showRewardedVideo(getActivity(), new RewardedAdsUtils.OnRewardActionListener() {
                                @Override
                                public void onRewardedAdClosed() {
                                    if (IS_USABLE) {
                                        TastyToast.makeText(getContext(), "Enjoy Smart Dictionary now", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                                    }
                                }

                                @Override
                                public void onUserEarnedReward() {
                                    IS_USABLE = true;
                                }
                            });
                        }

                        @Override
                        public void onNeutralButtonClicked() {
                        }
                    });

                    return;
                }
            }
        } catch (Exception e) {

        }

        // previousWord changes only on a submitted search whose trimmed text differs; this check
        // does not affect the search below.
        if (!query.trim().equals(previousWord)) {
            if (autoSwitchTab) {
                previousWord = query.trim();
            }
        }

        // Refreshes the coin label; the search itself does not change the balance here.
        tv_coin.setText(Integer.toString(translateCount));
        lookUpActivity.currentWord = query.trim();

        int curTab = viewPager.getCurrentItem();
        // Every fragment added in onViewCreated is an OxfordALDFragment or an OnlineDictFragment,
        // and this cast to DictionaryFragment relies on that.
        DictionaryFragment dictFrag = (DictionaryFragment) adapter.getItem(curTab);
        dictFrag.search(query);


    }

    BottomSheetCoinRewardFragment bottomSheetCoinRewardFragment;

    public void askForTranslationTime() {
        // Loading starts before the dialog appears, so the ad may be ready by the time the user
        // taps Watch Video.
        if (rewardedAd == null) {
            rewardedAd = createAndLoadRewardedAd();
        }

        // Saves the balance before the dialog can lead to another screen or an ad.
        settingDdict.putIntValue(SettingDdict.FLOATDICT_COIN, translateCount);

        String reward_message = "Free version only supports " + Integer.toString(TRANSLATE_SEED) +
                " free translation times each session. \n\n" +
                "1. Upgrade to PRO version to have un-limited translation times.\n\n" +
                "Or\n\n" +
                "2. Watch Ad Video to earn " + Integer.toString(TRANSLATE_COIN_REWARD) + " free translation times.\n" +
                "Would you like to open the video?";
        // Watch Video calls showRewardedVideo, which shows a toast instead of an ad if loading has
        // not finished.
        new AlertDialog.Builder(getContext())
                .setTitle("Upgrade to PRO version")
                .setMessage(reward_message)
                .setPositiveButton("Watch Video", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showRewardedVideo();
                    }
                })
                .setNegativeButton("Upgrade PRO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getContext(), PROVersionActivity.class));
                    }
                })
                .setNeutralButton("No", null)
                .setIcon(R.mipmap.ic_launcher_ddict_round)
                .show();
    }

    /**
     * Called from the reward callback just before the coins are added, with the same amount the
     * reward reports.
     */
    public void showCongrateDialog(int reward_amount) {
        Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.dialog_congratulations);
        Button btn_receive = dialog.findViewById(R.id.btn_receive);
        btn_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tv_congrat_message = dialog.findViewById(R.id.tv_congrat_message);
        // The null check lets the dialog still open if the layout lacks this view.
        if (tv_congrat_message != null) {
            tv_congrat_message.setText("You are rewarded " + Integer.toString(reward_amount) + " coins");
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    public void showEarnCoinDialog() {
        if (inAppPref.getProPurchased()) {
            return;
        }

        // The limit counts per process because rewardedTime is static. Example: with the limit at
        // 4, the next tap after four shown videos gets this toast.
        if (rewardedTime >= REWARDED_TIME_LIMIT) {
            TastyToast.makeText(getContext(), String.format("You are rewared %s times. Comeback later.", rewardedTime), TastyToast.LENGTH_LONG, TastyToast.INFO).show();
            return;
        }

        if (rewardedAd == null) {
            rewardedAd = createAndLoadRewardedAd();
        }

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_earn_coin);
        Button btn_watch_video = dialog.findViewById(R.id.btn_watch_video);
        btn_watch_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardedVideo();
                dialog.dismiss();
            }
        });

        // The watch button stays hidden until the 10-second countdown below finishes, which gives
        // the ad time to load.
        btn_watch_video.setVisibility(View.GONE);

        Button btn_dialog_cancel = dialog.findViewById(R.id.btn_dialog_cancel);
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView tv_earn_coin_message = dialog.findViewById(R.id.tv_earn_coin_message);
        if (tv_earn_coin_message != null) {
            tv_earn_coin_message.setText("Watch a short video to earn " + Integer.toString(TRANSLATE_COIN_REWARD) + " coin used for translation");
        }

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        TextView tv_count_down = dialog.findViewById(R.id.tv_count_down);
        // Ten seconds in one-second ticks; integer division truncates the remaining time, so 9400
        // ms left reads as 9 s, and onFinish then swaps the countdown text for the button.
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_count_down.setText(String.format("Video is ready in %d s", millisUntilFinished / 1000));
            }

            public void onFinish() {
                btn_watch_video.setVisibility(View.VISIBLE);
                tv_count_down.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Saves the balance each time the fragment leaves the foreground, so the static value
        // survives a process restart through settings.
        settingDdict.putIntValue(SettingDdict.FLOATDICT_COIN, translateCount);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by tab position. All adds happen
     * before setAdapter in onViewCreated, and getCount reads the list size.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // searchWord calls this to reach the fragment object for the current tab.
            return mFragmentList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Adds to the static balance, saves it and updates the label; the only caller is the
     * earned-reward callback.
     */
    private void addCoins(int numberOfCoin) {
        translateCount += numberOfCoin;
        settingDdict.putIntValue(SettingDdict.FLOATDICT_COIN, translateCount);
        tv_coin.setText(Integer.toString(translateCount));
    }

    /*
       Create a rewarded ad and start loading it
    * */
    public RewardedAd createAndLoadRewardedAd() {
        // The ad unit id comes from the RewardedAds string resource.
        RewardedAd rewardedAd = new RewardedAd(getActivity(), getString(R.string.RewardedAds));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                TRANSLATE_COIN_REWARD = rewardedAd.getRewardItem().getAmount();
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        Log.i("Load rewardedAd", "createAndLoadRewardedAd");
        return rewardedAd;
    }

    private void showRewardedVideo() {
        // If the ad is still loading, nothing is shown and rewardedTime is not increased.
        if (rewardedAd.isLoaded()) {
            FragmentActivity activityContext = getActivity();
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    rewardedAd = createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    showCongrateDialog(reward.getAmount());
                    // Coins are added only in the earned-reward callback, so closing the ad early
                    // adds nothing.
                    addCoins(reward.getAmount());
                }
            };
            rewardedAd.show(activityContext, adCallback);
            // Counted when show is called, whether or not the user goes on to earn the reward.
            rewardedTime += 1;
        } else {
            TastyToast.makeText(getContext(), "There is no Ad Video at this moment. Try again later.", TastyToast.LENGTH_LONG, TastyToast.INFO).show();
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }

    public void processSelectedLanguage() {
        String selectedLanguage = new SettingDdict(getContext()).getLanguageFromSharedPref();
        // Expects a setting shaped like "Name-code"; for example, "French - fr" splits into the
        // language French and the code fr.
        String[] strSplit = selectedLanguage.split("-");
        String language;
        String language_short;
        // Only the first two parts are used, and any further hyphen-separated parts are ignored;
        // fewer than two parts fall back to the defaults below.
        if (strSplit.length >= 2) {
            language = strSplit[0].trim();
            language_short = strSplit[1].trim();
        } else {
            language = "Vietnam";
            language_short = "en";
        }

        // The language code goes into the first translator's URL, and the same title is given to
        // both translator fragments.
        String google_url = "https://translate.google.com/#en|" + language_short + "|";
        String translation_source_title = "English -> " + language + " Online";
        // The null checks matter if this runs before onViewCreated has created the fragments.
        if (onlineGoogleFragment != null) {
            onlineGoogleFragment.URL_DICT = google_url;
            onlineGoogleFragment.dictName = translation_source_title;
        }

        if (onlineBingFragment != null) {
            onlineBingFragment.URL_DICT = "https://www.bing.com/translator/?from=en&to=" + language_short + "&text=";
            onlineBingFragment.dictName = translation_source_title;
        }
    }
}
