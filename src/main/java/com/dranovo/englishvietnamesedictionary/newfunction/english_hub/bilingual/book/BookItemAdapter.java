package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;

import java.util.List;

/**
 * Rows for a list of books, numbered from 1.
 */
public class BookItemAdapter extends RecyclerView.Adapter<BookItemAdapter.ViewHolder> {

    private List<BookItemModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    BookItemAdapter(Context context, List<BookItemModel> models) {
        this.mInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied. Changes made by the caller show only after a
        // notify call.
        this.mData = models;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_book, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextViews in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookItemModel thisBook = mData.get(position);

        // Addition happens before string concatenation, so position 0 shows "1".
        holder.tv_order.setText(position+1+"");
        holder.tv_item_name.setText(thisBook.getName());

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_order;
        TextView tv_item_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the row no longer
            // has an adapter position. That value reaches the listener as is.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    BookItemModel getItem(int id) {
        // Throws IndexOutOfBoundsException for ids outside 0..size-1.
        return mData.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
