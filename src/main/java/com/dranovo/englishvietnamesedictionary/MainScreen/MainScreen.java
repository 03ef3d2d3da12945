/*
 * Hosts the home screen: a bottom bar whose three tabs swap fragments in one container, a side
 * drawer of links to other screens, and a look-up button that may show an interstitial ad first.
 * getFragmentByPosition creates tab fragments lazily and picks them by the appID field.
 * switchFragment then hides every other tracked fragment and shows or adds the chosen one, tagged
 * with its simple class name. The same name keys each fragment in the saved-state bundle, so
 * onCreate restores the fragments, rebuilds mFragmentList from them, and only then wires the UI
 * and selects the home tab. On first launch a delayed task moves to the dict tab, and a back press
 * either closes the drawer or asks before leaving.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.FavouriteActivity;
import com.dranovo.englishvietnamesedictionary.HistoryActivity;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.NewFunctionActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.TutorialActivity;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_hub.GrammarHubFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news.BilingHubFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.GrammarFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_hub.IeltsTestFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.topic.WordTopicRVFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AppConfig;
import com.dranovo.englishvietnamesedictionary.utility.AppRater;
import com.dranovo.englishvietnamesedictionary.utility.LanguageHelper;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;
import com.dranovo.englishvietnamesedictionary.utility.SharedPrefUtil;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ISwitchFragment host for the tab fragments and as the drawer's item listener; only
 * the Fragment overload of switchFragment has a body.
 */
public class MainScreen extends BaseActivity implements ISwitchFragment, NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = MainScreen.class.getSimpleName();
    BottomNavigationView mBottomNavigationView;
    Menu mBottomNavMenu;
    FloatingActionButton fab_look_up;
    ImageView iv_open_drawer;
    TextView tv_open_drawer;
    DrawerLayout drawer;
    LinearLayout ll_more_app;
    RelativeLayout rl_upgrade_pro;
    RelativeLayout rl_rate_app;
    /**
     * Holds every fragment that switchFragment has shown or getInstanceState restored;
     * switchFragment hides each entry other than its target.
     */
    List<Fragment> mFragmentList;
    // Runs checkDatabase's delayed tab switch; emptied in onDestroy.
    private final Handler handler = new Handler();
    /**
     * Kept in a field rather than passed along so that the ad-close callback in showAdmob can
     * still dispatch the click after the ad.
     */
    int clickedViewId;
    /**
     * onClickListener is set only on the look-up button and routes through showAdmob;
     * onClickListenerNoads serves the drawer openers, upgrade, rate and more-app views and skips
     * the ad.
     */
    View.OnClickListener onClickListener;
    View.OnClickListener onClickListenerNoads;

    DictHubFragment mDictHubFragment;
    LearnVocabFragment mLearnVocabFragment;
    EnglishHubFragment mEnglishHubFragment;
    BilingHubFragment mBilingHubFragment;
    IeltsTestFragment mIeltsTestFragment;
    GrammarHubFragment mGrammarHubFragment;
    GrammarFragment mViGrammarFragment;
    WordTopicRVFragment wordTopicRVFragment;
    /**
     * Decides which fragment each tab gets in getFragmentByPosition and the dict tab's title in
     * initMenu; it is fixed here and not read from the installed package.
     */
    String appID = "com.translator.english.hausa.dictionary"; //luu application id
    public static String DICT_MODE = "Eng_Span";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        changeNavigationBarColor(R.color.color_background_home);

        // Must run before initFragment, which lists the restored fragments. Both must run before
        // the tab selection below, whose listener calls switchFragment and needs mFragmentList.
        getInstanceState(savedInstanceState);
        initFragment();
        initializeUI();
        // With the listener from initializeUI in place, this shows the fragment returned by
        // getFragmentByPosition(0).
        mBottomNavigationView.setSelectedItemId(R.id.exb_bottom_bar_home);

        checkDatabase();

        AppRater.app_launched(this);
        //Check update current application
        if (AppConfig.getFirebaseRemoteConfig() != null) {
            if (AppConfig.getFirebaseRemoteConfig().getLong(AppConfig.getKeyVersionCode()) > 11L) {
                DialogUtil.showUpdateDialog(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; only with the drawer shut does back ask about exiting.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitAlertDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each non-null fragment is stored under its simple class name, the same key
        // getInstanceState reads and the same tag switchFragment gives it. Tabs never opened leave
        // no entry.
        saveInstanceState(outState, mDictHubFragment);
        saveInstanceState(outState, mLearnVocabFragment);
        saveInstanceState(outState, mEnglishHubFragment);
        saveInstanceState(outState, mBilingHubFragment);
        saveInstanceState(outState, mIeltsTestFragment);
        saveInstanceState(outState, mGrammarHubFragment);
        saveInstanceState(outState, mViGrammarFragment);
    }

    private void saveInstanceState(@NonNull Bundle outState, Fragment targetFragment) {
        if (targetFragment != null) {
            getSupportFragmentManager().putFragment(outState, targetFragment.getClass().getSimpleName(), targetFragment);
        }
    }

    /**
     * Reads back the fragments stored by onSaveInstanceState; a missing key yields null. If a
     * lookup or cast throws, the catch leaves that field and every later one unassigned, so they
     * stay null on a new activity.
     */
    private void getInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                mDictHubFragment = (DictHubFragment) fragmentManager.getFragment(savedInstanceState, DictHubFragment.class.getSimpleName());
                mLearnVocabFragment = (LearnVocabFragment) fragmentManager.getFragment(savedInstanceState, LearnVocabFragment.class.getSimpleName());
                mEnglishHubFragment = (EnglishHubFragment) fragmentManager.getFragment(savedInstanceState, EnglishHubFragment.class.getSimpleName());
                mBilingHubFragment = (BilingHubFragment) fragmentManager.getFragment(savedInstanceState, BilingHubFragment.class.getSimpleName());
                mIeltsTestFragment = (IeltsTestFragment) fragmentManager.getFragment(savedInstanceState, IeltsTestFragment.class.getSimpleName());
                mGrammarHubFragment = (GrammarHubFragment) fragmentManager.getFragment(savedInstanceState, GrammarHubFragment.class.getSimpleName());
                mViGrammarFragment = (GrammarFragment) fragmentManager.getFragment(savedInstanceState, GrammarFragment.class.getSimpleName());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Does nothing for any tag; tab switching uses the Fragment overload below.
     */
    @Override
    public void switchFragment(String tag, boolean addToBackStack) {

    }

    @Override
    public void switchFragment(Fragment targetFragment, boolean addToBackStack) {
        // Tracking the target lets later switches hide it, and the contains check keeps each
        // instance in the list only once.
        if (!mFragmentList.contains(targetFragment)) {
            mFragmentList.add(targetFragment);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.slide_up_animation, R.animator.slide_down_animation, R.animator.slide_up_animation, R.animator.slide_down_animation);

        // Tags are simple class names, so at most one fragment per class can be told apart by this
        // method.
        String targetFragmentTag = targetFragment.getClass().getSimpleName();
        Log.d(TAG, "mFragmentList size: " + mFragmentList.size());
        for (Fragment f : mFragmentList) {
            Log.d(TAG, "fragment tag: " + f.getTag());
            // A null tag means the fragment was never added to the manager, so there is nothing to
            // hide. Every other tracked fragment whose tag differs is hidden. Example: switching
            // from DictHubFragment to LearnVocabFragment hides DictHubFragment and leaves the
            // target alone.
            if (f.getTag() != null && !f.getTag().equals(targetFragmentTag)) {
                fragmentTransaction.hide(f);
            }
        }

        // A fragment already in the manager under that tag is shown again, keeping its state.
        // Otherwise it is added to frame_container with the tag, so later calls and the
        // saved-state keys find it.
        if (fragmentManager.findFragmentByTag(targetFragmentTag) != null) {
            fragmentTransaction.show(targetFragment);
        } else {
            fragmentTransaction.add(R.id.frame_container, targetFragment, targetFragment.getClass().getSimpleName());
        }

        // A back-stack entry lets back undo the switch; the bottom tabs pass false, so their
        // switches are not stacked.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // Permits the commit even after onSaveInstanceState; in that case the change can be lost
        // if the activity state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Initialize All View
     */
    public void initializeUI() {
        // Records the view id, then lets showAdmob decide whether an interstitial plays before
        // processClick runs.
        onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                clickedViewId = v.getId();
                showAdmob();
            }
        };
        // Dispatches straight to processClick with no ad.
        onClickListenerNoads = new View.OnClickListener() {
            public void onClick(View v) {
                clickedViewId = v.getId();
                processClick(clickedViewId);
            }
        };
        //Find and init view
        fab_look_up = findViewById(R.id.fab_look_up);
        // Only the look-up button goes through the ad path.
        fab_look_up.setOnClickListener(onClickListener);

        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle gets no toolbar, so it only follows the drawer state; opening is done by the
        // tv_open_drawer case in processClick.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        iv_open_drawer = findViewById(R.id.iv_open_drawer);
        tv_open_drawer = findViewById(R.id.tv_open_drawer);
        rl_upgrade_pro = findViewById(R.id.rl_upgrade_pro);
        rl_rate_app = findViewById(R.id.rl_rate_app);

        iv_open_drawer.setOnClickListener(onClickListenerNoads);
        tv_open_drawer.setOnClickListener(onClickListenerNoads);
        rl_upgrade_pro.setOnClickListener(onClickListenerNoads);
        rl_rate_app.setOnClickListener(onClickListenerNoads);

        mBottomNavigationView = findViewById(R.id.main_screen_bottom_nav_view);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tab maps to a fixed position for getFragmentByPosition. Returning true
                // marks the tab selected, while false for any other id leaves the selection as it
                // was.
                switch (item.getItemId()) {
                    case R.id.exb_bottom_bar_home:
                        switchFragment(getFragmentByPosition(0), false);
                        return true;

                    case R.id.exb_bottom_bar_dict:
                        switchFragment(getFragmentByPosition(1), false);
                        return true;

                    case R.id.exb_bottom_bar_learn_english:
                        switchFragment(getFragmentByPosition(2), false);
                        return true;
                }
                return false;
            }
        });
        // Runs after the listener is set and only changes menu titles.
        initMenu();

        ll_more_app = findViewById(R.id.ll_more_app);
        ll_more_app.setOnClickListener(onClickListenerNoads);
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        // Fragments that getInstanceState took back are already added, so they are listed too and
        // switchFragment hides them.
        for (Fragment f : new Fragment[]{mDictHubFragment, mLearnVocabFragment, mEnglishHubFragment,
                mBilingHubFragment, mIeltsTestFragment, mGrammarHubFragment, mViGrammarFragment}) {
            if (f != null) {
                mFragmentList.add(f);
            }
        }
    }

    /**
     * Trả về Vocabulary | Grammar | Listening fragment tùy theo từng ứng dụng
     */
    private Fragment getFragmentByPosition(int position) {
        // Each branch creates its fragment only while the field is still null and reuses it
        // afterwards, so a fragment restored by getInstanceState is reused rather than added
        // twice. With the appID value set in the field, 0 yields DictHubFragment, 1
        // LearnVocabFragment and 2 EnglishHubFragment. A position outside 0 to 2, or an appID no
        // branch names, falls through to the null return.
        switch (position) {
            case 0: //exb_bottom_bar_home
                if (appID.equals("com.practice.ielts.listening.test")) {
                    // Listening app
                    if (mIeltsTestFragment == null) {
                        mIeltsTestFragment = new IeltsTestFragment();
                    }
                    return mIeltsTestFragment;

                } else if (appID.equals("com.ddict.dictionary.translator.english") || appID.equals("com.translator.english.hausa.dictionary")) {
                    // Vocabulary ddict app
                    if (mDictHubFragment == null) {
                        mDictHubFragment = new DictHubFragment();
                    }
                    return mDictHubFragment;

                } else if (appID.equals("com.english.grammar.exercises.test.practice")) { // Grammar app
                    if (mGrammarHubFragment == null) {
                        mGrammarHubFragment = new GrammarHubFragment();
                    }
                    return mGrammarHubFragment;

                } else if (appID.equals("com.dictionary.learningenglish.news.touchnews")) {
                    if (mBilingHubFragment == null) {
                        mBilingHubFragment = new BilingHubFragment();
                    }
                    return mBilingHubFragment;

                } else if (appID.equals("com.english.grammar.nguphaptienganh")) {
                    if (mGrammarHubFragment == null) {
                        mGrammarHubFragment = new GrammarHubFragment();
                    }
                    return mGrammarHubFragment;
                }
                break;

            case 1: //exb_bottom_bar_dict
                if (appID.equals("com.practice.ielts.listening.test") || appID.equals("com.english.grammar.exercises.test.practice") ||
                        appID.equals("com.dictionary.learningenglish.news.touchnews") || appID.equals("com.english.grammar.nguphaptienganh")) {
                    if (mDictHubFragment == null) {
                        mDictHubFragment = new DictHubFragment();
                    }
                    return mDictHubFragment;
                } else if (appID.equals("com.ddict.dictionary.translator.english") || appID.equals("com.translator.english.hausa.dictionary")) {
                    if (mLearnVocabFragment == null) {
                        mLearnVocabFragment = new LearnVocabFragment();
                    }
                    return mLearnVocabFragment;
                }
                break;

            case 2: //exb_bottom_bar_learn_english
                // Both branches return the same EnglishHubFragment instance; they differ only in
                // which appIDs they match.
                if (appID.equals("com.practice.ielts.listening.test") || appID.equals("com.english.grammar.exercises.test.practice")) {
                    if (mEnglishHubFragment == null) {
                        mEnglishHubFragment = new EnglishHubFragment();
                    }
                    return mEnglishHubFragment;
                } else if (appID.equals("com.ddict.dictionary.translator.english") || appID.equals("com.dictionary.learningenglish.news.touchnews") ||
                        appID.equals("com.english.grammar.nguphaptienganh") || appID.equals("com.translator.english.hausa.dictionary")) {
                    if (mEnglishHubFragment == null) {
                        mEnglishHubFragment = new EnglishHubFragment();
                    }
                    return mEnglishHubFragment;
                }
                break;
        }
        return null;
    }

    /**
     * With ads on, the click is handled only from the ad-close callback, so whether and when
     * processClick runs depends on InterstitialUtils calling onAdClosed. With ads off it runs at
     * once.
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

    /**
     * Maps a view id to its action. iv_open_drawer opens the settings screen while tv_open_drawer
     * toggles the drawer, and rl_rate_app opens NewFunctionActivity. Any other id does nothing.
     */
    private void processClick(int clickedViewId) {
        switch (clickedViewId) {
            case R.id.fab_look_up:
                startActivity(new Intent(this, LookUpActivity.class));
                break;
            case R.id.iv_open_drawer:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_open_drawer:
                // Looks the drawer up again instead of using the field; both come from
                // drawer_layout.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.rl_upgrade_pro:
                startActivity(new Intent(this, PROVersionActivity.class));
                break;
            case R.id.rl_rate_app:
                startActivity(new Intent(this, NewFunctionActivity.class));
                break;
            case R.id.ll_more_app:
                // Starts from the application context, while the other cases start from the
                // activity.
                startActivity(new Intent(getApplicationContext(), MoreAppActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a cancelable exit prompt with three buttons: Yes leaves through the base back
     * handling, No dismisses, and More App opens MoreAppActivity and dismisses.
     */
    public void showExitAlertDialog(Context pContext) {
        AlertDialog.Builder builder;
        pContext.getResources().getDrawable(R.drawable.ic_school_black_24dp);
        builder = new AlertDialog.Builder(pContext);

        builder.setTitle(pContext.getString(R.string.app_name))
                .setMessage("Would you like to exit the application?");
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher_ddict_round);

        // Setting OK Button
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls the superclass directly, because calling this class's onBackPressed would
                // just show this dialog again.
                MainScreen.super.onBackPressed();
            }
        });
        // Setting Negative "NO" Button
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton("More App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(MainScreen.this, MoreAppActivity.class));
                dialog.cancel();
            }
        });
        // Showing Alert Message
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Init Bottom bar menu items
     */
    private void initMenu() {
        // Only the dict tab's title changes, and only for the two dictionary appIDs; the other
        // branches leave every title as the menu defines it. A failure such as a missing menu item
        // is logged and the menu stays as it was.
        try {
            // Caches the menu so repeat calls reuse it.
            if (mBottomNavMenu == null) {
                mBottomNavMenu = mBottomNavigationView.getMenu();
            }

            MenuItem homeItem = mBottomNavMenu.findItem(R.id.exb_bottom_bar_home);
            MenuItem dictItem = mBottomNavMenu.findItem(R.id.exb_bottom_bar_dict);
            MenuItem learnEnglishItem = mBottomNavMenu.findItem(R.id.exb_bottom_bar_learn_english);

            if (appID.equals("com.practice.ielts.listening.test")) {
                // Listening app
            } else if (appID.equals("com.english.grammar.exercises.test.practice")) {
                // Grammar app
            } else if (appID.equals("com.ddict.dictionary.translator.english") || appID.equals("com.translator.english.hausa.dictionary")) {
                // Vocabulary ddict app
                dictItem.setTitle("Vocabulary");
            }

        } catch (Exception ex) {
            Log.d(TAG, "initMenu: " + ex.getMessage());
        }
    }

    /**
     * On first launch, switches to the dictionary tab once and remembers that it was done.
     */
    private void checkDatabase() {
        try {
            // If the read or the Boolean unboxing throws, the catch logs it and no switch is
            // scheduled.
            boolean isDatabaseCreated = SharedPrefUtil.getInstance().get("key_database_creation", Boolean.class);
            if (!isDatabaseCreated) {
                // Waits 1000 ms before switching to the dict tab. The flag is written only after
                // the switch, so the switch repeats on each launch until the runnable has run.
                // onDestroy drops the runnable if the screen goes first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through the bottom-bar listener, so it shows the fragment for
                        // position 1.
                        mBottomNavigationView.setSelectedItemId(R.id.exb_bottom_bar_dict);
                        SharedPrefUtil.getInstance().put("key_database_creation", true);
                    }
                }, 1 * 1000);
            }
        } catch (Exception e) {
            Log.d(TAG, "checkDatabase - " + e.getMessage());
        }
    }

    /**
     * Starts the screen or action for the tapped drawer item, then always closes the drawer and
     * returns true so the item shows as selected; nav_home only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Nothing to open for home
        } else if (id == R.id.nav_pro_version) {
            startActivity(new Intent(this, PROVersionActivity.class));
        } else if (id == R.id.nav_share) {
            // Starts WebViewActivity and then opens the share chooser on top of it.
            startActivity(new Intent(this, WebViewActivity.class));
            shareApplication();
        } else if (id == R.id.nav_myradio) {
            try {
                // Tries the store app's market scheme first and falls back to the web address when
                // no activity handles that scheme.
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.myradio")));
            } catch (ActivityNotFoundException anfe) {
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.myradio")));
            }
        } else if (id == R.id.nav_feedback) {
            startActivity(new Intent(this, NewFunctionActivity.class));
        } else if (id == R.id.nav_privacy_policy) {
            openPrivacyPolicy();
        } else if (id == R.id.nav_terms_conditions) {
            openTermsAndConditions();
        } else if (id == R.id.nav_tutorial) {
            startActivity(new Intent(this, TutorialActivity.class));
        } else if (id == R.id.nav_favourite) {
            startActivity(new Intent(this, FavouriteActivity.class));
        } else if (id == R.id.nav_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else if (id == R.id.nav_language_setting) {
            // Runs processSearchView once the selector dialog is dismissed, however it closes.
            Dialog languageDlg = LanguageHelper.showLanguageSelectorDialog(this);
            languageDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    processSearchView();
                }
            });
        } else if (id == R.id.nav_english_hub) {
            startActivity(new Intent(this, EnglishHubActivity.class));
        } else if (id == R.id.nav_more_app) {
            startActivity(new Intent(this, MoreAppActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shares plain text with the app name as subject and a store link built from getPackageName(),
     * so the link follows the installed package rather than appID. Any exception, including no app
     * able to share, is swallowed.
     */
    private void shareApplication() {
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareText = "";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareText = shareText + "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
        } catch (Exception e) {
        }
    }

    /**
     * Opens the URL string resource with whichever app handles ACTION_VIEW; unlike
     * shareApplication, startActivity is not wrapped in a catch here.
     */
    public void openPrivacyPolicy() {
        String url = getString(R.string.privacy_policy_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Works like openPrivacyPolicy, but with the terms URL resource.
     */
    public void openTermsAndConditions() {
        String url = getString(R.string.terms_and_conditions_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Reads the stored language and keeps the trimmed part before the first hyphen, so "en-US"
     * becomes "en". A value with no hyphen, or only a trailing one, stays as read, because split
     * drops trailing empty strings.
     */
    private void processSearchView() {
        String language = new SettingDdict(this).getLanguageFromSharedPref();
        String[] splited = language.split("-");
        if (splited.length >= 2) {
            language = splited[0].trim();
        }
    }
}
