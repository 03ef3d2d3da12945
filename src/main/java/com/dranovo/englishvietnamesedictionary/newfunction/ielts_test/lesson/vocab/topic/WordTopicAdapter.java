/*
 * Binds vocabulary topic models to rows that show "Topic N", the word count and the topic name.
 * The row icon depends on whether the row's position is in WordTopicRVFragment.proIndexList:
 * listed positions get the VIP icon, the rest get the regular one. A tap on a row is passed, with
 * its adapter position, to the single listener set through setClickListener. That listener can
 * then call getItem to get the matching model.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;
import com.dranovo.englishvietnamesedictionary.utility.color.ColorUtil;

import java.util.List;

public class WordTopicAdapter extends RecyclerView.Adapter<WordTopicAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list without copying it, so both share one list; a null
     * list fails at getItemCount.
     */
    private List<WordModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public WordTopicAdapter(Context context, List<WordModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_word_topic, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WordModel wordModel = mData.get(position);

        // The label counts from 1 by list position: position 0 shows "Topic 1".
        holder.tv_order.setText("Topic " + (position + 1));
        // The count is the model's size with a suffix, so a size of 25 shows "25 words".
        holder.tv_count.setText(wordModel.getSize() + " words");
        holder.tv_topic.setText(wordModel.getTopic());

        // The premium mark goes by row position, not by the model, so the marked rows change if
        // the list order changes. For example, position 1 is in proIndexList, so the second row,
        // "Topic 2", gets the VIP icon.
        if (WordTopicRVFragment.proIndexList.contains(position)) {
            holder.iv_icon.setImageResource(R.drawable.ic_vip_card_2);
            ColorUtil.setImageViewTint(holder.iv_icon, R.color.md_yellow_400, false);
        } else {
            // Both branches set the image and the tint, so a recycled row that showed the VIP icon
            // is fully reset here.
            holder.iv_icon.setImageResource(R.drawable.ic_style_black_24dp);
            ColorUtil.setImageViewTint(holder.iv_icon, R.color.color_oneui_red_1, true);
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_header;
        ImageView iv_icon;
        TextView tv_topic;
        TextView tv_order;
        TextView tv_count;


        ViewHolder(View itemView) {
            super(itemView);

            ll_header = itemView.findViewById(R.id.ll_header);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_topic = itemView.findViewById(R.id.tv_topic);

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Whatever getAdapterPosition reports is forwarded as is, including NO_POSITION (-1)
            // while the row has no current adapter position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public WordModel getItem(int position) {
        // Positions outside 0 to size minus 1 make the list throw IndexOutOfBoundsException.
        return mData.get(position);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Only one listener is kept: a later call replaces the earlier one, and null stops clicks
        // from being forwarded.
        this.mClickListener = itemClickListener;
    }

    // the host fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
