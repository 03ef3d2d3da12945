/*
 * Runs the dictionary home screen: it opens the dictionary database in the background behind a
 * progress dialog, fills the word-pair and idiom Room databases from asset text files when they
 * hold too few rows, wires the feature cards and two search boxes, and shows a native ad when ads
 * are on. Typing in the main search box starts a SearchSuggestion task on each change, and its
 * cursor fills the suggestion list. Submitting a query or picking a suggestion goes through
 * searchWord, showAdmob and processClick, which opens LookUpActivity with currentWord. A card
 * click only stores its view id in clickedViewId, and processClick acts on that id either at once
 * or after the shared interstitial closes. The host activity must implement ISwitchFragment and
 * extend BaseActivity, because both casts are made.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.DashboardFragment;
import com.dranovo.englishvietnamesedictionary.FavouriteActivity;
import com.dranovo.englishvietnamesedictionary.HistoryActivity;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.NewFunctionActivity;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.RandomWordActivity;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.model.SettingModel;
import com.dranovo.englishvietnamesedictionary.myfragment.ListeningWebsiteFragment;
import com.dranovo.englishvietnamesedictionary.myfragment.NativeAdsFragment;
import com.dranovo.englishvietnamesedictionary.myfragment.NewsWebsiteFragment;
import com.dranovo.englishvietnamesedictionary.myfragment.ReadingWebsiteFragment;
import com.dranovo.englishvietnamesedictionary.myfragment.WatchingWebsiteFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_hub.GrammarHubFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.EnglishHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.GrammarFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.IdiomActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.RandomIdiomFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.Idiom;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.IdiomDatabase;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.more_app.MoreAppFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.vietnam.HeadlinesFragmentBase;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.vietnam.NewsFragmentBase;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.RandomWordpairFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.WordPairActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPairDatabase;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.LanguageHelper;
import com.dranovo.englishvietnamesedictionary.utility.MyConstant;
import com.dranovo.englishvietnamesedictionary.utility.MyDatabaseHelper;
import com.dranovo.englishvietnamesedictionary.utility.NativeAdHelper;
import com.dranovo.englishvietnamesedictionary.utility.SettingDdict;
import com.dranovo.englishvietnamesedictionary.utility.WordSuggestionCursorAdapter;
import com.dranovo.englishvietnamesedictionary.utility.noti.AlarmReceiver;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class DictHubFragment extends Fragment{

    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial for the smart browser search only; its close listener opens the browser with
     * smart_browser_searching_text and then requests the next ad.
     */
    private InterstitialAd mBrowserInterstitialAd;
    private AdView mAdView;
    private Menu menu;
    ListView search_suggest_lv;
    View.OnClickListener onClickListener;
    /**
     * Holds the id that processClick will act on; set by card clicks, the academic dictionary
     * label and searchWord, which stores R.id.fab.
     */
    private int clickedViewId;
    FloatingActionButton fab;
    LinearLayout ll_home_header;
    /**
     * Read from MyApplication when the class loads, then read again in onCreateView and onResume,
     * so a change in the ad setting shows on the next resume.
     */
    public static boolean IS_SHOW_AD = MyApplication.isShowAds();

    public static SettingModel settingModel = new SettingModel(false);

    ISwitchFragment mISwitchFragment;

    RandomIdiomFragment randomIdiomFragment;
    RandomWordpairFragment randomWordpairFragment;
    TextView tv_vocabulary, tv_favourite, tv_history;
    TextView tv_academic_dict;
    /**
     * Reassigned by each SearchSuggestion task and by createDBTableAndFillData; onDestroy closes
     * whichever database and cursor were stored last.
     */
    private SQLiteDatabase db;
    private Cursor cursor;
    public SearchView searchView;
    public SearchView searchview_smart_browser;
    /**
     * Mode string other screens can read. It is reset to "Eng_Span" on create, on resume and in
     * searchWord, and processClick sets "idioms_dict" or "Span_Eng" just before starting
     * LookUpActivity.
     */
    public static String DICT_MODE = "Eng_Span";
    /**
     * Caps both suggestion queries, so at most 11 rows appear in the list.
     */
    public static int ROW_COUNT = 11;
    private static boolean isInputWordFromMeaning = false;

    // Database
    private String tableName;
    private String tableName_History;

    View root;

    NativeAdHelper nativeAdHelper;
    public SettingDdict settingDdict;
    private LinearLayout dictmode2_cardview, smart_browser_cardview, idioms_cardview;
    private CardView history_cardview, favourite_cardview, random_word_cardview, more_app_cardview;
    private CardView touch_news_cardview;
    DashboardFragment dashboardFragment;
    private GrammarFragment grammarFragment;
    private CardView new_function_cardview;
    private CardView learning_source_cardview, idiom_common_cardview, wordpair_cardview, upgrade_pro_cardview;
    private CardView news_rss_cardview;

    private MoreAppFragment moreAppFragment;
    private NativeAdsFragment nativeAdsFragment;

    /**
     * Takes MainScreen's simple name, so log lines from this fragment carry that tag.
     */
    private String TAG = MainScreen.class.getSimpleName();
    /**
     * Word handed to LookUpActivity as KEY_WORD; searchWord sets it and the second-mode card
     * clears it.
     */
    private String currentWord = "";
    /**
     * Query text for the browser, set on submit and URL-encoded when the browser intent is built.
     */
    public String smart_browser_searching_text = "";
    Context mContext;
    private GrammarHubFragment grammarHubFragment;
    private NewsWebsiteFragment newsMagazineFragment, liveRadioFragment, liveTVFragment, talkShowsFragment;
    private ReadingWebsiteFragment readingWebsiteFragment;
    private ListeningWebsiteFragment listeningWebsiteFragment;
    private WatchingWebsiteFragment watchingWebsiteFragment;
    private HeadlinesFragmentBase headlinesFragmentWorld;
    private NewsFragmentBase newsFragmentBase;
    /**
     * Set true just before a picked suggestion is written into the search box, so the change
     * callback skips a new query, and set false again on submit.
     */
    public boolean isSelectWordFromSuggestList = false;
    /**
     * True from the start of ExtractDataAsync's dialog until it is dismissed.
     */
    private boolean isExtractingData = false;
    public static boolean IS_DICT_DATA_LOADED = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host does not implement ISwitchFragment; later code
        // also casts this reference to Activity and BaseActivity.
        mISwitchFragment = (ISwitchFragment)activity;
    }

    public DictHubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_dictionary, container, false);
        // Context cached for the whole view lifetime; every intent, database helper and asset read
        // in the fragment uses it.
        mContext = getContext();
        IS_SHOW_AD = MyApplication.isShowAds();
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        // declare the toolbar
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // set the toolbar as the actionbar
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        // Every card shares this listener. It only records the clicked id and defers navigation to
        // showAdmob, so the screen opens after the interstitial closes. Because clickedViewId is a
        // single field, the last click before the ad closes is the one carried out.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedViewId = v.getId();
                showAdmob();
            }
        };
        // Load setting about number of times run app
        settingDdict = new SettingDdict(mContext);
        // The count is read before the increment below, so a stored 4 becomes 5 for this launch.
        int countTimesOpenApp = settingDdict.getOpenAppCountFromSharedPref();

        // Extract data to database with AsyntTask
        new ExtractDataAsync(mContext, NOTICE_EXTRACT_DATA, true).execute(new String[]{""});

        // The first time appear
        DICT_MODE = "Eng_Span";
        // Table names must be chosen before initializeUI attaches the search listener whose
        // suggestion queries use them.
        processDictMode();

        // The smart browser search submits through mBrowserInterstitialAd, so it is made first.
        initBrowserInterstitial();
        // initializeUI runs after the browser interstitial exists, since its browser search submit
        // calls showBrowserInterstitial.
        initializeUI();
        // Create RoomDB
        createRoomDb();

        // Save numver of times open app
        settingDdict.putOpenCountToSharedPref(countTimesOpenApp+1);

        // Load ads
        if(IS_SHOW_AD) {
            // The returned ad is stored so onDestroy can release it.
            loadNativeAds();
        }

        // Show select language
        if(settingDdict.getLanguageFromSharedPref() == "") {
            Dialog dialog = LanguageHelper.showLanguageSelectorDialog(mContext);
            // Once the user leaves the language dialog, the search hint is rebuilt from the newly
            // stored language.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    processSearchView();
                }
            });
        }

        // Alarm for setting daily
        AlarmReceiver.setAlarmForDailyNoti();

        return root;
    }

    /**
     * The stored language is split on "-" and the first part names the target language. For
     * example, "French-English" gives the hint "English to French"; a value with no dash leaves
     * targetLanguage as "English".
     */
    private void processSearchView() {
        String[] twoLanguageNameList = new SettingDdict(mContext).getLanguageFromSharedPref().split("-");
        String targetLanguage = "English";
        if(twoLanguageNameList.length >= 2) {
            // Only the part before the first dash is used, with its spaces trimmed.
            targetLanguage = twoLanguageNameList[0].trim();
        }
        String searchHint = "English to " + targetLanguage;
        if(searchView != null) searchView.setQueryHint(searchHint);
    }

    /**
     * This reads MainScreen's DICT_MODE, not the field of the same name in this class.
     * "Eng_Span" selects tb_en_vi with tb_word_history; any other value selects tb_vi_en with
     * tb_word_history_2.
     */
    private void processDictMode() {

        if(MainScreen.DICT_MODE == "Eng_Span") {
            // If mode is English-other language
            tableName = "tb_en_vi";
            tableName_History = "tb_word_history";
        } else {
            tableName = "tb_vi_en";
            tableName_History = "tb_word_history_2";
        }
    }

    private void requestPermission(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions((Activity) mISwitchFragment, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        }
    }

    private void copyAssets() {
        AssetManager assetManager = mContext.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        for(String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(filename);
                File outFile = new File(Environment.getExternalStorageDirectory(), "assets_test");
                if (!outFile.exists()){
                    outFile.mkdirs();
                }
                File sd = Environment.getExternalStorageDirectory();
                String DB_PATH = sd.getAbsolutePath() + "/assets_test";

                File f = new File(sd, DB_PATH);
                if(!f.exists()) {
                    f.mkdirs();
                }

                File file = new File(DB_PATH, filename);
                out = new FileOutputStream(file);
                copyFile(in, out);
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            }
        }
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    private void manageProject() {
    }

    @Override
    public void onResume() {
        super.onResume();
        IS_SHOW_AD = MyApplication.isShowAds();
        // This only ever hides the ad frame; nothing here makes it visible again once it is gone.
        FrameLayout admob_container = root.findViewById(R.id.frame_native_ads);
        if(!IS_SHOW_AD) {
            admob_container.setVisibility(View.GONE);
        }

        try {
            if (mAdView != null) {
                mAdView.resume();
            }
            // Puts the mode back after LookUpActivity was opened in "idioms_dict" or "Span_Eng"
            // mode, so the next search from this screen is English-first.
            DICT_MODE = "Eng_Span";

        } catch (Exception ex) {}

        // Change display language
        processSearchView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }

        if (nativeAdHelper != null) {
            nativeAdHelper.destroy();
        }

        if (destroyableNativeAd != null) {
            destroyableNativeAd.destroy();
        }

        try {
            // If no suggestion query ever ran, cursor and db are still null, and the empty catch
            // absorbs the resulting exception so super.onDestroy still runs.
            cursor.close();
            db.close();
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    private void initAdmob() {
        mInterstitialAd = new InterstitialAd(mContext);

        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial01));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                processClick(clickedViewId);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * With ads on, navigation happens only inside the shared interstitial's close callback. With
     * ads off it happens at once. Either way processClick receives the id held in clickedViewId.
     */
    private void showAdmob() {
        if (IS_SHOW_AD) {
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // Start the activity after interstitial close...
                    processClick(clickedViewId);
                }
            });

        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            processClick(clickedViewId);
        }
    }

    /**
     * Turns a stored view id into an activity start; an id matching no case does nothing.
     */
    private void processClick(int id) {
        Intent intent;
        switch (id) {

            case R.id.learning_source_cardview:
                startActivity(new Intent(mContext, EnglishHubActivity.class));
                break;
            case R.id.smart_browser_cardview:
                smart_browser_searching_text = getString(R.string.message_smart_browser);
                smart_browser_searching_text = "";

                intent = new Intent(mContext, BrowserActivity_2.class);
                intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, "https://www.google.com/search?q=" + smart_browser_searching_text);
                startActivity(intent);
                break;
            case R.id.idioms_cardview:
                // LookUpActivity opens in idiom mode; onResume sets the mode back to "Eng_Span"
                // when the user returns.
                DICT_MODE = "idioms_dict";
                startActivity(new Intent(mContext, LookUpActivity.class));
                break;
            case R.id.tv_vocabulary:
                startActivity(new Intent(mContext, VocabHubActivity.class));
                break;

            case R.id.dictmode2_cardview:
                DICT_MODE = "Span_Eng";

                // The word is cleared so the lookup screen opens with an empty KEY_WORD in the
                // reverse mode.
                currentWord = "";
                intent = new Intent(mContext, LookUpActivity.class);
                intent.putExtra("KEY_WORD", currentWord);
                startActivity(intent);
                break;

            case R.id.wordpair_cardview:
                startActivity(new Intent(mContext, WordPairActivity.class));
                break;
            case R.id.idiom_common_cardview:
                startActivity(new Intent(mContext, IdiomActivity.class));
                break;
            // Also reached from searchWord, which stores R.id.fab, so every submitted search ends
            // here with currentWord as KEY_WORD.
            case R.id.fab:
                intent = new Intent(mContext, LookUpActivity.class);
                intent.putExtra("KEY_WORD", currentWord);
                startActivity(intent);
                break;
            case R.id.news_rss_cardview:
                startActivity(new Intent(mContext, NewsRSSActivity.class));
                break;

            case R.id.random_word_cardview:
                startActivity(new Intent(mContext, RandomWordActivity.class));
                break;

            case R.id.favourite_cardview:
            case R.id.tv_favourite:
                startActivity(new Intent(mContext, FavouriteActivity.class));
                break;
            // Opens the lookup screen without a KEY_WORD extra, unlike the fab case.
            case R.id.tv_academic_dict:
                startActivity(new Intent(mContext, LookUpActivity.class));
                break;
            case R.id.history_cardview:
            case R.id.tv_history:
                startActivity(new Intent(mContext, HistoryActivity.class));
                break;
            case R.id.frame_random_idiom:
                intent = new Intent(mContext, IdiomActivity.class);
                // Orders are stored as 1-based numeric strings, so order "7" becomes list position
                // 6; it relies on the child fragment having set mIdiom.
                intent.putExtra(IdiomActivity.KEY_POSITION, Integer.valueOf(randomIdiomFragment.mIdiom.order)-1);
                startActivity(intent);
                break;
            case R.id.frame_random_wordpair:
                intent = new Intent(mContext, WordPairActivity.class);
                // Same 1-based to 0-based step as the idiom case, for example order "12" gives
                // position 11.
                intent.putExtra(WordPairActivity.KEY_POSITION, Integer.valueOf(randomWordpairFragment.wordPair.order)-1);
                startActivity(intent);
                break;
        }
    }

    private void initBrowserInterstitial() {
        mBrowserInterstitialAd = new InterstitialAd(mContext);

        mBrowserInterstitialAd.setAdUnitId(getString(R.string.Interstitial01));

        mBrowserInterstitialAd.loadAd(new AdRequest.Builder().build());
        mBrowserInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // searching text in browser activity
                Intent intent = new Intent(mContext, BrowserActivity_2.class);
                // Uri.encode escapes the query, so "make up" becomes "make%20up" in the search
                // URL.
                intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, "https://www.google.com/search?q=" + Uri.encode(smart_browser_searching_text));
                startActivity(intent);
                // Load the next interstitial.
                mBrowserInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * If the ad is loaded, the browser opens from the close callback set in
     * initBrowserInterstitial. Otherwise it opens now and another ad is requested.
     */
    private void showBrowserInterstitial() {
        if (IS_SHOW_AD && mBrowserInterstitialAd.isLoaded()) {
            mBrowserInterstitialAd.show();
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            // searching text in browser activity

            // Start intent BrowserActivity
            Intent intent = new Intent(mContext, BrowserActivity_2.class);
            intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, "https://www.google.com/search?q=" + Uri.encode(smart_browser_searching_text));
            startActivity(intent);

            // Load the next interstitial
            mBrowserInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    //Method for initialize UI
    public void initializeUI() {
        //floating button
        fab = root.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text goes in untrimmed, while a keyboard submit is trimmed first.
                String searchInput = searchView.getQuery().toString();
                searchWord(searchInput);
            }
        });

        searchView = root.findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A picked suggestion calls setQuery with submit, which fires onQueryTextChange
                // while the flag is still true, so no new query starts, and then this submit,
                // which clears the flag before searchWord.
                isSelectWordFromSuggestList = false;
                searchWord(query.trim());
                return true;  // Consumir el evento
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A word chosen from the list is looked up at once; it starts no new suggestion query.
                if (!isSelectWordFromSuggestList) new SearchSuggestion().execute(newText);
                return false; // Do not consume the event
            }
        });

        // Context.getColor(int) exists only from API 23, so older devices keep the default text
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // for > API 23
            TextView textView = searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(getActivity().getColor(R.color.color_oneui_text_secondary));
        }


        ImageView searchButton = searchView.findViewById(R.id.search_button);

        // Assumes current activity is the searchable activity
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        ComponentName componentName = new ComponentName(getContext(), MainScreen.class);
        // Search configuration comes from the MainScreen activity's searchable metadata, not from
        // this fragment.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));

        search_suggest_lv = root.findViewById(R.id.search_suggest_lv);
        // The list stays hidden until the first suggestion result arrives, and searchWord hides it
        // again.
        search_suggest_lv.setVisibility(View.GONE);

        dictmode2_cardview = root.findViewById(R.id.dictmode2_cardview);
        history_cardview = root.findViewById(R.id.history_cardview);
        favourite_cardview = root.findViewById(R.id.favourite_cardview);
        random_word_cardview = root.findViewById(R.id.random_word_cardview);
        smart_browser_cardview = root.findViewById(R.id.smart_browser_cardview);
        new_function_cardview = root.findViewById(R.id.new_function_cardview);
        idioms_cardview = root.findViewById(R.id.idioms_cardview);
        wordpair_cardview = root.findViewById(R.id.wordpair_cardview);
        idiom_common_cardview = root.findViewById(R.id.idiom_common_cardview);
        news_rss_cardview = root.findViewById(R.id.news_rss_cardview);
        learning_source_cardview = root.findViewById(R.id.learning_source_cardview);
        upgrade_pro_cardview = root.findViewById(R.id.upgrade_pro_cardview);
        more_app_cardview = root.findViewById(R.id.more_app_cardview);

        dictmode2_cardview.setOnClickListener(onClickListener);
        smart_browser_cardview.setOnClickListener(onClickListener);
        idioms_cardview.setOnClickListener(onClickListener);
        history_cardview.setOnClickListener(onClickListener);
        favourite_cardview.setOnClickListener(onClickListener);
        random_word_cardview.setOnClickListener(onClickListener);
        wordpair_cardview.setOnClickListener(onClickListener);
        idiom_common_cardview.setOnClickListener(onClickListener);
        news_rss_cardview.setOnClickListener(onClickListener);
        learning_source_cardview.setOnClickListener(onClickListener);

        searchview_smart_browser = root.findViewById(R.id.searchview_smart_browser);
        // When the layout has no such view, a detached SearchView is created so the calls below
        // still work, though nothing on screen shows it.
        if(searchview_smart_browser == null ) {
            searchview_smart_browser = new SearchView(mContext);
        }

        searchview_smart_browser.setQueryHint(getString(R.string.hint_smart_browser));
        searchview_smart_browser.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                smart_browser_searching_text = query;
                // Ads
                showBrowserInterstitial();
                return false; // Do not consume the event
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false; // Do not consume the event
            }
        });

        root.findViewById(R.id.frame_random_idiom).setOnClickListener(onClickListener);
        root.findViewById(R.id.frame_random_wordpair).setOnClickListener(onClickListener);

        // getIdentifier returns 0 if the platform id is missing, findViewById then gives null, and
        // the background change is skipped.
        int searchPlateId = searchview_smart_browser.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = searchview_smart_browser.findViewById(searchPlateId);
        if(searchPlate != null) {
            searchPlate.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if( searchview_smart_browser != null ) {
            searchview_smart_browser.setFocusable(false);
            // Expanded but not focused, so the box shows its hint without raising the keyboard.
            searchview_smart_browser.setIconified(false);
            searchview_smart_browser.clearFocus();
        }

        tv_favourite = root.findViewById(R.id.tv_favourite);
        tv_history = root.findViewById(R.id.tv_history);
        tv_vocabulary = root.findViewById(R.id.tv_vocabulary);

        tv_favourite.setOnClickListener(onClickListener);
        tv_history.setOnClickListener(onClickListener);
        tv_vocabulary.setOnClickListener(onClickListener);
        ll_home_header = root.findViewById(R.id.ll_home_header);
        if(ll_home_header != null) {
            ll_home_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open or close navigation drawer
                    DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    } else {
                        drawer.openDrawer(GravityCompat.START);
                    }

                }
            });
        }

        tv_academic_dict = root.findViewById(R.id.tv_academic_dict);
        if(tv_academic_dict != null) {
            tv_academic_dict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the same ad gate as the shared card listener, and processClick
                    // opens LookUpActivity.
                    clickedViewId = view.getId();
                    showAdmob();
                }
            });
        }

        // Add child fragment
        addFragment();

        // Manage project
        manageProject();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_dictionary_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items open their screens at once, with no interstitial, unlike the cards.
        switch (item.getItemId()) {

            case R.id.action_q_n_a:
                startActivity(new Intent(mContext, NewFunctionActivity.class));
                return true;
            case R.id.action_pro_version:
                startActivity(new Intent(mContext, PROVersionActivity.class));
                return true;
            case R.id.action_more_app:
                startActivity(new Intent(mContext, MoreAppActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Method for add fragment
    protected void addFragment() {
        // Create random idiom and random word pair fragments
        randomIdiomFragment = new RandomIdiomFragment();
        randomWordpairFragment = new RandomWordpairFragment();

        // The transaction uses the activity's fragment manager with containers from this view, and
        // replace swaps out any fragment already in them each time the view is built.
        FragmentTransaction transaction = ((BaseActivity) mISwitchFragment).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_random_idiom, randomIdiomFragment);
        transaction.replace(R.id.frame_random_wordpair, randomWordpairFragment);
        transaction.commit();
    }

    private void createRoomDb() {
        WordPairDatabase wordpairDatabase = WordPairDatabase.getInstance(mContext);
        // Word pairs are seeded only when the table is empty, while idioms are seeded again
        // whenever fewer than 255 rows are present.
        if(wordpairDatabase.wordPairDao().getWordPairList().size() <= 0) {
            createDatabase(wordpairDatabase);
        }

        IdiomDatabase idiomDatabase = IdiomDatabase.getInstance(mContext);
        if(idiomDatabase.idiomDao().getIdiomList().size() < 255) {
            createDatabase_Idiom(idiomDatabase);
        }
    }

    // Create DB from CSV file

    //Method for create database
    public void createDatabase(WordPairDatabase wordpairDatabase) {
        // The counter rises only for accepted lines, so orders run 1, 2, 3 with no gaps even when
        // short lines are skipped.
        int id = 0;
        try {
            InputStream inputStream = mContext.getAssets().open("confusingwordpairs.txt");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(inputStream));
            String line;

            WordPair wordPair;
            while ((line = in.readLine()) != null) {
                // Expected layout is
                // word1;pron1;type1;meaning1;example1;word2;pron2;type2;meaning2;example2, and a
                // line with fewer than ten fields is ignored.
                String[] data = line.split(";");

                if (data.length >= 10) {
                    id++;
                    wordPair = new WordPair();
                    wordPair.order = String.valueOf(id);
                    wordPair.word1 = data[0].trim();
                    // Pronunciations are stored as read, without trimming, unlike the other
                    // fields.
                    wordPair.pronunc1 = data[1];
                    wordPair.type1 = data[2].trim();
                    wordPair.meaning1 = data[3].trim();
                    wordPair.example1 = data[4].trim();

                    wordPair.word2 = data[5].trim();
                    wordPair.pronunc2 = data[6];
                    wordPair.type2 = data[7].trim();
                    wordPair.meaning2 = data[8].trim();
                    wordPair.example2 = data[9].trim();

                    wordPair.status = "NEED TO LEARN";

                    // Each row is inserted on its own, so an IOException partway through keeps the
                    // rows already inserted and only logs the trace.
                    wordpairDatabase.wordPairDao().insertWordPair(wordPair);
                }

            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //Method for create database
    public void createDatabase_Idiom(IdiomDatabase idiomDatabase) {
        int id = 0;
        try {
            InputStream inputStream = mContext.getAssets().open("common_idioms.txt");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(inputStream));
            String line;

            // Remembers the trimmed idiom texts already inserted in this pass, so a repeated idiom
            // is skipped and takes no id.
            List<String> idiomList = new ArrayList<>();
            Idiom idiom;
            while ((line = in.readLine()) != null) {
                String[] data = line.split(";");

                // For example, two lines starting "break the ice" give one row; the second needs
                // no id and the next new idiom takes the following number.
                if (data.length >= 5 && !idiomList.contains(data[0].trim())) {
                    id++;
                    idiom = new Idiom();
                    // id and order share the same counter value, and processClick later turns
                    // order back into a position by subtracting 1.
                    idiom.id = id;
                    idiom.order = String.valueOf(id);
                    idiom.idiom = data[0].trim();
                    idiom.en_meaning = data[1].trim();
                    idiom.vi_meaning = data[2].trim();
                    idiom.example = data[3].trim();
                    idiom.context_use = data[4].trim();

                    idiom.status = "NEED TO LEARN";

                    idiomDatabase.idiomDao().insertIdiom(idiom);
                    idiomList.add(idiom.idiom);
                }

            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Kept so onDestroy can release the native ad.
     */
    UnifiedNativeAd destroyableNativeAd = null;
    private void loadNativeAds() {
        //Load Native Ads
        try {
            FrameLayout flNativeAds = root.findViewById(R.id.frame_native_ads);
            // Any exception from the ad helper is swallowed, so a missing frame or failed ad
            // leaves the screen without an ad rather than crashing.
            destroyableNativeAd = NativeAdsUtils.getSharedInstance().showNativeAds(flNativeAds, NativeAdsUtils.ENativeAdsType.NORMAL);

        } catch (Exception ex) {}
    }

    private void loadWebsiteData() {
        FragmentTransaction transaction = ((BaseActivity) mISwitchFragment).getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commitAllowingStateLoss();
    }

    //Method for search a word
    public void searchWord(String input) {
        // Hiding the list first keeps stale suggestions off screen when the user returns from the
        // lookup.
        search_suggest_lv.setVisibility(View.GONE);

        currentWord = input;
        DICT_MODE = "Eng_Span";

        // Uses the fab's id so processClick opens LookUpActivity with KEY_WORD set to the searched
        // text.
        clickedViewId = R.id.fab;
        showAdmob();
    }

    // Task for extracting dictionary data to database
    public class ExtractDataAsync extends AsyncTask<String, String, String> {
        private String message;
        private Context context;
        private ProgressDialog progressDialog;
        private boolean isUsingMyDatabaseHelper;

        public ExtractDataAsync(Context context, String message, boolean isUsingMyDatabaseHelper) {
            this.context = context;
            this.isUsingMyDatabaseHelper = isUsingMyDatabaseHelper;
            this.message = message;
        }

        @Override
        protected void onPreExecute() {
            Log.e(TAG, "onPreExecute(): show progressDialog");
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setIcon(R.mipmap.ic_launcher_ddict_round);
            progressDialog.setMessage(message);
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled by back or outside touch, so the screen stays blocked
            // until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            isExtractingData = true;
        }

        @Override
        protected String doInBackground(String... strings) {
            Log.e(TAG, "doInBackground(): getReadableDatabase();");

            if(isUsingMyDatabaseHelper) {
                MyDatabaseHelper myDbHelper = new MyDatabaseHelper(mContext);
                myDbHelper.getReadableDatabase();
                myDbHelper.close();
            } else {
                String dictName = new SettingDdict(mContext).getLanguageFromSharedPref();
                // The stored language key picks the file name from ENGLISH_TO_X_DICT and also
                // serves as the table name.
                String fileName = MyConstant.ENGLISH_TO_X_DICT.get(dictName);
                String tblName = dictName;

                createDBTableAndFillData(tblName, fileName);
            }

            // The result string only signals completion; onPostExecute does not read it.
            return "finish";
        }

        @Override
        protected void onPostExecute(String output) {
            Log.e(TAG, "onPostExecute(): progressDialog.dismiss()");
            progressDialog.dismiss();
            isExtractingData = false;

            loadWebsiteData();
        }
    }

    /**
     * Runs for each text change, opening a fresh helper and storing the database and cursor in the
     * fragment's fields.
     */
    private class SearchSuggestion extends AsyncTask<String, Void, Cursor> {
        @Override
        protected Cursor doInBackground(String... inputs) {
            String word = inputs[0];
            SQLiteOpenHelper dbHelper = new MyDatabaseHelper(mContext);
            db = dbHelper.getReadableDatabase();
            // Empty input shows the most recent history: dictionary rows joined to history rows by
            // LOOKUP_WORD_ID, newest history _id first, limited to ROW_COUNT.
            if(word.equals("")) {
                cursor = db.rawQuery("SELECT " + "WORD" + ", " + "MEANING" + ", " + "FAVOURITE" + ", " + tableName_History + "._id FROM " + tableName +
                        " INNER JOIN " + tableName_History + " on " + tableName + "._id = " + tableName_History + ".LOOKUP_WORD_ID ORDER BY " + tableName_History + "._id DESC LIMIT " + ROW_COUNT, null);
            } else {
                try {
                    // The typed text is bound as a parameter with a trailing wildcard, so "app"
                    // matches words that begin with "app", up to ROW_COUNT rows.
                    cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE WORD LIKE ? LIMIT " + ROW_COUNT, new String[]{word + "%"});
                } catch (Exception ex) {
                }
            }
            return cursor;
        }
        @Override
        protected void onPostExecute(Cursor cursor) {
            // A new adapter is built for every result, so the list always shows the latest
            // finished query.
            WordSuggestionCursorAdapter adapter = new WordSuggestionCursorAdapter(mContext, cursor);
            search_suggest_lv.setAdapter(adapter);
            search_suggest_lv.setVisibility(View.VISIBLE);

            adapter.setListener( new WordSuggestionCursorAdapter.MyListener() {
                @Override
                public void onClick(String word) {
                    isSelectWordFromSuggestList = true;
                    // submit=true sends the word through onQueryTextSubmit, which starts the
                    // lookup.
                    searchView.setQuery(word, true);
                }
            });

            super.onPostExecute(cursor);
        }
    }

    /**
     * Message for the blocking dialog shown while onCreateView's extraction task runs.
     */
    private static final String NOTICE_EXTRACT_DATA = "Please wait, extracting dictionary data.....\n" +
            "\n\u2714 Needed memory: 80 MB" +
            "\n\u2714 Extraction time: up to 90 seconds" +
            "\n\nIf error occurs, please re-install the app";

    // Method for showing choose language dialog
    public void showSelectLanguageDialog(Activity activity) {
        Set<String> set = MyConstant.ENGLISH_TO_X_DICT.keySet();
        // Keys of ENGLISH_TO_X_DICT become the choices, sorted A to Z.
        final String[] languages = set.toArray(new String[set.size()]);

        // Sort languages according to A-Z by the first letter
        Arrays.sort(languages);

        // Dialog show in first time
        final Dialog dialog = new Dialog(activity);
        // Not cancelable, so only picking a language or pressing Cancel closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_listview);
        Button btn_dialog_cancel = dialog.findViewById(R.id.btn_dialog_cancel);

        ListView lv = dialog.findViewById(R.id.listview);
        lv.setAdapter(new ArrayAdapter<String>(mContext, R.layout.list_item, R.id.tv, languages));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Toast.makeText(mContext, "You selected " + languages[i], Toast.LENGTH_SHORT).show();
                // The choice is stored before the task starts, because ExtractDataAsync reads the
                // language from shared preferences when run with false.
                settingDdict.putLanguageToSharedPref(languages[i]);

                String languageName = new SettingDdict(mContext).getLanguageFromSharedPref();
                String fileName = MyConstant.ENGLISH_TO_X_DICT.get(languageName);

                new ExtractDataAsync(mContext, "Extracting data: " + languageName,false).execute(new String[]{""});

                dialog.dismiss();
            }
        });

        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Shows the value stored before this dialog opens, not the language about to be chosen.
        Toast.makeText(mContext, "Language in SharedPref: " +
                settingDdict.getLanguageFromSharedPref(), Toast.LENGTH_LONG).show();

        dialog.show();

    }

    /**
     * create and fill data to table
     * @param tblName - table name
     */
    public void createDBTableAndFillData(String tblName, String fileTxt) {

        Log.d(TAG, "createDBTableAndFillData: tblName - " + tblName + ", fileTxt: " + fileTxt);
        MyDatabaseHelper myDbHelper = new MyDatabaseHelper(mContext);
        db = myDbHelper.getWritableDatabase();

        if(tblName != "") {
            // A table is built and filled only when sqlite_master has no table of that name, so an
            // existing table is left as it is.
            if (!isTableExists(db, tblName, true)) {
                db.execSQL("DROP TABLE IF EXISTS '" + tblName + "'");
                // Every language table has this same layout with WORD, MEANING and FAVOURITE
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + tblName + " " +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "WORD TEXT, MEANING TEXT, FAVOURITE TEXT);");
                // fill data to the dictionary table
                Log.d(TAG, "loadDataFromTxtFile: " + fileTxt);
                new MyDatabaseHelper(mContext).
                        loadDataFromTxtFile(db, tblName, fileTxt);
            }
        }

    }

    /**
     * check table exists
     * @param tblName - table name
     */
    public boolean isTableExists(SQLiteDatabase db, String tblName, boolean openDbIfNot) {
        // Looks the name up in sqlite_master with a bound argument; a match returns true and the
        // cursor is closed on both paths.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tblName)});
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    private void shareApplication() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, getString(R.string.app_name)));
        }
        catch(Exception e) {
        }
    }

    public void openPrivacyPolicy(){
        String url = getString(R.string.privacy_policy_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Uri.parse takes the URL from string resources, and startActivity throws
        // ActivityNotFoundException if no app can view it.
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void openTermsAndConditions(){
        String url = getString(R.string.terms_and_conditions_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void changeSearchViewApperance(SearchView searchView) {
    }


}
