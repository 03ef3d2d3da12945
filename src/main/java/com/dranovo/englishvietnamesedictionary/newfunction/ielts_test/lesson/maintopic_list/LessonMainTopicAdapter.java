/*
 * Binds a list of lesson models to rows. Each row has a header tinted by section, a "Lesson Group
 * N" label, the main topic and the section text. The tint comes from two steps: the model's
 * section string is mapped to an ESectionType, and that type to a color. A tap on a row is passed,
 * with its adapter position, to the one listener set through setClickListener. That listener can
 * then call getItem to get the model behind the row.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.maintopic_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.ESectionType;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util.IeltsUtil;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.LessonModel;
import com.dranovo.englishvietnamesedictionary.utility.color.ColorUtil;

import java.util.List;

public class LessonMainTopicAdapter extends RecyclerView.Adapter<LessonMainTopicAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list without copying it, so the adapter and the caller
     * share one list; a null list fails at getItemCount.
     */
    private List<LessonModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public LessonMainTopicAdapter(Context context, List<LessonModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_item_lesson_main_topic, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LessonModel lessonModel = mData.get(position);
        // The same raw section string both picks the header color here and is shown as text below,
        // so a string with no matching section type still shows as text.
        ESectionType sectionType = ESectionType.getESection(lessonModel.getSection());
        int colorId = IeltsUtil.getColorBySectionType(sectionType);

        ColorUtil.setBackgroundTint(holder.ll_header, colorId);

        // The number comes from the row's place in the list, not from the model, and starts at 1:
        // position 0 shows "Lesson Group 1".
        holder.tv_order.setText("Lesson Group " + (position + 1));
        holder.tv_title.setText(lessonModel.getMain_topic());
        holder.tv_section.setText(lessonModel.getSection());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_header;
        TextView tv_order;
        TextView tv_title;
        TextView tv_section;

        ViewHolder(View itemView) {
            super(itemView);

            ll_header = itemView.findViewById(R.id.ll_header);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_section = itemView.findViewById(R.id.tv_section);

            // The whole row is the click target, so a tap anywhere on it reaches onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Whatever getAdapterPosition reports is passed on as is, including NO_POSITION (-1)
            // while the row has no current adapter position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public LessonModel getItem(int position) {
        // Valid positions are 0 to size minus 1; any other value makes the list throw
        // IndexOutOfBoundsException.
        return mData.get(position);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Only one listener is kept: a later call replaces the earlier one, and passing null stops
        // clicks from being forwarded.
        this.mClickListener = itemClickListener;
    }

    // the host fragment implements this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
