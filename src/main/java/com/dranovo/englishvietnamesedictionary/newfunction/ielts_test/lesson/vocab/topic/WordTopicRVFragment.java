/*
 * Lists vocabulary topics and, on a tap, opens the word list for the tapped topic through the host
 * activity's ISwitchFragment. Rows whose positions are in proIndexList are locked for users who
 * are not pro. For those rows, a pro-content dialog is shown, and the topic opens only if a reward
 * is earned before the rewarded ad closes. Other taps go through an interstitial when ads are on,
 * or straight to processClick when they are off. processClick maps the position to a topic name
 * and fetches that topic's vocabulary list. The list arrives as a serialized argument and is read
 * back in onCreateView before initUI builds the adapter.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.topic;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.ISwitchFragment;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.word.WordRVFragment;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.RewardedAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.dranovo.englishvietnamesedictionary.utility.noti.AlarmReceiver;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class WordTopicRVFragment extends Fragment implements WordTopicAdapter.ItemClickListener {
    View root;
    ISwitchFragment mISwitchFragment;
    /**
     * Each newInstance call overwrites this static field, so it holds only the most recently
     * created instance.
     */
    private static WordTopicRVFragment wordTopicRVFragment;
    private static final String TAG = "DUDU_" + LessonActivity.class.getSimpleName();

    List<WordModel> mData;

    RecyclerView recyclerView;
    /**
     * Static and replaced by each initUI call; processClick reads it to map a position to a topic.
     */
    public static WordTopicAdapter adapter;
    String appID = "com.translator.english.hausa.dictionary";
    private String fileName;
    /**
     * The ad and reward callbacks read this field when they fire, not when the row is tapped.
     */
    public int seletedPosition = 0;

    // topic positions that are premium content
    public static List<Integer> proIndexList = Arrays.asList(
            1, 3, 4, 8, 12, 13, 18
    );

    /**
     * The last instance is kept in a static field. The list is passed as arguments, so a fragment
     * re-created by the system gets it back.
     */
    public static WordTopicRVFragment newInstance(List<WordModel> data) {
        wordTopicRVFragment = new WordTopicRVFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the list is not Serializable, and its elements
        // must be serializable too for the bundle to be saved.
        args.putSerializable("data", (Serializable) data);
        wordTopicRVFragment.setArguments(args);
        return wordTopicRVFragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_word_topic, container, false);
        // getArguments returns null for a fragment not built by newInstance, and this line would
        // then throw.
        mData = (List<WordModel>) getArguments().getSerializable("data");
        initUI();
        // This runs on every view creation, including when the fragment's view is rebuilt after
        // coming back from the back stack.
        AlarmReceiver.setAlarmForDailyNoti();


        return root;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        // The host activity must implement ISwitchFragment, or this cast throws ClassCastException
        // on attach.
        mISwitchFragment = (ISwitchFragment) activity;

        super.onAttach(activity);
    }

    public void initData() {
    }

    public void initUI() {
        // set up the RecyclerView
        recyclerView = root.findViewById(R.id.rv_ielts_test_reading);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WordTopicAdapter(this.getContext(), mData);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        seletedPosition = position;

        // Pro users skip the lock for every row. For a user who is not pro, a tap at position 3
        // opens the dialog, while a tap at position 2 goes on to showAdmob.
        if (!MyApplication.isProUser() && proIndexList.contains(position)) {

            DialogUtil.showProContentDialog(getActivity(), new RewardedAdsUtils.OnRewardActionListener() {
                // A new listener, and so a fresh false flag, is made on each locked tap, so a
                // reward from an earlier tap does not carry over.
                boolean isRewarded = false;

                @Override
                public void onRewardedAdClosed() {
                    // The topic opens only if onUserEarnedReward ran before the ad closed; closing
                    // the ad early does nothing.
                    if (isRewarded) {
                        processClick(seletedPosition);
                        TastyToast.makeText(getContext(), "Enjoy Premium Lesson now", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                    }
                }

                @Override
                public void onUserEarnedReward() {
                    isRewarded = true;
                }
            });

            // The return keeps a locked tap from also going through the interstitial path below.
            return;
        }


        showAdmob();

    }

    private void showAdmob() {
        if (MyApplication.isShowAds()) {
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    // Navigation happens only inside onAdClosed, so nothing opens unless that
                    // callback is called.
                    processClick(seletedPosition);
                }
            });
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");

            // With ads off, the topic opens at once.
            processClick(seletedPosition);
        }
    }

    /**
     * The row's topic name selects the vocabulary list.
     */
    private void processClick(int position) {
        // getItem throws IndexOutOfBoundsException for a position outside the list. The topic name
        // is passed to LessonActivity.getVocabList, and its result becomes the next fragment's
        // data.
        WordRVFragment wordRVFragment = WordRVFragment.newInstance(
                LessonActivity.getVocabList(adapter.getItem(position).getTopic()));
        mISwitchFragment.switchFragment(wordRVFragment, true);
    }


}
