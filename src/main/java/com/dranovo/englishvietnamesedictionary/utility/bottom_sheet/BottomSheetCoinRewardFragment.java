/*
 * Shows a bottom sheet that offers two choices: upgrading to PRO or receiving REWARDED_COIN free
 * translations. onCreateView builds the message and wires both buttons so each one reports its
 * view id to the listener given through setOnBottomSheetClickListener, then dismisses the sheet.
 * When MyApplication.isShowAds() is true, it also posts a native ad load into the frame_native_ads
 * container. onViewCreated then stretches the root to the window height. The ad returned by the
 * load is kept in a field that onDestroy releases.
 */
package com.dranovo.englishvietnamesedictionary.utility.bottom_sheet;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.NativeAdsUtils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetCoinRewardFragment extends BottomSheetDialogFragment {
    private static final String TAG = "DUDU_" + BottomSheetCoinRewardFragment.class.getSimpleName();

    /**
     * Read only when the view is built, so a change affects sheets created afterwards; with 5 the
     * second choice reads "Receive 5 free translation times to continue."
     */
    public static int REWARDED_COIN = 5;

    Button btn_get_reward, btn_buy_pro;
    TextView tv_reward_message;
    /**
     * Set only when the posted load runs; stays null if ads are off or the load never ran, and
     * onDestroy then skips it.
     */
    UnifiedNativeAd destroyableNativeAd_Normal = null;
    View root;

    /**
     * May stay null, in which case a tap only dismisses the sheet.
     */
    private DialogInterface.OnClickListener onBottomSheetClickListener;


    /**
     * No argument Bundle is filled; the listener is attached afterwards through
     * setOnBottomSheetClickListener.
     */
    public static BottomSheetCoinRewardFragment newInstance() {
        Log.d(TAG, "newInstance()");
        return new BottomSheetCoinRewardFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate()");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_bottom_sheet_coin_reward, container, false);
        tv_reward_message = root.findViewById(R.id.tv_reward_message);
        String reward_message = "1. Upgrade to PRO version to have un-limited translation times."
                + "\n"
                + "-or-"
                + "\n"
                + "2. Receive " + Integer.toString(REWARDED_COIN) + " free translation times to continue.";
        tv_reward_message.setText(reward_message);

        btn_get_reward = root.findViewById(R.id.btn_get_reward);
        btn_buy_pro = root.findViewById(R.id.btn_buy_pro);

        btn_get_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog argument is null and the which argument is the tapped view's id, so a
                // listener tells the choices apart by comparing it with R.id.btn_get_reward or
                // R.id.btn_buy_pro.
                if (onBottomSheetClickListener != null)
                    onBottomSheetClickListener.onClick(null, v.getId());
                // Dismissal comes after the listener returns, so the listener runs while the sheet
                // is still showing.
                dismiss();
            }
        });

        btn_buy_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the reward button; only the id passed differs.
                if (onBottomSheetClickListener != null)
                    onBottomSheetClickListener.onClick(null, v.getId());
                dismiss();
            }
        });

        // When ads are disabled no request is made and destroyableNativeAd_Normal stays null.
        if (MyApplication.isShowAds()) {
            loadNativeAds();
        }

        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so root is already set when setupFullHeight reads
        // it.
        setupFullHeight();
    }


    /**
     * Sets the root view height to the full window height
     */
    private void setupFullHeight() {
        // Any exception, including a context that is not an Activity in getWindowHeight, is
        // swallowed and leaves the height unchanged.
        try {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            int windowHeight = getWindowHeight();
            if (layoutParams != null) {
                // Example: on a display 1920 pixels high the root gets a height of 1920 while its
                // width stays as it was.
                layoutParams.height = windowHeight;
            } else {
                // Inflated with no parent, the root has no params yet.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
            }
            root.setLayoutParams(layoutParams);
        } catch (Exception ignored) {
        }
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height of the default display in pixels, as reported by its metrics.
        return displayMetrics.heightPixels;
    }


    public void setOnBottomSheetClickListener(DialogInterface.OnClickListener onBottomSheetClickListener) {
        this.onBottomSheetClickListener = onBottomSheetClickListener;
    }


    public void showBottomSheetDialogFragment(FragmentManager fragmentManager) {
        // getTag() returns null for an instance not yet added to a FragmentManager, so a fresh
        // sheet is shown without a tag.
        this.show(fragmentManager, this.getTag());
    }


    private void loadNativeAds() {
        try {
            FrameLayout frameLayoutContainer = root.findViewById(R.id.frame_native_ads);
            // A Handler made here binds to the calling thread's looper, the main thread during
            // onCreateView, so the zero delay defers the ad call until the current message,
            // including view creation, has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "NativeAdsUtils.getSharedInstance().showNativeAds");
                    destroyableNativeAd_Normal = NativeAdsUtils.getSharedInstance()
                            .showNativeAds(frameLayoutContainer, NativeAdsUtils.ENativeAdsType.NORMAL);
                }
            }, 0);
        } catch (Exception e) {
            // Only errors raised while finding the container or posting reach this catch; an
            // exception inside run() happens later and is not caught here.
            Toast.makeText(getContext(), "loadNativeAds(): " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the native ad that loadNativeAds kept, if one was shown.
        if (destroyableNativeAd_Normal != null) {
            destroyableNativeAd_Normal.destroy();
        }
        super.onDestroy();
    }

}
