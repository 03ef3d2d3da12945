/*
 * Binds a list of Idiom rows to rv_item_idiom views. onCreateViewHolder inflates a row and its
 * ViewHolder finds the five TextViews once. onBindViewHolder fills them from the Idiom at that
 * position. The list is kept as given, so its size is the item count.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.idiom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.idiom_roomdb.Idiom;

import java.util.List;

/**
 * A row per idiom: its order, the idiom, its English and Vietnamese meanings and an example.
 */
public class IdiomRVAdapter extends RecyclerView.Adapter<IdiomRVAdapter.ViewHolder> {

    private List<Idiom> mData;
    private LayoutInflater mInflater;

    /**
     * context supplies the inflater. idioms must not be null, because getItemCount reads its size.
     */
    IdiomRVAdapter(Context context, List<Idiom> idioms) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = idioms;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_idiom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Idiom idiom = mData.get(position);
        // order is a String, so setText shows it as text. Passing an int to setText would be read
        // as a string resource id instead.
        holder.tv_order.setText(idiom.order);
        holder.tv_idiom.setText(idiom.idiom);
        holder.tv_en_meaning.setText(idiom.en_meaning);
        holder.tv_vi_meaning.setText(idiom.vi_meaning);
        holder.tv_example.setText(idiom.example);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder and reused whenever RecyclerView rebinds that holder to another
         * position.
         */
        TextView tv_order, tv_idiom, tv_en_meaning, tv_vi_meaning, tv_example;

        ViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_idiom = itemView.findViewById(R.id.tv_idiom);
            tv_en_meaning = itemView.findViewById(R.id.tv_en_meaning);
            tv_vi_meaning = itemView.findViewById(R.id.tv_vi_meaning);
            tv_example = itemView.findViewById(R.id.tv_example);
        }
    }
}
