package com.dranovo.englishvietnamesedictionary.newfunction.wordpair;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.roomdb.WordPair;

import java.util.ArrayList;

public class WordPairRVAdapter extends RecyclerView.Adapter<WordPairRVAdapter.ViewHolder> {
    private ArrayList<WordPair> mData;
    private Context context;
    private WordPairFragment wordPairFragment;

    public WordPairRVAdapter(ArrayList<WordPair> data, Context context, WordPairFragment wordPairFragment) {
        this.mData = data;
        this.context = context;
        this.wordPairFragment = wordPairFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WordPair wordPair = mData.get(position);
        holder.tv_words.setText(wordPair.word1 + " / " + wordPair.word2);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_words;

        ViewHolder(TextView itemView) {
            super(itemView);
            tv_words = itemView;
        }
    }
}
