/*
 * Binds lesson models to list rows that show an order number, title, section and main topic, with
 * the number badge tinted by section color. A row click is passed as an adapter position to the
 * single registered listener. The host then uses getItem to find the lesson for that position.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.lesson_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.IeltsUtil;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonModel;
import com.dranovo.englishvietnamesedictionary.utility.color.ColorUtil;

import java.util.List;

public class LessonItemAdapter extends RecyclerView.Adapter<LessonItemAdapter.ViewHolder> {

    /**
     * The list passed to the constructor is used directly, not copied, so anyone who changes it
     * must notify the adapter.
     */
    private List<LessonModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public LessonItemAdapter(Context context, List<LessonModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_lesson_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LessonModel lessonModel = mData.get(position);

        // Same section-to-color mapping as the lesson header, so a row's badge matches the header
        // of the lesson it opens.
        int color = IeltsUtil.getColorBySectionType(ESectionType.getESection(lessonModel.getSection()));
        ColorUtil.setBackgroundTint(holder.tv_order, color);
        // The badge number is 1-based: position 0 shows "1".
        holder.tv_order.setText("" + (position + 1));
        holder.tv_title.setText(lessonModel.getTitle());
        holder.tv_section.setText(lessonModel.getSection());
        holder.tv_main_topic.setText(lessonModel.getMain_topic());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public LessonModel getItem(int position) {
        return mData.get(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_order;
        TextView tv_title;
        TextView tv_section;
        TextView tv_main_topic;

        ViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_section = itemView.findViewById(R.id.tv_section);
            tv_main_topic = itemView.findViewById(R.id.tv_main_topic);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed,
            // and the listener receives it unchanged. Clicks are ignored until a listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the host to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
