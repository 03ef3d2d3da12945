/*
 * Shows a lesson's words as a horizontal list of cards, with previous and next arrows that wrap
 * around. The index of the current card is kept in currentPosition, and both the arrows and the
 * scroll listener update it. The word list comes from the arguments set by newInstance, and
 * onAttach casts the host activity to ISwitchFragment. Text selected in a card's web view and a
 * tap on the submit text both open one shared bottom sheet through the child fragment manager, and
 * the settings button opens the system settings screen.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.word;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.ISwitchFragment;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.dictionary.BottomSheetFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;

import java.io.Serializable;
import java.util.List;

public class WordRVFragment extends Fragment {
    public final static String LOGTAG = "SUB_TOPIC_RV_FRAGMENT";
    View mRoot;
    RecyclerView mRecyclerView;
    WordRVAdapter mAdapter;
    List<WordModel> mWordModels;
    BottomSheetFragment bottomSheetFragment;

    /**
     * Index of the current card: both arrows step from it, and the scroll listener resets it to
     * the first visible card once scrolling stops.
     */
    int currentPosition;
    public ImageButton btn_previous;
    public ImageButton btn_next;
    public ImageButton ib_setting;
    public TextView tv_submit;
    ISwitchFragment iSwitchFragment;
    /**
     * The list travels in the arguments, so a fragment that the system re-creates gets it back
     * for the adapter and both arrow buttons.
     */
    public static WordRVFragment newInstance(List<WordModel> wordModels){
        WordRVFragment fragment = new WordRVFragment();
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the list passed in is not Serializable.
        args.putSerializable("words", (Serializable) wordModels);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_vocab_lesson, container, false);
        // The list is read back before initUI, which hands it to the adapter and the arrow
        // handlers; getArguments returns null for a fragment not built through newInstance.
        mWordModels = (List<WordModel>) getArguments().getSerializable("words");
        initUI();
        // Set after initUI, so each new view starts from the first card.
        currentPosition = 0;
        return mRoot;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // ISwitchFragment.
        iSwitchFragment = (ISwitchFragment)activity;
    }

    private void initUI(){
        mRecyclerView = mRoot.findViewById(R.id.rv_topic_test);
        // Horizontal and not reversed, so position 0 is the leftmost card.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // snap to the first visible item once scrolling stops
                if(newState==RecyclerView.SCROLL_STATE_IDLE) {
                    // A card partly scrolled off to the left still counts as first visible, so the
                    // list settles back onto that card.
                    currentPosition =
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    mRecyclerView.smoothScrollToPosition(currentPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // One bottom sheet instance serves both text selection and the submit button.
        bottomSheetFragment = BottomSheetFragment.newInstance();

        mAdapter = new WordRVAdapter(getContext(), mWordModels);
        // Set before setAdapter, because holders read the listener when they are created and are
        // created only after the adapter is attached.
        mAdapter.setOnTextSelectListener(new MyWebView.onTextSelectListener() {
            @Override
            public void onTextSelect(String newWord) {
                // The selected text is trimmed, so spaces picked up at its edges are dropped
                // before the lookup.
                bottomSheetFragment.showBottomSheetDialogFragment(getChildFragmentManager(), newWord.trim());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        btn_previous = mRoot.findViewById(R.id.ib_previous);
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int itemCount = mWordModels.size();
                // An empty list returns early, because the modulo below would otherwise divide by
                // zero.
                if (itemCount == 0) return;
                // Adding itemCount keeps the value non-negative before the modulo: with 5 cards at
                // position 0, -1 + 5 = 4 and 4 % 5 = 4, so the list wraps to the last card.
                currentPosition = ((--currentPosition)+itemCount)%itemCount;
                mRecyclerView.smoothScrollToPosition(currentPosition);
            }
        });
        btn_next = mRoot.findViewById(R.id.ib_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int itemCount = mWordModels.size();
                if (itemCount == 0) return;
                // Wraps past the end: with 5 cards at position 4, the value becomes 5 and 5 % 5 =
                // 0, so the list returns to the first card.
                currentPosition = ((++currentPosition))%itemCount;
                mRecyclerView.smoothScrollToPosition(currentPosition);
            }
        });
        tv_submit = mRoot.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes an empty string where the selection handler passes the trimmed word.
                bottomSheetFragment.showBottomSheetDialogFragment(getChildFragmentManager(), "");
            }
        });
        ib_setting = mRoot.findViewById(R.id.ib_setting);
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Settings.ACTION_SETTINGS opens the device's main system settings screen.
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } catch(Exception e){

                }
            }
        });



    }
}
