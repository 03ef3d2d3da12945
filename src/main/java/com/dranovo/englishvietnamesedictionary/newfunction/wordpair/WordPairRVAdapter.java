/*
 * Binds word pairs to RecyclerView rows, one row per list entry in list order. Each row has an
 * order label and two WordViews, one for each word of the pair. These are built once per
 * ViewHolder and refilled on every bind. The fragment passed in supplies the touch listener, which
 * is attached as each holder is created. That listener must therefore be set on the fragment
 * before the first row is created.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;

import java.util.ArrayList;

/**
 * A row per word pair: each word with its pronunciation, type, meaning and example. Only the two
 * word TextViews take the fragment's touch listener (a touch there looks the word up), so the rest
 * of the row still scrolls the list.
 */
public class WordPairRVAdapter extends RecyclerView.Adapter<WordPairRVAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; a change to the list shows only after the adapter is
     * notified.
     */
    private ArrayList<WordPair> mData;
    private LayoutInflater mInflater;
    private WordPairFragment wordPairFragment;

    public WordPairRVAdapter(ArrayList<WordPair> data, Context context, WordPairFragment wordPairFragment) {
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.wordPairFragment = wordPairFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_word_pair, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WordPair wordPair = mData.get(position);
        // order is a String, so setText shows it as text and does not read it as a resource id.
        holder.tv_order.setText(wordPair.order);
        holder.word1.bind(wordPair.word1, wordPair.pronunc1, wordPair.type1, wordPair.meaning1, wordPair.example1);
        holder.word2.bind(wordPair.word2, wordPair.pronunc2, wordPair.type2, wordPair.meaning2, wordPair.example2);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order;
        WordViews word1, word2;

        ViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            word1 = new WordViews(itemView.findViewById(R.id.ll_word_1));
            word2 = new WordViews(itemView.findViewById(R.id.ll_word_2));
        }
    }

    /** The views of one word of a pair (layout rv_item_word). */
    class WordViews {
        TextView tv_word, tv_pronunc_type, tv_meaning, tv_example;

        WordViews(View view) {
            tv_word = view.findViewById(R.id.tv_word);
            tv_pronunc_type = view.findViewById(R.id.tv_pronunc_type);
            tv_meaning = view.findViewById(R.id.tv_meaning);
            tv_example = view.findViewById(R.id.tv_example);
            // Attached here and not in bind, so a recycled holder keeps its listener without
            // attaching it again.
            tv_word.setOnTouchListener(wordPairFragment.onTouchListener);
        }

        void bind(String word, String pronunc, String type, String meaning, String example) {
            tv_word.setText(word);
            // Joined with two spaces; for example, pronunciation /ruːt/ and type noun show as
            // "/ruːt/  noun".
            tv_pronunc_type.setText(pronunc + "  " + type);
            tv_meaning.setText(meaning);
            tv_example.setText(example);
        }
    }
}
