/*
 * Builds the bilingual hub screen. It shows a vertical list of four fixed categories from
 * initData, plus two shortcut rows that open the vocabulary screen and the RSS news screen. A
 * tapped row is routed by its position: the first three open BilingNewsActivity with an upper-case
 * type string, and the fourth opens BookActivity only when MyApplication.isShowAds() is false,
 * otherwise the pro upgrade dialog. When ads are on, a medium native ad is placed in a frame and
 * the returned ad object is kept so onDestroy can release it. The public static icon and color ids
 * are shared with BilingNewsActivity and BilingNewsAdapter to theme each type.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dranovo.englishvietnamesedictionary.MainScreen.LearnVocabActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.myfragment.ReadingWebsiteFragment;
import com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book.BookActivity;
import com.dranovo.englishvietnamesedictionary.newfunction.news_rss.NewsRSSActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

public class BilingHubFragment extends Fragment {
    View root;

    /**
     * Drawable ids for each content type, also read by BilingNewsActivity and BilingNewsAdapter,
     * so changing one here changes the look on all three screens.
     */
    public static int ICON_NEWS = R.drawable.english_hub_bilingual;
    public static int ICON_STORY = R.drawable.bilingual_story;
    public static int ICON_BOOK = R.drawable.bilingual_book;
    public static int ICON_ESSAY = R.drawable.bilingual_essay;

    /**
     * Color resource ids; BilingNewsActivity uses each both as a background drawable and as a
     * scrim, status bar and navigation bar color.
     */
    public static int COLOR_NEWS = R.color.color_oneui_violet_3;
    public static int COLOR_STORY = R.color.color_oneui_orange_3;
    public static int COLOR_BOOK = R.color.color_oneui_red_1;
    public static int COLOR_ESSAY = R.color.color_oneui_green_2;

    RecyclerView rv_biling_hub;
    BilingHubAdapter.ItemClickListener itemClickListener;

    LinearLayout ll_english_news;
    LinearLayout ll_learn_vocab;

    ReadingWebsiteFragment readingWebsiteFragment;

    /**
     * Set by loadNativeAds from showNativeAds; stays null when ads are off or that call threw.
     */
    UnifiedNativeAd destroyableNativeAd_Large = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_biling_hub, container, false);
        rv_biling_hub = root.findViewById(R.id.rv_biling_hub);
        // The list order from initData fixes which position the click listener below sends to
        // which screen.
        BilingHubAdapter adapter = new BilingHubAdapter(getContext(), initData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL);
        rv_biling_hub.setLayoutManager(linearLayoutManager);
        rv_biling_hub.setAdapter(adapter);

        //set Click item
        itemClickListener = new BilingHubAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BilingHubModel item = adapter.getItem(position);
                // Position mapping: 0 gives "NEWS", 1 gives "STORY", 2 gives "ESSAY", and any
                // other position goes to the book branch. The strings are upper case because
                // BilingNewsActivity compares them exactly.
                if (position == 0){
                    Intent intent = new Intent(getActivity(), BilingNewsActivity.class);
                    intent.putExtra(BilingNewsActivity.KEY_BILING_TYPE, "NEWS");
                    startActivity(intent);
                }else if (position == 1) {
                    Intent intent = new Intent(getActivity(), BilingNewsActivity.class);
                    intent.putExtra(BilingNewsActivity.KEY_BILING_TYPE, "STORY");
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getActivity(), BilingNewsActivity.class);
                    intent.putExtra(BilingNewsActivity.KEY_BILING_TYPE, "ESSAY");
                    startActivity(intent);
                }else {
                    // The book screen opens only when ads are off; with ads on, the tap shows the
                    // upgrade dialog instead, matching the "PRO only" chip on that row.
                    if (!MyApplication.isShowAds()){
                        Intent intent = new Intent(getActivity(), BookActivity.class);
                        startActivity(intent);
                    }  else {
                        DialogUtil.showProUpgradeDialog(getContext());
                    }
                }
            }
        };
        adapter.setClickListener(itemClickListener);

        ll_learn_vocab = root.findViewById(R.id.ll_learn_vocab);
        ll_learn_vocab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LearnVocabActivity.class);
                startActivity(intent);
            }
        });

        ll_english_news = root.findViewById(R.id.ll_english_news);
        ll_english_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewsRSSActivity.class);
                startActivity(intent);
            }
        });

        // The native ad is requested only when ads are on, so destroyableNativeAd_Large stays null
        // otherwise and onDestroy skips it.
        if (MyApplication.isShowAds()) {
            loadNativeAds();
        }
        return root;
    }

    /**
     * Replaces whatever is in frame_reading_website with a new ReadingWebsiteFragment tagged
     * "readingWebsiteFragment". commitAllowingStateLoss lets the commit run even after state is
     * saved, at the cost of the change not being restored.
     */
    private void addFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        readingWebsiteFragment = new ReadingWebsiteFragment();
        fragmentTransaction.replace(R.id.frame_reading_website, readingWebsiteFragment, "readingWebsiteFragment");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadNativeAds() {
        // Any exception from finding the frame or showing the ad is swallowed and leaves the field
        // null.
        try {
            FrameLayout adContainerView = root.findViewById(R.id.frame_native_ads);
            destroyableNativeAd_Large = NativeAdsUtils.getSharedInstance().showNativeAds(adContainerView, NativeAdsUtils.ENativeAdsType.MEDIUM);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad that loadNativeAds kept, if one was shown.
        if (destroyableNativeAd_Large != null) {
            destroyableNativeAd_Large.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static nested adapter for the four hub rows; the fragment receives clicks through
     * ItemClickListener and reads rows through getItem.
     */
    public static class BilingHubAdapter extends RecyclerView.Adapter<BilingHubAdapter.ViewHolder> {

        private List<BilingHubModel> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;

        // data is passed into the constructor
        BilingHubAdapter(Context context, List<BilingHubModel> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_biling_hub, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            BilingHubModel model = mData.get(position);
            Glide.with(holder.itemView.getContext()).load(model.imageDrawable).into(holder.im_icon);
            holder.tv_name.setText(model.name);
            holder.tv_des.setText(model.des);
            holder.tv_type.setText(model.type);
            // Only the row whose type is exactly "Book" is labelled "PRO only"; every other row
            // reads "Open".
            if (model.type.equals("Book")){
                holder.chip_pro_only.setText("PRO only");
            } else {
                holder.chip_pro_only.setText("Open");
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView im_icon;
            TextView tv_name;
            TextView tv_des;
            TextView tv_type;
            Chip chip_pro_only;

            ViewHolder(View itemView) {
                super(itemView);
                im_icon = itemView.findViewById(R.id.img_item_biling_hub_icon);
                tv_name = itemView.findViewById(R.id.tv_item_biling_hub_name);
                tv_des = itemView.findViewById(R.id.tv_item_biling_hub_des);
                tv_type = itemView.findViewById(R.id.tv_type);
                chip_pro_only = itemView.findViewById(R.id.chip_pro_only);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Passes the holder's current adapter position, which the fragment's listener maps
                // to a screen.
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // convenience method for getting data at click position
        BilingHubModel getItem(int id) {
            return mData.get(id);
        }

        // allows clicks events to be caught
        public void setClickListener(ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }


        // implemented by the caller to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }

    /**
     * Builds the fixed hub rows in display order: News, Story, Essay, Book. This order must stay
     * in step with the position branches in the click listener, because a reorder here would send
     * taps to the wrong screen.
     */
    public List<BilingHubModel> initData() {
        List<BilingHubModel> data = new ArrayList<BilingHubModel>();
        data.add(new BilingHubModel("News", "Báo Song Ngữ", "Tổng hợp những bài báo song ngữ với chủ đề đa dạng: Kinh Tế, Khoa Học,...", ICON_NEWS));
        data.add(new BilingHubModel("Story", "Truyện Song Ngữ", "Những câu chuyện ngắn hay chọn lọc, những bài học cuộc sống ý nghĩa", ICON_STORY));
        data.add(new BilingHubModel("Essay", "Bài Luận Song Ngữ", "Các bài luận Tiếng Anh hay, với dịch nghĩa Tiếng Việt", ICON_ESSAY));
        data.add(new BilingHubModel("Book", "Sách Tiếng Anh", "Luyện đọc Tiếng Anh qua những cuốn sách, truyện Tiếng Anh kinh điển", ICON_BOOK));
        return data;
    }
}
