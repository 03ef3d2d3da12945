/*
 * Shows the lessons of one main topic as a vertical list and opens the chosen one in
 * LessonFragment. A click stores the position. When ads are on, it shows an interstitial and opens
 * the lesson once the ad closes; when ads are off, it opens the lesson at once. The host activity
 * must implement ISwitchFragment. The lesson goes on the back stack, so Back returns to this list.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.lesson_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.ISwitchFragment;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonModel;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;

import java.io.Serializable;
import java.util.List;

public class LessonItemRVFragment extends Fragment implements LessonItemAdapter.ItemClickListener {
    /**
     * Static, so each newInstance call overwrites it with the newest fragment.
     */
    private static LessonItemRVFragment lessonItemRVFragment;
    private String fileName;

    View root;
    RecyclerView recyclerView;
    /**
     * Static and reassigned by each initUI. switchFrag reads the clicked item through it, so it
     * refers to the adapter of the list created most recently.
     */
    public static LessonItemAdapter adapter;

    String appID = "com.translator.english.hausa.dictionary";

    List<LessonModel> mData;
    /**
     * Kept across the ad so the close callback opens the row that was clicked.
     */
    public int seletedPosition = 0;

    public static LessonItemRVFragment newInstance(List<LessonModel> data) {
        lessonItemRVFragment = new LessonItemRVFragment();
        // In the arguments, so a fragment that the system re-creates gets its list back.
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        lessonItemRVFragment.setArguments(args);
        return lessonItemRVFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_lesson_item, container, false);
        // The cast is unchecked. The arguments must hold the list that newInstance stored.
        mData = (List<LessonModel>) getArguments().getSerializable("data");

        initUI();

        return root;
    }

    public void initUI() {
        //Initialize component
        recyclerView = root.findViewById(R.id.rv_ielts_test_reading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LessonItemAdapter(getContext(), mData);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void initData() {
    }

    @Override
    public void onItemClick(View view, int position) {
        seletedPosition = position;
        showAdmob();
    }

    private void showAdmob() {
        if (MyApplication.isShowAds()) {
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    switchFrag();

                }
            });
        } else
            switchFrag();
    }

    private void switchFrag() {
        try {
            // Any exception here, such as a host that does not implement ISwitchFragment, is
            // swallowed and the lesson does not open.
            LessonFragment lessonFragment = LessonFragment.newInstance(adapter.getItem(seletedPosition));
            ((ISwitchFragment) getActivity()).switchFragment(lessonFragment, true);
        } catch (Exception e) {
        }
    }
}
