/*
 * Lists word pairs from the Room database for one status and turns a press on a word into a
 * dictionary lookup. STATUS and wordPairActivity are never assigned here, so they must be set
 * before onCreateView and onResume run. initUI queries getUnknownWordPairList(STATUS) and hands
 * the list to WordPairRVAdapter together with this fragment. On the NEED TO LEARN status it also
 * scrolls to the activity's position. The public onTouchListener finds the word under a press,
 * stores it in currentWord and calls showAdmob. showAdmob opens LookUpActivity with that word,
 * either after an interstitial closes or at once.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPairDatabase;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.MyUtility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class WordPairFragment extends Fragment {

    View fragmentView;
    public WordPairRVAdapter adapter;
    public ArrayList<WordPair> wordPairs;

    /**
     * STATUS selects which rows initUI loads and whether scrollTo acts, so it must be set before
     * the view is created.
     */
    public String tabTitle, STATUS;

    RecyclerView recyclerView;

    /**
     * Item count captured once, right after the adapter is built; it is not refreshed when the
     * list changes.
     */
    int count;

    String TAG = WordPairFragment.class.getSimpleName();
    /**
     * Last word picked by a press; the lookup launch reads it, so it must be written before
     * showAdmob is called.
     */
    String currentWord = "";

    private InterstitialAd mInterstitialAd;

    /**
     * onResume and scrollTo dereference this field, so it must be assigned before the fragment
     * resumes.
     */
    WordPairActivity wordPairActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_word_pair, container, false);
        initUI();
        return fragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the host's badge every time this fragment resumes, for example on returning
        // from LookUpActivity.
        wordPairActivity.setBadge();
    }

    public void initUI() {
        recyclerView = fragmentView.findViewById(R.id.rv_word_pair);
        // Declares that the RecyclerView's size does not depend on its contents, so item changes
        // skip a full relayout. The cache of 80 off-screen item views avoids rebinding when
        // scrolling back.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(80);

        WordPairDatabase db = WordPairDatabase.getInstance(getContext());
        // The cast requires the DAO to return an ArrayList; any other List implementation throws
        // ClassCastException here.
        wordPairs = (ArrayList<WordPair>) db.wordPairDao().getUnknownWordPairList(STATUS);

        adapter = new WordPairRVAdapter(wordPairs, getContext(), this);
        count = adapter.getItemCount();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        // Runs after the adapter and layout manager are in place, so the target position can be
        // resolved.
        scrollTo();
    }

    public void scrollTo() {
        // STATUS.equals throws NullPointerException when STATUS is null, and a null
        // wordPairActivity throws too. The empty catch swallows both, leaving the list at the top.
        try {
            if (STATUS.equals("NEED TO LEARN")) {
                recyclerView.scrollToPosition(wordPairActivity.position);
            }
        } catch (Exception e) {
        }
    }

    private void initAdmob() {
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial02));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getContext(), LookUpActivity.class);
                intent.putExtra("KEY_WORD", currentWord);
                startActivity(intent);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void showAdmob() {
        // With ads on, the lookup starts from the shared interstitial's close callback and reads
        // currentWord at that moment; otherwise it starts immediately.
        if(MyApplication.isShowAds()){
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getContext(), LookUpActivity.class);
                    intent.putExtra("KEY_WORD", currentWord);
                    startActivity(intent);
                }
            });
        } else{
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            Intent intent = new Intent(getContext(), LookUpActivity.class);
            intent.putExtra("KEY_WORD", currentWord);
            startActivity(intent);
        }
    }

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            TextView widget = (TextView) view;
            // Acts only on ACTION_DOWN, so one press triggers at most one lookup; move and up
            // events pass through.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Character offset nearest the touch point, passed with the full text to
                // MyUtility.findWordForRightHanded to pick the word.
                int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                String selectedWord = MyUtility.findWordForRightHanded(widget.getText().toString(), offset);
                Log.d(TAG, "selectedWord: " + selectedWord);
                currentWord = selectedWord;

                // An empty result launches nothing, though currentWord has already been
                // overwritten with it.
                if( !selectedWord.equals(""))
                    showAdmob();

            }
            // Returning false leaves the event unconsumed, so the TextView still gets its normal
            // touch handling.
            return false;
        }
    };


}
