/*
 * Shows a web page, an asset file or a block of text in a BrowserFragment and lets the user look
 * up words in a floating dictionary panel. Launch extras pick the content type, falling back to a
 * URL, and the content itself. The fragment gets its text-select listener and web view client
 * before it is committed. Selected text, the floating button and the float-dict menu item all go
 * through processDict, which builds the dictionary fragment once, slides the panel in and submits
 * the query. The panel slides out through tv_close and is dragged up and down through onTouch.
 */
package com.dranovo.englishvietnamesedictionary.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dranovo.englishvietnamesedictionary.BaseActivity;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.FloatDictFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking.SpeakingRVActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AnimationHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BrowserActivity_2 extends BaseActivity implements View.OnTouchListener {
    public static final String KEY_CONTENT_TYPE = "";
    public static final String CONTENT_TYPE_URL = "url";
    public static final String CONTENT_TYPE_ASSET = "asset";
    public static final String CONTENT_TYPE_TEXT = "text";

    LinearLayout ll_dict_container;
    FrameLayout frame_dict_container;
    BrowserFragment fragment;
    View root;
    /**
     * Screen size in pixels, filled once by initDict; height places the panel at half the screen
     * on its first showing.
     */
    int height,width;
    FloatDictFragment floatDictFragment;
    /**
     * isFirstOpen lets showDict set the panel margins only on its first showing; isDictShowing
     * stops showDict and hideDict from replaying a slide when the panel is already in that state.
     */
    boolean isFirstOpen = true,isDictShowing;
    String mContentType;
    LottieAnimationView lottie_animation;
    /**
     * Kept so the same content that was handed to the fragment stays available to the activity.
     */
    String url_or_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_2);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initUI();


        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the panel with an empty query rather than a selected word.
                processDict("");
            }
        });
        AnimationHelper.animateView(this,fab, Techniques.DropOut,800,0,4000);
        AnimationHelper.animateView(this,fab,Techniques.Bounce,800,0,5000);


    }

    public static final String KEY_URL_OR_TEXT = "KEY_URL_OR_TEXT";

    public void initUI() {
        Intent intent = getIntent();
        setTitle("Tap a word to translate");
        lottie_animation = findViewById(R.id.lottie_animation);
        // A missing content-type extra falls back to CONTENT_TYPE_URL, so mContentType is never
        // null when onCreateOptionsMenu and the fragment call equals on it.
        mContentType = (intent.getStringExtra(KEY_CONTENT_TYPE) !=null ? intent.getStringExtra(KEY_CONTENT_TYPE) : CONTENT_TYPE_URL);
        url_or_content = intent.getStringExtra(KEY_URL_OR_TEXT);
        fragment = BrowserFragment.createInstance(url_or_content,mContentType);

        //set listener when any text selected
        fragment.setOnTextSelectListener(new MyWebView.onTextSelectListener() {
            @Override
            public void onTextSelect(final String selectedText) {
                // processDict creates fragments and changes views, so the selection is handed over
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        processDict(selectedText);
                    }
                });
            }
        });
        fragment.setMyWebViewClient(new MyWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading animation shows while a page loads; an exception from the animation
                // view becomes a toast instead of escaping the callback.
                try {
                    lottie_animation.playAnimation();
                    lottie_animation.setVisibility(View.VISIBLE);
                }catch (Exception ex){
                    Toast.makeText(getBaseContext(),ex.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, including pages reached through links or the search
                // box, so each new page gets the touch-handling script.
                MyWebView.addJsToHandleTouchEvent(getApplicationContext(),view);
                super.onPageFinished(view, url);
                try {
                    lottie_animation.cancelAnimation();
                    lottie_animation.setVisibility(View.GONE);
                }catch (Exception ex){
                    Toast.makeText(getBaseContext(),ex.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });


        //set fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_speaking_item,fragment).commit();

        // The panel views are looked up here; initDict, showDict, hideDict and onTouch all rely on
        // ll_dict_container.
        root = findViewById(R.id.root);
        ll_dict_container = findViewById(R.id.ll_dict_container);
        frame_dict_container = findViewById(R.id.frame_dict_container);

        //set event, custom logic
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDict();
            }
        });

    }
    /**
     * skillKey must not be null; any key not listed here gets the red fallback color.
     */
    public void changeToolbarColor(Toolbar toolbar,String skillKey){
        // For example KEY_SKILL_WRITING_T1 and KEY_SKILL_WRITING_T2 both give
        // COLOR_WRITING_PRIMARY.
        int colorRes;
        if (skillKey.equals(SpeakingRVActivity.KEY_SKILL_SPEAKING)) {
            colorRes =  SpeakingRVActivity.COLOR_SPEAKING_PRIMARY;
        } else if (skillKey.equals(SpeakingRVActivity.KEY_SKILL_WRITING_T2) || skillKey.equals(SpeakingRVActivity.KEY_SKILL_WRITING_T1)) {
            colorRes =  SpeakingRVActivity.COLOR_WRITING_PRIMARY;
        } else if (skillKey.equals(SpeakingRVActivity.KEY_SKILL_TIPS)) {
            colorRes =  SpeakingRVActivity.COLOR_TIPS_PRIMARY;
        } else {
            colorRes = R.color.md_red_400;
        }
        // The color goes in as a tint list over the toolbar's existing background rather than as a
        // new background.
        toolbar.setBackgroundTintList(ContextCompat.getColorStateList(this,colorRes));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_biling_article, menu);
        super.onCreateOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Search is hidden for asset and text content, so only URL mode can replace the page with
        // search results; the SearchView below is still configured either way.
        if (mContentType.equals(CONTENT_TYPE_ASSET)||mContentType.equals(CONTENT_TYPE_TEXT)){
            searchItem.setVisible(false);
        }

        searchView.setQueryHint("input text");
        searchView.setFocusable(true);
        // Expanded and focused straight away, so the field is ready for typing as soon as the item
        // is shown.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is URI-encoded, so cat food is sent as q=cat%20food and the fragment's
                // web view loads that results page.
                String url = "https://www.google.com/search?q="+Uri.encode(query);
                fragment.loadURL(url);
                // Returning false leaves the SearchView's own submit handling in place after the
                // page starts loading.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_float_dict:
                processDict("");
                return true;

            case R.id.action_info:
                // With ads on, the lookup screen opens only after the interstitial reports that it
                // closed; otherwise it opens at once, and both paths pass an empty KEY_WORD.
                if (MyApplication.isShowAds()) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(BrowserActivity_2.this, LookUpActivity.class);
                            intent.putExtra("KEY_WORD", "");
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(BrowserActivity_2.this, LookUpActivity.class);
                    intent.putExtra("KEY_WORD", "");
                    startActivity(intent);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initDict(){
        // Returns at once after the first build, so the dictionary fragment, screen size and drag
        // listener are set up a single time.
        if (floatDictFragment!=null)
            return;
        floatDictFragment = new FloatDictFragment();
        floatDictFragment.setTranslateCount(FloatDictFragment.TRANSLATE_SEED);
        // Committed now, so sv_float_dict exists for the first processDict call too.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_dict_container,floatDictFragment).commitNow();

        // Screen size is read here, when the panel is first built, and not read again afterwards.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Dragging works only on the panel container, through this activity's onTouch.
        ll_dict_container.setOnTouchListener(this);
    }

    public void showDict(){

        if (isFirstOpen){
            // On the first showing the panel sits at the left edge with its top at half the
            // screen, e.g. a 1920-pixel-high screen gives topMargin 960; later showings keep the
            // last dragged position.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ll_dict_container.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = height/2;
            layoutParams.bottomMargin = 0;
            ll_dict_container.setLayoutParams(layoutParams);
            isFirstOpen = false;
        }

        if (!isDictShowing){
            // The slide-in plays only when the panel is hidden; hideDict leaves the margins alone,
            // so the panel comes back where it was.
            YoYo.with(Techniques.SlideInUp)
                    .duration(500)
                    .repeat(0)
                    .playOn(ll_dict_container);

            isDictShowing = true;
        }

    }
    public void hideDict(){
        if (isDictShowing){
            // The slide-out plays only when the panel is shown, so tapping close a second time
            // does nothing.
            YoYo.with(Techniques.SlideOutDown)
                    .duration(500)
                    .repeat(0)
                    .playOn(ll_dict_container);
            isDictShowing = false;
        }
    }

    public void processDict(String query){
        // Lazily builds the panel on the first request, then shows it every time, even when the
        // query is empty.
        if (floatDictFragment==null)
            initDict();
        showDict();
        // The fragment's search view exists once initDict has run; the null check is only a guard.
        if (floatDictFragment!=null&&floatDictFragment.sv_float_dict!=null) {
            floatDictFragment.sv_float_dict.setFocusable(true);
            // query must not be null, since it is trimmed; the second argument submits at once,
            // e.g. "  word " is searched as "word".
            floatDictFragment.sv_float_dict.setQuery(query.trim(), true);
        }
    }

    /**
     * Offset between the finger and the panel's margins, taken on ACTION_DOWN and held for the
     * rest of the drag.
     */
    int _xDelta = 0,_yDelta = 0;
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        // Masking drops the pointer-index bits, so multi-touch actions still match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                CoordinatorLayout.LayoutParams lParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                // Example: a touch at rawY 1200 with topMargin 960 stores 240; moving to 1300 then
                // sets topMargin 1060, so the panel follows the finger without jumping.
                _xDelta = X - lParams.leftMargin;
                _yDelta = Y - lParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // only vertical dragging is applied
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = Y - _yDelta;
                view.setLayoutParams(layoutParams);
                break;
        }
        // Returning true takes every event, so the container keeps receiving the rest of the
        // gesture.
        root.invalidate();
        return true;
    }

}
