/*
 * Shows a card with one idiom chosen at random from the Room table, and a link that opens the full
 * list in IdiomActivity. initUI picks the idiom through getRandomIdiom, fills three TextViews when
 * one is found, and wires the link. With ads on, the link starts IdiomActivity only after the
 * interstitial closes. mIdiom and tv_order are public, so other code can read the idiom and order
 * view that were shown.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.idiom;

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
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.Idiom;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.IdiomDatabase;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;

import java.util.Random;

/**
 * The home card showing one random idiom.
 */
public class RandomIdiomFragment extends Fragment {
    View view;
    public TextView tv_order;
    TextView tv_more, tv_idiom, tv_meaning;
    public Idiom mIdiom;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_random_idiom, container, false);
        initUI();
        return view;
    }

    /**
     * Looks an idiom up by a random order from 1 to the row count; null when the table is empty.
     */
    private Idiom getRandomIdiom() {
        IdiomDatabase db = IdiomDatabase.getInstance(getContext());
        // Loads every row only to count it. An empty table returns null before nextInt, which
        // would throw for a bound of 0.
        int count = db.idiomDao().getIdiomList().size();
        if (count <= 0) {
            return null;
        }
        // nextInt(count) gives 0 to count minus 1, and adding 1 shifts that to 1 to count. With
        // 120 rows the order looked up is between 1 and 120. The lookup matches the idiom_order
        // text exactly, so it finds a row only when orders are stored as those plain numbers;
        // otherwise getIdiom returns null.
        int result = new Random().nextInt(count) + 1;
        return db.idiomDao().getIdiom(String.valueOf(result));
    }

    private void initUI() {
        tv_order = view.findViewById(R.id.tv_order);
        tv_idiom = view.findViewById(R.id.tv_idiom);
        tv_meaning = view.findViewById(R.id.tv_meaning);
        tv_more = view.findViewById(R.id.tv_more);
        mIdiom = getRandomIdiom();
        // With no idiom the three TextViews keep whatever text the layout gives them, and the link
        // still works.
        if (mIdiom != null) {
            tv_order.setText(mIdiom.order);
            tv_idiom.setText(mIdiom.idiom);
            tv_meaning.setText(mIdiom.en_meaning);
        }

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With ads on, IdiomActivity starts only after the interstitial closes.
                if (MyApplication.isShowAds()) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getActivity(), IdiomActivity.class));
                        }
                    });
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    startActivity(new Intent(getActivity(), IdiomActivity.class));
                }
            }
        });
    }

}
