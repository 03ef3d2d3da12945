/*
 * Lists books passed in its arguments and, on a tap, opens that book's url in BrowserActivity_2 as
 * asset content, with an interstitial first when ads are on. createInstance puts the list into the
 * arguments, and onCreateView reads it back before building the view. initUI must run before
 * initData, because initData sets the layout manager and adapter on the RecyclerView that initUI
 * finds.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.browser.BrowserActivity_2;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;

import java.io.Serializable;
import java.util.List;

public class BookItemRVFragment extends Fragment {

    private static BookItemRVFragment mBookItemRVFragment;
    List<BookItemModel> datas;
    RecyclerView recyclerView;
    View root;

    /**
     * Every call makes a new instance, kept in the static field. The list travels in the
     * arguments, so a fragment that the system re-creates gets it back.
     */
    public static BookItemRVFragment createInstance(List<BookItemModel> datas) {
        mBookItemRVFragment = new BookItemRVFragment();
        Bundle args = new Bundle();
        // The cast throws if the list's class is not Serializable; the ArrayList that BookActivity
        // passes is.
        args.putSerializable("datas", (Serializable) datas);
        mBookItemRVFragment.setArguments(args);
        return mBookItemRVFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_rv_book, container, false);
        // An unchecked cast back to the list type that createInstance stored.
        datas = (List<BookItemModel>) getArguments().getSerializable("datas");

        initUI();
        initData();

        return root;
    }
    public void initUI(){
        recyclerView = root.findViewById(R.id.rv_book);
    }
    public void initData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BookItemAdapter adapter = new BookItemAdapter(getContext(), datas);
        adapter.setClickListener(new BookItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read at tap time, so the close callback, which runs later, still
                // opens the book that was tapped.
                BookItemModel item = datas.get(position);
                if (MyApplication.isShowAds()) {
                    InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            // The book opens only after the interstitial closes.
                            startDetailActivity(item.getUrl());
                        }
                    });
                } else {
                    startDetailActivity(item.getUrl());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
    private void startDetailActivity(String url){
        Intent intent = new Intent(getActivity(), BrowserActivity_2.class);
        // The url is sent together with the asset content type, so BrowserActivity_2 gets both the
        // kind of content and its path.
        intent.putExtra(BrowserActivity_2.KEY_CONTENT_TYPE, BrowserActivity_2.CONTENT_TYPE_ASSET);
        intent.putExtra(BrowserActivity_2.KEY_URL_OR_TEXT, url);
        startActivity(intent);
    }
}
