/*
 * Builds the grammar hub screen: a fragment that inflates one of two layouts, wires seven tiles to
 * one shared click listener and opens a learning screen for whichever tile is tapped. Taps flow
 * from the listener to showAdmob and then to processClick, which maps the view id to an activity.
 * When ads are enabled, navigation waits until the interstitial reports it has closed; otherwise
 * the screen opens at once. A native ad is placed in a frame of the layout during view creation
 * and released in onDestroy. The tense summary tile hands a fixed HTML table, built in this class,
 * to a web view screen.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_hub;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test.TopicsActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes.MistakeActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips.GrammarTipsActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb.VerbActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.GrammarActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.ProjectManager;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps the inflated views and the native ad between onCreateView and onDestroy. Each view lookup
 * goes through root, so initUI and loadNativeAds work only after root has been inflated.
 */
public class GrammarHubFragment extends Fragment {
    /**
     * Set in onCreateView before initUI and loadNativeAds run; both dereference it, so calling
     * either one earlier throws a NullPointerException.
     */
    View root;
    /**
     * The seven tappable tiles. They share one listener, so processClick tells them apart only by
     * view id, never by field.
     */
    LinearLayout cv_learn_grammar, cv_grammar_irregular_verb, cv_grammar_summary, cv_grammar_test, cv_grammar_mistakes, cv_grammar_tips, ll_vocabulary;
    /**
     * One listener instance serves every tile and passes on only the tapped view's id.
     */
    View.OnClickListener onClickListener;
    /**
     * Assigned only by loadNativeAds, and stays null when ads are off or loading fails; onDestroy
     * checks for null before releasing it.
     */
    UnifiedNativeAd destroyableNativeAd_Normal = null;
    UnifiedNativeAd destroyableNativeAd_Small = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The project check chooses between the two layouts. Both layouts must contain every id
        // that initUI and loadNativeAds look up. If initUI gets null from findViewById, the
        // setOnClickListener call right after it throws.
        if (ProjectManager.isProject("com.english.grammar.nguphaptienganh")) {
            root = inflater.inflate(R.layout.fragment_vi_grammar_hub, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_grammar_hub, container, false);
        }

        // Listeners are attached before the ad is requested, so the tiles work even if the ad step
        // fails.
        initUI();
        // The ad setting is read here once, when the view is created, and read again on each tap
        // in showAdmob. The two checks can disagree if its result changes in between.
        if (MyApplication.isShowAds()) loadNativeAds();
        // The same inflated view is returned whether or not a native ad was loaded into it.
        return root;
    }

    /**
     * Needs root to be set already. Each tile is looked up and then registered at once, so the
     * first id missing from the inflated layout stops the method with a NullPointerException.
     */
    public void initUI() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id goes on. An id that processClick does not list opens nothing.
                showAdmob(v.getId());
            }
        };

        // Example: tapping cv_learn_grammar reaches processClick with R.id.cv_learn_grammar and
        // opens GrammarActivity.
        cv_learn_grammar = root.findViewById(R.id.cv_learn_grammar);
        cv_learn_grammar.setOnClickListener(onClickListener);
        cv_grammar_irregular_verb = root.findViewById(R.id.cv_grammar_irregular_verb);
        cv_grammar_irregular_verb.setOnClickListener(onClickListener);
        cv_grammar_summary = root.findViewById(R.id.cv_grammar_summary);
        cv_grammar_summary.setOnClickListener(onClickListener);
        cv_grammar_test = root.findViewById(R.id.cv_grammar_test);
        cv_grammar_test.setOnClickListener(onClickListener);
        cv_grammar_mistakes = root.findViewById(R.id.cv_grammar_mistakes);
        cv_grammar_mistakes.setOnClickListener(onClickListener);
        cv_grammar_tips = root.findViewById(R.id.cv_grammar_tips);
        cv_grammar_tips.setOnClickListener(onClickListener);
        // ll_vocabulary is a LinearLayout like the other tiles and goes through the same listener,
        // ad gate and switch.
        ll_vocabulary = root.findViewById(R.id.ll_vocabulary);
        ll_vocabulary.setOnClickListener(onClickListener);
    }

    /**
     * Decides whether navigation waits for an interstitial. With ads on, the destination opens
     * only when InterstitialUtils calls onAdClosed. With ads off, processClick runs at once,
     * inside the click callback.
     */
    private void showAdmob(final int clickedViewId) {
        if (MyApplication.isShowAds()) {
            // clickedViewId is declared final so the anonymous AdCloseListener can capture it. The
            // callback also calls the fragment's isAdded and processClick, so it keeps a reference
            // to this fragment until it runs.
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // This can run well after the click; a fragment no longer attached by then
                    // opens nothing, as Fragment.startActivity would throw.
                    if (isAdded()) {
                        processClick(clickedViewId);
                    }
                }
            });
        } else {
            // The ads-off branch logs and then navigates at once, with no callback and no isAdded
            // check. It runs inside the click itself.
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            processClick(clickedViewId);
        }
    }

    /**
     * Turns a tile id into the activity to launch. Each case builds a new Intent, so every tap
     * starts a separate launch request. Callers reach it only through showAdmob.
     */
    private void processClick(int clickedViewId) {
        // The cases match the seven ids registered in initUI. A new tile needs both a registration
        // there and a case here, or its taps do nothing.
        switch (clickedViewId) {
            case R.id.cv_learn_grammar:
                // getActivity and getContext both return the host activity while the fragment is
                // attached, so mixing them across cases makes no difference to the launched
                // screen.
                startActivity(new Intent(getActivity(), GrammarActivity.class));
                break;
            case R.id.ll_vocabulary:
                startActivity(new Intent(getContext(), LearnVocabActivity.class));
                break;
            case R.id.cv_grammar_irregular_verb:
                startActivity(new Intent(getContext(), VerbActivity.class));
                break;
            case R.id.cv_grammar_mistakes:
                startActivity(new Intent(getContext(), MistakeActivity.class));
                break;
            case R.id.cv_grammar_tips:
                startActivity(new Intent(getContext(), GrammarTipsActivity.class));
                break;
            // The summary tile is the only one that sends data with its Intent.
            case R.id.cv_grammar_summary:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The whole HTML string travels as a String extra under the key KEY_CONTENT. That
                // key is the only link to the receiving screen, so renaming it here alone breaks
                // the hand-off.
                intent.putExtra("KEY_CONTENT", getGrammarSummaryContent());
                startActivity(intent);
                break;
            case R.id.cv_grammar_test:
                startActivity(new Intent(getContext(), TopicsActivity.class));
                break;
            // Ids not listed above are ignored without logging, so a tile with no case fails
            // silently.
            default:
                break;
        }
    }

    /**
     * Requests the NORMAL native ad type inside frame_native_ads and keeps the returned ad so
     * onDestroy can release it. It is called only when ads are enabled at view creation.
     */
    private void loadNativeAds() {
        // Any exception from the frame lookup or from showNativeAds is caught and dropped. The
        // field then keeps its previous value and the fragment shows no native ad, while
        // onCreateView still returns the layout.
        try {
            FrameLayout frameLayout = root.findViewById(R.id.frame_native_ads);
            destroyableNativeAd_Normal = NativeAdsUtils.getSharedInstance().showNativeAds(frameLayout, NativeAdsUtils.ENativeAdsType.NORMAL);
        } catch (Exception e) {

        }
    }

    /**
     * The ad is released before super.onDestroy runs, so it is freed while the fragment is still
     * in its own teardown step.
     */
    @Override
    public void onDestroy() {
        // Releases the native ad that loadNativeAds kept, if one was shown.
        if (destroyableNativeAd_Normal != null) {
            destroyableNativeAd_Normal.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns the tense summary as one HTML fragment. It is a four-column table (tense,
     * positive/negative/question forms, uses, signal words) with thirteen rows, because tense 9 is
     * split into 9.1 for will and 9.2 for going to. Every operand is a literal, so Java folds the
     * concatenation into one compile-time constant and each call returns the same interned String.
     */
    public String getGrammarSummaryContent() {
        // Rows 1 and 2 put each form in its own paragraph, while rows 3 to 12 put all three forms
        // in one cell separated by br tags. When a row is edited, its td and tr tags must stay
        // balanced, because the string is handed to the web view screen as it is.
        return "<div>\n" +
                "<h1 class=\"entry-title\">12 different <span data-term=\"2686\">verb</span>&nbsp;tenses with examples</h1>\n" +
                "<p style=\"text-align: center;\">****************</p>\n" +
                "</div>\n" +
                "<div>\n" +
                "<table summary=\"Erl&auml;uterung der englischen Zeitformen\">\n" +
                "<thead>\n" +
                "<tr>\n" +
                "<th>Tense</th>\n" +
                "<th>Positive/Negative/Question</th>\n" +
                "<th>How to use?</th>\n" +
                "<th>Signal Words</th>\n" +
                "</tr>\n" +
                "</thead>\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>1</strong></h2>\n" +
                "<p><strong>Simple Present</strong></p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p><strong>P:</strong>&nbsp;He speaks.</p>\n" +
                "<p><strong>N:</strong>&nbsp;He does not speak.</p>\n" +
                "<p><strong>Q:</strong>&nbsp;Does he speak?</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>repeated/regular action in the present</li>\n" +
                "<li>general validity</li>\n" +
                "<li>actions happening one after the other</li>\n" +
                "<li>confirmed future actions (time table, schedule)</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>always, every&nbsp;&hellip;, never, normally, often, seldom, sometimes, usually</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>2</strong></h2>\n" +
                "<p><strong>Present Continuous</strong></p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<p><strong>P:</strong>&nbsp;He is speaking.</p>\n" +
                "<p><strong>N:</strong>&nbsp;He is not speaking.</p>\n" +
                "<p><strong>Q:</strong>&nbsp;Is he speaking?</p>\n" +
                "</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action currently taking place</li>\n" +
                "<li>action limited to a particular timeframe</li>\n" +
                "<li>already planned or agreed-upon future action</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>at the moment, just, just now, Listen!, Look!, now, right now</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>3</strong></h2>\n" +
                "<p><strong>Simple Past</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He spoke.<br /><strong>N:&nbsp;</strong>He did not speak.<br /><strong>Q:&nbsp;</strong>Did he speak?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>a single or repeated action in the past</li>\n" +
                "<li>actions happening one after the other in the past</li>\n" +
                "<li>a new action that interrupts an action that was already taking place</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>yesterday, 2 minutes ago, in 1990, the other day, last Friday</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>4</strong></h2>\n" +
                "<p><strong>Past Continuous</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He was speaking.<br /><strong>N:&nbsp;</strong>He was not speaking.<br /><strong>Q:&nbsp;</strong>Was he speaking?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li><span data-term=\"2962\">emphasis</span>&nbsp;on the process of an action taking place in the past</li>\n" +
                "<li>multiple actions taking place at the same time</li>\n" +
                "<li>an action that was taking place when interrupted by a new action</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>while, as long as</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>5</strong></h2>\n" +
                "<p><strong>Present Perfect</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He has spoken.<br /><strong>N:&nbsp;</strong>He has not spoken.<br /><strong>Q:&nbsp;</strong>Has he spoken?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>the result is emphasised</li>\n" +
                "<li>action that lasts to the present moment</li>\n" +
                "<li>action that has just been completed</li>\n" +
                "<li>completed action with influence on the present</li>\n" +
                "<li>an action that has never/once/more than once taken place up to the time of speaking</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>already, ever, just, never, not yet, so far, till now, up to now</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>6</strong></h2>\n" +
                "<p><strong>Present Perfect Continuous</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He has been speaking.<br /><strong>N:&nbsp;</strong>He has not been speaking.<br /><strong>Q:&nbsp;</strong>Has he been speaking?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>the action is emphasised (not the result)</li>\n" +
                "<li>action that has lasted until the present time</li>\n" +
                "<li>completed action with influence on the present</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>all day, for 4 years, since 1993, how long?, the whole week</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>7</strong></h2>\n" +
                "<p><strong>Past Perfect</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He had spoken.<br /><strong>N:&nbsp;</strong>He had not spoken.<br /><strong>Q:&nbsp;</strong>Had he spoken?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action taking place before a certain time in the past</li>\n" +
                "<li>sometimes interchangeable with&nbsp;<span data-term=\"2779\">past perfect progressive</span></li>\n" +
                "<li>emphasises only the fact that something took place before a certain point in the past</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>already, just, never, not yet, once, until that day</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>8</strong></h2>\n" +
                "<p><strong>Past Perfect Continuous</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He had been speaking.<br /><strong>N:&nbsp;</strong>He had not been speaking.<br /><strong>Q:&nbsp;</strong>Had he been speaking?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action before a certain point in the past</li>\n" +
                "<li>sometimes interchangeable with&nbsp;<span data-term=\"2614\">past perfect simple</span></li>\n" +
                "<li>emphasises the action or length of the action</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>for, since, the whole day, all day</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>9.1</strong></h2>\n" +
                "<p><strong>Future (will)</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He will speak.<br /><strong>N:&nbsp;</strong>He will not speak.<br /><strong>Q:&nbsp;</strong>Will he speak?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>events in the future that cannot be influenced</li>\n" +
                "<li>spontaneous decision</li>\n" +
                "<li>suppositions about the future</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>in a year, next&nbsp;&hellip;, tomorrow,<br />first conditional sentences (If you ask her, she will help you.),<br />supposition: I think, probably, perhaps</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>9.2</strong></h2>\n" +
                "<p><strong>Future (going to)</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He is going to speak.<br /><strong>N:&nbsp;</strong>He is not going to speak.<br /><strong>Q:&nbsp;</strong>Is he going to speak?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>pre-existing intention regarding the future</li>\n" +
                "<li>logical conclusion regarding the future</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>in one year, next week, tomorrow</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>10</strong></h2>\n" +
                "<p><strong>Future Continuous</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He will be speaking.<br /><strong>N:&nbsp;</strong>He will not be speaking.<br /><strong>Q:&nbsp;</strong>Will he be speaking?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action that will be taking place at a certain point in the future</li>\n" +
                "<li>certain or obvious events</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>in one year, next week, tomorrow</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>11</strong></h2>\n" +
                "<p><strong>Future Perfect</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He will have spoken.<br /><strong>N:&nbsp;</strong>He will not have spoken.<br /><strong>Q:&nbsp;</strong>Will he have spoken?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action that will have been completed by a future time</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>by Monday, in a week</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td>\n" +
                "<h2 style=\"text-align: center;\"><strong>12</strong></h2>\n" +
                "<p><strong>Future Perfect Continuous</strong></p>\n" +
                "</td>\n" +
                "<td><strong>P:&nbsp;</strong>He will have been speaking.<br /><strong>N:&nbsp;</strong>He will not have been speaking.<br /><strong>Q:&nbsp;</strong>Will he have been speaking?</td>\n" +
                "<td>\n" +
                "<ul>\n" +
                "<li>action that will have been completed by a future time</li>\n" +
                "<li>emphasises the length of the action</li>\n" +
                "</ul>\n" +
                "</td>\n" +
                "<td>for&nbsp;&hellip;, the last couple of hours, all day long</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "</div>\n" +
                "<nav>\n" +
                "<h2>&nbsp;</h2>\n" +
                "</nav>";
    }
}
