/*
 * Shows the English hub as a RecyclerView and routes taps on its rows. initUI builds
 * EnglishHubAdapter from EnglishHubUtility.readEnglishHub. The adapter's ViewHolder forwards each
 * row click through ItemClickListener to openEntry. openEntry either offers the PRO upgrade for an
 * entry that is not purchased, or starts the activity that matches the entry's title. A title
 * matching none of the four known constants opens WebViewActivity with the entry's detail as its
 * HTML.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab.VocabHubActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.grammar.WebViewActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.idiom.IdiomActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.wordpair.WordPairActivity;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;

import java.util.List;

/**
 * The English hub entries of EnglishHubUtility.readEnglishHub; a locked entry offers the PRO upgrade.
 */
public class EnglishHubFragment extends Fragment {
    View root;
    RecyclerView rv_english_hub;
    EnglishHubAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. root must be set before initUI, which looks up every view under it.
        root = inflater.inflate(R.layout.fragment_english_hub, container, false);
        initUI();
        return root;
    }

    public void initUI() {
        rv_english_hub = root.findViewById(R.id.rv_english_hub);
        rv_english_hub.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the list readEnglishHub returns and reads it on every bind and count.
        // Replacing or resizing that list therefore needs the adapter to be notified.
        adapter = new EnglishHubAdapter(getContext(), EnglishHubUtility.readEnglishHub(getContext()));
        adapter.setClickListener(new EnglishHubAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the ViewHolder's getAdapterPosition, so it indexes the same
                // list the adapter binds from.
                openEntry(adapter.getItem(position));
            }
        });
        rv_english_hub.setAdapter(adapter);
    }

    private void openEntry(EnglishHubModel item) {
        // The purchase check comes before the title dispatch, so a locked entry always shows the
        // upgrade dialog, whatever its title.
        if (!item.isPurchased) {
            DialogUtil.showProUpgradeDialog(getContext());
            return;
        }
        Intent intent;
        // Titles are compared with equals against the EnglishHubUtility constants, so a match must
        // be exact, case included. item.title must not be null here, or the call throws.
        if (item.title.equals(EnglishHubUtility.IDIOMS)) {
            intent = new Intent(getContext(), IdiomActivity.class);
        } else if (item.title.equals(EnglishHubUtility.WORD_PAIRS)) {
            intent = new Intent(getContext(), WordPairActivity.class);
        } else if (item.title.equals(EnglishHubUtility.NEWS_RSS)) {
            intent = new Intent(getContext(), NewsRSSActivity.class);
        } else if (item.title.equals(EnglishHubUtility.VOCABULARY_LIST)) {
            intent = new Intent(getContext(), VocabHubActivity.class);
        } else {
            // Any other title falls through to WebViewActivity, which renders KEY_CONTENT as HTML
            // and shows an empty page when detail is null.
            intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("KEY_CONTENT", item.detail);
        }
        startActivity(intent);
    }

    /**
     * Binds EnglishHubModel entries to rv_item_english_hub rows and reports row clicks by adapter
     * position to one optional listener.
     */
    public static class EnglishHubAdapter extends RecyclerView.Adapter<EnglishHubAdapter.ViewHolder> {

        /**
         * Held by reference. Both getItemCount and onBindViewHolder read it directly, so its size
         * is the item count.
         */
        private List<EnglishHubModel> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;

        // data is passed into the constructor
        EnglishHubAdapter(Context context, List<EnglishHubModel> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.rv_item_english_hub, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            EnglishHubModel model = mData.get(position);
            holder.iv_icon.setImageResource(model.icon);
            holder.tv_title.setText(model.title);
            holder.tv_des.setText(model.des);
            // GONE rather than INVISIBLE, so a purchased entry's PRO badge takes no space in the
            // row.
            holder.tv_pro.setVisibility(model.isPurchased ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView iv_icon;
            TextView tv_title;
            TextView tv_des;
            TextView tv_pro;

            ViewHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_english_hub_icon);
                tv_title = itemView.findViewById(R.id.tv_english_hub_title);
                tv_des = itemView.findViewById(R.id.tv_english_hub_des);
                tv_pro = itemView.findViewById(R.id.tv_english_hub_pro);
                // One listener per holder, set once here. Because holders are recycled, the
                // position is read at click time instead of being stored.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // A click before setClickListener is ignored.
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // convenience method for getting data at click position
        EnglishHubModel getItem(int id) {
            // Throws IndexOutOfBoundsException when id is outside 0 to size minus 1.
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
}
