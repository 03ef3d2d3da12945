/*
 * Shows lesson groups in a vertical list and, on a tap, opens the lessons for that group's section
 * and main topic through the host activity's ISwitchFragment. The list travels as a serialized
 * fragment argument, is read back in onCreateView, and only then does initUI build the adapter
 * over it. A tap records the position and resolves the tapped model right away. If ads are on,
 * navigation waits until the interstitial closes; if not, it happens at once. onAttach must have
 * run before any tap, because navigation goes through the host it stores.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.maintopic_list;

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
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonModel;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.lesson_list.LessonItemRVFragment;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;

import java.io.Serializable;
import java.util.List;

public class LessonMainTopicRVFragment extends Fragment implements LessonMainTopicAdapter.ItemClickListener {
    View root;
    ISwitchFragment mISwitchFragment;
    /**
     * Each newInstance call overwrites this static field, so it holds only the most recently
     * created instance.
     */
    private static LessonMainTopicRVFragment lessonMainTopicRVFragment;

    List<LessonModel> mData;

    RecyclerView recyclerView;
    /**
     * Static, so every instance shares it; each initUI call replaces it with the adapter for the
     * newest view.
     */
    public static LessonMainTopicAdapter adapter;
    String appID = "com.translator.english.hausa.dictionary";
    private String fileName;
    /**
     * onItemClick writes this and showAdmob reads it once, before any ad is shown.
     */
    public int seletedPosition = 0;

    public static LessonMainTopicRVFragment newInstance(List<LessonModel> data) {
        lessonMainTopicRVFragment = new LessonMainTopicRVFragment();
        // The list is passed as arguments, so a fragment re-created by the system gets it back.
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the list is not Serializable, and every element
        // must also be serializable for the bundle to be saved.
        args.putSerializable("data", (Serializable) data);
        lessonMainTopicRVFragment.setArguments(args);
        return lessonMainTopicRVFragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_lesson_main_topic, container, false);
        // Reading the list here ties the data to the fragment's arguments; getArguments returns
        // null for a fragment not built by newInstance, and this line would then throw.
        mData = (List<LessonModel>) getArguments().getSerializable("data");
        // initUI looks up views in root, so it has to run after the inflate above.
        initUI();


        return root;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        // The host activity must implement ISwitchFragment, or this cast throws ClassCastException
        // when the fragment is attached.
        mISwitchFragment = (ISwitchFragment) activity;

        super.onAttach(activity);
    }

    public void initData() {
    }

    public void initUI() {
        // set up the RecyclerView
        recyclerView = root.findViewById(R.id.rv_ielts_test_reading);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LessonMainTopicAdapter(this.getContext(), mData);
        // The fragment itself receives row taps, which arrive at onItemClick below.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onItemClick(View view, int position) {
        seletedPosition = position;

        showAdmob();

    }

    private void showAdmob() {
        // The model is taken before the ad is shown, so the lesson that opens is fixed at tap
        // time, whenever the ad closes.
        LessonModel lessonModel = adapter.getItem(seletedPosition);
        if (MyApplication.isShowAds()) {
            // Navigation here happens only inside onAdClosed, so nothing opens unless that
            // callback is called.
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    LessonItemRVFragment lessonItemRVFragment = LessonItemRVFragment.newInstance(
                            LessonActivity.getLessonList(lessonModel.getSection(), lessonModel.getMain_topic()));
                    mISwitchFragment.switchFragment(lessonItemRVFragment, true);
                }
            });
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");


            // This is the same navigation as in the ad branch, run at once with no ad shown.
            LessonItemRVFragment lessonItemRVFragment = LessonItemRVFragment.newInstance(
                    LessonActivity.getLessonList(lessonModel.getSection(), lessonModel.getMain_topic()));
            mISwitchFragment.switchFragment(lessonItemRVFragment, true);
        }
    }


}
