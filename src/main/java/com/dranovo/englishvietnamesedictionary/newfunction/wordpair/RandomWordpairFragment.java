/*
 * Shows one randomly chosen word pair from the Room word-pair database and links to the full
 * word-pair screen. onCreateView inflates the layout and calls initUI. initUI finds the views,
 * fetches a random pair on the calling thread and fills in the order number and the two words.
 * Tapping the "more" view opens WordPairActivity: when ads are on it waits until an interstitial
 * closes, otherwise it opens at once.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPairDatabase;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;

import java.util.Random;

public class RandomWordpairFragment extends Fragment {
    View view;
    public TextView tv_order;
    TextView tv_more, tv_word_1, tv_word_2;
    /**
     * Pair shown by this card, set in initUI; it stays null until onCreateView has run.
     */
    public WordPair wordPair;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_random_wordpair, container, false);
        initUI();
        return view;
    }

    /**
     * Counts all pairs by loading the whole list, then draws a number in 1..count inclusive. For
     * example, with count 3, nextInt(3) gives 0..2, and adding low gives 1..3. That number, as a
     * string, is the key passed to getWordPair. With an empty table count is 0, and nextInt(0)
     * throws IllegalArgumentException.
     */
    private WordPair getRandomWordPair() {
        // Both DAO calls below run on whatever thread calls this method, here the one running
        // onCreateView.
        WordPairDatabase db = WordPairDatabase.getInstance(getContext());

        int count = db.wordPairDao().getWordPairList().size();

        Random r = new Random();
        int low = 1;
        int high = count;
        int result = r.nextInt(high - low + 1) + low;
        return db.wordPairDao().getWordPair(String.valueOf(result));
    }

    private void initUI() {
        tv_word_1 = view.findViewById(R.id.tv_word_1);
        tv_word_2 = view.findViewById(R.id.tv_word_2);
        tv_order = view.findViewById(R.id.tv_order);
        tv_more = view.findViewById(R.id.tv_more);
        // Must come after the views are found. The order number is turned into text by string
        // concatenation, because setText(int) would treat an int as a resource id.
        wordPair = getRandomWordPair();
        tv_order.setText(wordPair.order + "");
        tv_word_1.setText(wordPair.word1);
        tv_word_2.setText(wordPair.word2);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With ads on, navigation is deferred to the ad-close callback, so
                // WordPairActivity opens only after the interstitial is gone.
                if (MyApplication.isShowAds()) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getActivity(), WordPairActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    Intent intent = new Intent(getActivity(), WordPairActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

}
