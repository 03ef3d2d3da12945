/*
 * Shows a list of bilingual English and Vietnamese lessons, read from a JSON asset chosen by type,
 * with native ad rows mixed in, and opens a tapped lesson in ArticleActivity2. onCreateView reads
 * type from the arguments. initData then loads the lessons, reports their count to
 * BilingNewsActivity, inserts ads into recyclerViewItems and binds an adapter to that same list. A
 * tap goes through onItemClick, which may ask for a rewarded ad or an upgrade first, or goes
 * through showAdmob. Both routes end in processClick for the row saved in seletedPosition, and
 * onDestroy destroys the native ad views.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.bilingual.biling_news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.AdsContainerModel;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.InterstitialUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.RewardedAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;
import com.dranovo.englishvietnamesedictionary.utility.dialog.DialogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BilingualNewsFragment extends Fragment implements BilingNewsAdapter.ItemClickListener {
    public static final String TAG = "DUDU_" + BilingualNewsFragment.class.getSimpleName();
    /**
     * Compared with <=, so positions 0 to 3 of the final list count as free for non-NEWS lists.
     */
    public static int FREE_ITEM_NUMBER = 3;
    /**
     * These are positions modulo ITEMS_PER_AD, not lesson numbers.
     */
    public static List<Integer> proIndexList = Arrays.asList(4, 5);
    public static int ADS_START_INDEX = 2;
    public static int ITEMS_PER_AD = 6;
    /**
     * The tapped adapter position, kept here because the ad and dialog callbacks that open the
     * lesson run later and read it then.
     */
    public int seletedPosition = 0;
    BilingNewsAdapter adapter;
    View root;
    RecyclerView recyclerView;
    InAppPurchasePref inAppPref;
    private InterstitialAd mInterstitialAd;
    private static BilingualNewsFragment bilingualNewsFragment;
    /**
     * Holds BilingNewsModel and AdsContainerModel entries together; the adapter is given this same
     * list, so positions in clicks index into it.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    String type = "";

    /**
     * type picks the asset file and makes clicks free for NEWS; it travels in the arguments, so a
     * fragment that the system re-creates keeps it. The static field holds only the most recently
     * created instance.
     */
    public static BilingualNewsFragment createInstance(String type) {
        bilingualNewsFragment = new BilingualNewsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        bilingualNewsFragment.setArguments(args);
        return bilingualNewsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_bilingual_news, container, false);
        // getArguments() is set only by createInstance, so the fragment must be made through it.
        type = getArguments().getString("type");

        initUI();
        initData();
        // Created after initData, so only onItemClick uses it, never the loading path.
        inAppPref = new InAppPurchasePref(getContext());

        return root;
    }

    public void initUI() {
        recyclerView = root.findViewById(R.id.rv_biling_news);
    }

    public void initData() {
        List<BilingNewsModel> datas = loadBilingNewsData();
        // Taken before addNativeAds runs, so the count covers lessons only.
        BilingNewsActivity.setCountLesson(datas.size());
        // A view made again for the same fragment starts from the lessons alone, not from the
        // lessons and ads of the view before.
        recyclerViewItems.clear();
        recyclerViewItems.addAll(datas);

        addNativeAds();

        recyclerView = root.findViewById(R.id.rv_biling_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BilingNewsAdapter(getContext(), recyclerViewItems);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public List<BilingNewsModel> loadBilingNewsData() {
        String filePath = "english_hub/biling/";
        // Any type other than NEWS or STORY, the empty default included, reads the essay file.
        if (type.equals("NEWS")) {
            filePath += "biling_news.json";
        } else if (type.equals("STORY")) {
            filePath += "biling_story.json";
        } else {
            filePath += "biling_essay.json";
        }
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = loadJSONFromAsset(filePath);
        Type listType = new TypeToken<List<BilingNewsModel>>() {
        }.getType();
        // Each JSON array element becomes one BilingNewsModel, matched field by field by name.
        List<BilingNewsModel> bilingNewsModels = gson.fromJson(json, listType);
        for (BilingNewsModel s : bilingNewsModels) {
            System.out.println(s.title_en);
        }
        return bilingNewsModels;
    }

    public String loadJSONFromAsset(String filePath) {
        String json = null;
        try {

            InputStream is = getActivity().getAssets().open(filePath);

            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // On an IOException the caller gets null instead of text.
            return null;
        }
        return json;

    }

    private void addNativeAds() {
        List<AdsContainerModel> nativeAds = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        NativeAdsUtils nativeAdsUtils = NativeAdsUtils.getSharedInstance();
        // Three ad views, large, small and normal, are inflated with no parent; they go into the
        // list whether or not ads are shown.
        UnifiedNativeAdView bigAds = (UnifiedNativeAdView) inflater.inflate(nativeAdsUtils.getAdsLayout(NativeAdsUtils.ENativeAdsType.LARGE), null);
        UnifiedNativeAdView smallAds = (UnifiedNativeAdView) inflater.inflate(nativeAdsUtils.getAdsLayout(NativeAdsUtils.ENativeAdsType.SMALL), null);

        UnifiedNativeAdView normalAds = (UnifiedNativeAdView) inflater.inflate(nativeAdsUtils.getAdsLayout(NativeAdsUtils.ENativeAdsType.NORMAL), null);
        nativeAds.add(new AdsContainerModel(false, bigAds));
        nativeAds.add(new AdsContainerModel(false, smallAds));
        nativeAds.add(new AdsContainerModel(false, normalAds));

        // Only the ad refresh depends on this flag; the ad rows stay in the list either way.
        if (MyApplication.isShowAds()) {
            nativeAdsUtils.refreshAdsAndPopulateUnifiedNativeAdViews(nativeAds);
        }

        // insert an ad every ITEMS_PER_AD items, cycling through the ad views
        for (int i = ADS_START_INDEX; i <= recyclerViewItems.size(); i += ITEMS_PER_AD) {
            // (i - 2) / 6 gives 0, 1, 2 for the first three ads and wraps 3 to 0, so the three
            // views repeat in turn.
            int index = (i - ADS_START_INDEX) / ITEMS_PER_AD;
            if (index >= nativeAds.size()) {
                index = index % nativeAds.size();
            }
            // Each insert grows the list and the loop bound reads the new size, so ads land at
            // final positions 2, 8, 14 and so on. With 7 lessons: insert at 2 (size 8), then i = 8
            // <= 8 appends at the end (size 9), then i = 14 stops.
            recyclerViewItems.add(i, nativeAds.get(index));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        this.seletedPosition = position;
        // Ads sit where position % 6 is 2, so remainders 4 and 5 are always lesson rows. For
        // example, position 10 gives 4, which is pro content for a user who is not pro.
        int i = position % ITEMS_PER_AD;
        Log.d(TAG, String.format("onItemClick: position - %d, mod - %d", position, i));
        if (!MyApplication.isProUser() && proIndexList.contains(i)) {
            DialogUtil.showProContentDialog(getActivity(), new RewardedAdsUtils.OnRewardActionListener() {
                // One flag per dialog: onUserEarnedReward sets it and onRewardedAdClosed reads it,
                // so closing the ad without earning the reward opens nothing.
                boolean isRewarded = false;
                @Override
                public void onRewardedAdClosed() {
                    if (isRewarded) {
                        processClick(seletedPosition);
                        TastyToast.makeText(getContext(), "Enjoy Premium Lesson now", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                    }
                }

                @Override
                public void onUserEarnedReward() {
                    isRewarded = true;
                }
            });
        } else if (type.equals("NEWS") || inAppPref.getProPurchased() || seletedPosition <= FREE_ITEM_NUMBER) {
            showAdmob();
        } else {
            // Every other position, for a user without the purchase, gets the upgrade dialog and
            // no lesson.
            DialogUtil.showProUpgradeDialog(getContext());
        }
    }

    /**
     * Loads an interstitial from the Interstitial01 unit; when it closes, the lesson at
     * seletedPosition opens and a new ad starts loading.
     */
    private void initAdmob() {
        mInterstitialAd = new InterstitialAd(getContext());
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial01));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Object object = adapter.getItem(seletedPosition);
                if (object instanceof BilingNewsModel) {
                    BilingNewsModel bilingNewsModel = (BilingNewsModel) object;
                    Intent intent = new Intent(getContext(), ArticleActivity2.class);
                    intent.putExtra(ArticleActivity2.KEY_TITLE_EN, bilingNewsModel.title_en);
                    intent.putExtra(ArticleActivity2.KEY_TITLE_VI, bilingNewsModel.title_vi);
                    intent.putExtra(ArticleActivity2.KEY_CONTENT_EN, bilingNewsModel.content_en);
                    intent.putExtra(ArticleActivity2.KEY_CONTENT_VI, bilingNewsModel.content_vi);
                    getContext().startActivity(intent);
                    // Load the next interstitial.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

            }
        });
    }

    private void showAdmob() {
        if (MyApplication.isShowAds()) {
            // The lesson opens only from the close callback, after the shared interstitial is
            // dismissed.
            InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    processClick(seletedPosition);
                }
            });
        } else {
            Log.e("TAG", "The interstitial wasn't loaded yet.");
            // With ads off, the lesson opens at once.
            processClick(seletedPosition);
        }
    }

    private void processClick(int position) {
        Object object = adapter.getItem(position);
        // Ad rows are not BilingNewsModel, so tapping one opens nothing.
        if (object instanceof BilingNewsModel) {
            BilingNewsModel bilingNewsModel = (BilingNewsModel) object;
            Intent intent = new Intent(getContext(), ArticleActivity2.class);
            intent.putExtra(ArticleActivity2.KEY_TITLE_EN, bilingNewsModel.title_en);
            intent.putExtra(ArticleActivity2.KEY_TITLE_VI, bilingNewsModel.title_vi);
            intent.putExtra(ArticleActivity2.KEY_CONTENT_EN, bilingNewsModel.content_en);
            intent.putExtra(ArticleActivity2.KEY_CONTENT_VI, bilingNewsModel.content_vi);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys every ad view still in the list before the fragment itself goes.
        for (Object item : recyclerViewItems) {
            if (item instanceof AdsContainerModel) {
                ((UnifiedNativeAdView) ((AdsContainerModel) item).getAdView()).destroy();
            }
        }
        super.onDestroy();
    }
}
