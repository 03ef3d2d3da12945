/*
 * Binds a list of WordModel entries to lesson cards, one word per card, showing the word, its type
 * in brackets, the UK and US pronunciations, and its meaning and example both as HTML text and in
 * two web views. Each card starts with its meaning blocks hidden, and the show-meaning button
 * reveals them in timed stages through the holder's Handler. The look-up button opens
 * LookUpActivity with the word, after an interstitial ad when MyApplication reports ads are on.
 * The search button sends the word to a web search, and a tap on the whole card goes to the item
 * click listener with its adapter position.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.word;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.dranovo.englishvietnamesedictionary.LookUpActivity;
import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.customview.MyWebView;
import com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab.WordModel;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AnimationHelper;
import com.dranovo.englishvietnamesedictionary.utility.html_util.HtmlUtil;
import com.dranovo.englishvietnamesedictionary.utility.html_util.MyWebViewUtil;

import java.util.List;

public class WordRVAdapter extends RecyclerView.Adapter<WordRVAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference rather than a copy, so getItemCount and every
     * bind read whatever the list holds at that moment.
     */
    private List<WordModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Read only in the ViewHolder constructor, so each holder gets the listener as it stands when
     * that holder is created.
     */
    private MyWebView.onTextSelectListener onTextSelectListener;
    String mTopicName;

    public WordRVAdapter(Context context, List<WordModel> mData) {
        // The inflater comes from the given context and is reused for every card.
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
    }

    @Override
    public WordRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card layout params from the
        // RecyclerView and leaves attaching the card to the RecyclerView.
        View view = mInflater.inflate(R.layout.rv_item_learn_english_vocab_lesson, parent, false);
        return new WordRVAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The context comes from the bound view rather than from a field, so clicks start
        // activities from whatever context holds the list.
        final Context context = holder.tv_word.getContext();
        WordModel item = mData.get(position);

        holder.tv_topic_name.setText(item.getTopic());
        // load relative necessary data
        holder.tv_order.setText( (position+1) + ""  );
        // Each null field becomes an empty string, so a recycled card never keeps the text of the
        // word it showed before.
        holder.tv_word.setText(item.getWord() != null ? item.getWord() : "");
        holder.tv_type.setText(item.getWordType() != null ? "("+item.getWordType()+")" : "");
        // The UK pronunciation goes into tv_phonetic and the US one into tv_meaning, each with a
        // prefix and rendered as HTML; a null value leaves the view empty with no prefix.
        HtmlUtil.setTextViewWithHtmlContent(holder.tv_phonetic, item.getPronunUK() != null ? "Uk: " + item.getPronunUK() : "");
        HtmlUtil.setTextViewWithHtmlContent(holder.tv_meaning, item.getPronunUS() != null ? "Us: " + item.getPronunUS() : "");
        // Meaning and example are rendered here as HTML text and are also loaded into the two web
        // views below.
        HtmlUtil.setTextViewWithHtmlContent(holder.tv_explain, item.getMeaning() != null ? item.getMeaning() : "");
        HtmlUtil.setTextViewWithHtmlContent(holder.tv_example, item.getExample() != null ? item.getExample() : "");
        // An all-transparent colour (alpha 0) lets the card background show through the web view.
        holder.wv_explain.setBackgroundColor(0x00000000);
        MyWebViewUtil.loadData(holder.wv_explain, item.getMeaning() != null ? item.getMeaning() : "", true);
        holder.wv_example.setBackgroundColor(0x00000000);
        MyWebViewUtil.loadData(holder.wv_example, item.getExample() != null ? item.getExample() : "", true);

        // default show:
        holder.handler.removeCallbacksAndMessages(null);
        // Every bind closes the card again, since a recycled holder may still have these blocks
        // visible from its previous word.
        holder.ll_meaning.setVisibility(View.GONE);
        holder.rl_meaning.setVisibility(View.GONE);
        holder.rl_example.setVisibility(View.GONE);

        //set event
        holder.btn_show_meaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do animation
                holder.ll_meaning.setVisibility(View.VISIBLE);
                // Staged reveal: ll_meaning appears at once, rl_meaning bounces in at 500 ms, and
                // rl_example follows 1500 ms later, 2000 ms after the click. The Handler posts to
                // the main looper, as the holder was made on the UI thread.
                holder.handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // Each animation lasts 1500 ms; the second stage is posted from inside
                            // the first, so its delay counts from when the first stage starts.
                            AnimationHelper.animateView(context, holder.rl_meaning, Techniques.BounceIn, 1500, 0, 0);
                            holder.rl_meaning.setVisibility(View.VISIBLE);
                            holder.handler.postDelayed(new Runnable() {
                                public void run() {
                                    AnimationHelper.animateView(context, holder.rl_example, Techniques.BounceInRight, 1500, 0, 0);
                                    holder.rl_example.setVisibility(View.VISIBLE);
                                }
                            }, 1500);
                        } catch (Exception e) {
                        }
                    }
                },500);
            }
        });
        // Read once per bind and captured by both the look-up and the search handlers; a null word
        // becomes an empty string.
        String word = item.getWord() != null ? item.getWord() : "";
        holder.btn_look_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context, LookUpActivity.class);
                // LookUpActivity receives the word under the extra key KEY_WORD.
                myIntent.putExtra("KEY_WORD", word);

                if (MyApplication.isShowAds()) {
                    // With ads on, the activity is started from the ad close callback rather than
                    // here, so the look-up opens after the interstitial is dismissed.
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            context.startActivity(myIntent);
                        }
                    });
                } else {
                    Log.e("TAG", "The interstitial wasn't loaded yet.");
                    context.startActivity(myIntent);
                }
            }
        });
        holder.btn_gg_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_WEB_SEARCH with the word as SearchManager.QUERY asks the system for
                    // an app that handles web searches.
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, word);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the shared list at call time.
        return mData.size();
    }

    WordModel getItem(int id) {
        // Throws IndexOutOfBoundsException for an index outside the list, as List.get does.
        return mData.get(id);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void setOnTextSelectListener(MyWebView.onTextSelectListener listener) {
        this.onTextSelectListener = listener;
    }

    public interface ItemClickListener {
        /**
         * The position comes from getAdapterPosition, which can be RecyclerView.NO_POSITION if the
         * item was removed before the tap was handled.
         */
        void onItemClick(View view, int position);
    }


    /**
     * An inner class, so it can read the adapter's listeners; it looks up every child view once,
     * when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout cl_main;
        TextView tv_topic_name, tv_order, tv_word, tv_type, tv_phonetic, tv_meaning, tv_explain, tv_example;
        TextView btn_show_meaning, btn_look_up,btn_gg_search;
        ImageView iv_topic_image;
        LinearLayout ll_meaning;
        RelativeLayout rl_meaning, rl_example;
        MyWebView wv_explain, wv_example;
        // Runs the staged reveal; onBindViewHolder empties it, so a page bound to a new word
        // reveals nothing it was not asked to.
        final Handler handler = new Handler();
        ViewHolder(View itemView) {
            super(itemView);
            cl_main = itemView.findViewById(R.id.cl_main);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_word = itemView.findViewById(R.id.tv_word);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_phonetic = itemView.findViewById(R.id.tv_phonetic);
            iv_topic_image = itemView.findViewById(R.id.iv_topic_image);
            tv_meaning = itemView.findViewById(R.id.tv_meaning);
            tv_explain = itemView.findViewById(R.id.tv_explain);
            tv_example = itemView.findViewById(R.id.tv_example);

            btn_show_meaning = itemView.findViewById(R.id.btn_show_meaning);
            btn_look_up = itemView.findViewById(R.id.btn_look_up);
            btn_gg_search = itemView.findViewById(R.id.btn_gg_search);
            ll_meaning = itemView.findViewById(R.id.ll_meaning);
            rl_meaning = itemView.findViewById(R.id.rl_meaning);
            rl_example = itemView.findViewById(R.id.rl_example);
            wv_explain = itemView.findViewById(R.id.wv_explain);
            // Both web views take the adapter's text select listener here, once per holder;
            // binding a new word does not set it again.
            wv_explain.setOnTextSelectListener(onTextSelectListener);
            wv_example = itemView.findViewById(R.id.wv_example);
            wv_example.setOnTextSelectListener(onTextSelectListener);
            // The whole card is the click target and is handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no item click listener set, a tap on the card does nothing.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }


    }


}
