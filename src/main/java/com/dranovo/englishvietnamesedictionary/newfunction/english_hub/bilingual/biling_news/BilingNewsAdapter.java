/*
 * Adapts a mixed list in which mData holds BilingNewsModel lessons and AdsContainerModel ads. The
 * view type comes only from the position through BilingualNewsFragment.ITEMS_PER_AD and
 * ADS_START_INDEX, so whoever builds the list must put ad objects at exactly those positions or
 * the casts in onBindViewHolder fail. Ad rows move a prebuilt native ad view into the recycled
 * container. Lesson rows show an order number that skips ad rows, the English and Vietnamese
 * titles, a type-themed icon and color, and a chip from proIndexList or the free-item limit. Taps
 * on lesson rows reach ItemClickListener with the adapter position.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.AdsContainerModel;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class BilingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;


    private List<Object> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    BilingNewsAdapter(Context context, List<Object> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Lesson rows inflate item_biling_news; every other view type gets the native ad
        // container.
        if (viewType == MENU_ITEM_VIEW_TYPE) {
            View listItem = mInflater.inflate(R.layout.item_biling_news, parent, false);
            return new ItemViewHolder(listItem);
        } else {
            LayoutInflater adViewInflater = LayoutInflater.from(parent.getContext());
            View destroyableAdView = adViewInflater.inflate(R.layout.native_ads_container, parent, false);
            return new AdViewHolder(destroyableAdView);
        }

    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != MENU_ITEM_VIEW_TYPE) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            AdsContainerModel adsContainerModel = (AdsContainerModel) mData.get(position);
            UnifiedNativeAdView destroyableAdView = (UnifiedNativeAdView) adsContainerModel.getAdView();
            ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
            // A recycled ad holder may still hold a previous ad view, so it is cleared before the
            // new one is added.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // A view can have only one parent, and addView throws if the ad view is still attached
            // to an earlier container.
            if (destroyableAdView.getParent() != null) {
                ((ViewGroup) destroyableAdView.getParent()).removeView(destroyableAdView);
            }
            adCardView.addView(destroyableAdView);
        } else {
            BilingNewsModel item = (BilingNewsModel) mData.get(position);
            // order number shown to the user, skipping the ad rows above this position
            int pos = position + 1;
            // For position p past ADS_START_INDEX, the number is p + 1 minus ((p -
            // ADS_START_INDEX) / ITEMS_PER_AD + 1). For instance, if ITEMS_PER_AD were 5 and
            // ADS_START_INDEX 2, position 8 would show 9 - (6 / 5 + 1) = 7.
            if (position>BilingualNewsFragment.ADS_START_INDEX){
                int times = (position - BilingualNewsFragment.ADS_START_INDEX) / BilingualNewsFragment.ITEMS_PER_AD;
                pos -= times +1;
            }
            ((ItemViewHolder) holder).tv_order.setText(pos + "");
            ((ItemViewHolder) holder).tv_title.setText(item.title_en);
            ((ItemViewHolder) holder).tv_title_vi.setText(item.title_vi);
            // A missing type is written back into the model as "News", so later binds and other
            // readers of the item see it too.
            if (item.type==null){
                item.type = "News";
            }
            ((ItemViewHolder) holder).tv_type.setText(item.type);
            // The News look is the default; any type other than "Story" or "Essay" keeps it.
            int icon = BilingHubFragment.ICON_NEWS;
            int color = BilingHubFragment.COLOR_NEWS;
            if (item.type.equals("Story")) {
                icon = BilingHubFragment.ICON_STORY;
                color = BilingHubFragment.COLOR_STORY;
            } else if (item.type.equals("Essay")){
                icon = BilingHubFragment.ICON_ESSAY;
                color = BilingHubFragment.COLOR_ESSAY;
            }
            Glide.with(((ItemViewHolder) holder).itemView.getContext()).load(icon).into(((ItemViewHolder) holder).iv_icon);
            // proIndexList holds remainders of position modulo ITEMS_PER_AD, so a VIP chip appears
            // at the same slot in every block of ITEMS_PER_AD rows.
            int index = position % BilingualNewsFragment.ITEMS_PER_AD;
            if (BilingualNewsFragment.proIndexList.contains(index)) {
                ((ItemViewHolder) holder).chip_pro_only.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).chip_pro_only.setText("Bài học VIP");
            } else {
                // Otherwise only Story and Essay rows beyond the raw position FREE_ITEM_NUMBER,
                // which counts ad rows too, get "PRO only". The GONE branch is needed because
                // recycled holders keep the chip state of the last row bound to them.
                if ((item.type.equals("Story") || (item.type.equals("Essay"))) && position > BilingualNewsFragment.FREE_ITEM_NUMBER) {
                    ((ItemViewHolder) holder).chip_pro_only.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).chip_pro_only.setText("PRO only");
                } else {
                    ((ItemViewHolder) holder).chip_pro_only.setVisibility(View.GONE);
                }
            }
            // The same type color tints the icon background, the order badge and the type text.
            ColorStateList iconTint = ContextCompat.getColorStateList(((ItemViewHolder) holder).iv_icon.getContext(), color);
            ColorStateList orderTint = ContextCompat.getColorStateList(((ItemViewHolder) holder).iv_icon.getContext(), color);
            ((ItemViewHolder) holder).iv_icon.setBackgroundTintList(iconTint);
            ((ItemViewHolder) holder).tv_order.setBackgroundTintList(orderTint);
            ((ItemViewHolder) holder).tv_type.setTextColor(ContextCompat.getColor(((ItemViewHolder) holder).iv_icon.getContext(), color));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A row is an ad whenever its position leaves the remainder ADS_START_INDEX when divided
        // by ITEMS_PER_AD; everything else is a lesson.
        return (position % BilingualNewsFragment.ITEMS_PER_AD == BilingualNewsFragment.ADS_START_INDEX) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The {@link ItemViewHolder} class used to display app data.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_order;
        TextView tv_title;
        TextView tv_title_vi;
        TextView tv_type;
        TextView chip_pro_only;
        ImageView iv_icon;


        ItemViewHolder(View itemView) {
            super(itemView);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title_vi = itemView.findViewById(R.id.tv_title_vi);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            chip_pro_only = itemView.findViewById(R.id.chip_pro_only);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Holds no fields; its itemView is the container that onBindViewHolder fills with the ad view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View adView) {
            super(adView);
        }
    }

    // convenience method for getting data at click position
    Object getItem(int id) {
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the caller to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
