/*
 * Builds and shows the app's dialogs: PRO-upgrade prompts, a choice between watching a rewarded ad
 * and buying PRO, an internet prompt, a loading indicator and an update prompt. Each custom dialog
 * loads a layout into a plain Dialog, looks up views by id, and attaches click handlers that run
 * an action and then dismiss. It also makes the window background transparent and sets whether the
 * dialog is cancelable before show(). showProContentDialog and showProFunctionDialog go through
 * the private showDialog, which maps the ads button to onNegativeButtonClicked and the buy button
 * to onPositiveButtonClicked of an OnDialogUtilClickListener. showLoadingDialog alone hands its
 * dialog back to the caller.
 */
package com.dranovo.englishvietnamesedictionary.utility.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.inapp_purchase.PROVersionActivity;
import com.dranovo.englishvietnamesedictionary.utility.AdmobUtils.RewardedAdsUtils;
import com.dranovo.englishvietnamesedictionary.utility.color.ColorUtil;

public class DialogUtil {


    /**
     * Yes opens PROVersionActivity from the given context and No cancels; both AlertDialog buttons
     * also close the dialog, and being cancelable it closes on back as well.
     */
    public static void showProUpgradeDialog_Simple(Context context) {
        Drawable icon = context.getResources().getDrawable(R.drawable.ic_school_black_24dp);
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle(context.getString(R.string.app_name)).setMessage("This content is opened for PRO user only.\n\n" +
                "Upgrade to PRO version to open all learning contents?");

        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher_ddict_round);

        // Add the buttons
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked Yes button
                context.startActivity(new Intent(context, PROVersionActivity.class));
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        // show dialog
        dialog.show();
    }


    /**
     * Reuses dialog_template without tinting it or setting its title, icon or button labels, so
     * those come from the layout; only the message text is replaced.
     */
    public static void showSmartDictionaryDialog(Context context, OnDialogUtilClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_template);
        // findViewById on a Dialog finds views only after setContentView, which is why the layout
        // is set first here and in the other builders.
        TextView tv_reward_message = dialog.findViewById(R.id.tv_reward_message);
        tv_reward_message.setText("Smart Dictionary is a Premium function. Please upgrade to PRO version to experience this " +
                "or watch an ads to continue");
        Button btn_watch_ads = dialog.findViewById(R.id.btn_open_ads);
        btn_watch_ads.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // The ads button reports onNegativeButtonClicked and
                                                 // the buy button onPositiveButtonClicked, the same
                                                 // mapping showDialog uses; the listener runs before
                                                 // the dialog is dismissed.
                                                 listener.onNegativeButtonClicked();
                                                 dialog.dismiss();
                                             }
                                         }
        );

        Button btn_buy_pro = dialog.findViewById(R.id.btn_buy_pro);
        btn_buy_pro.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               listener.onPositiveButtonClicked();
                                               dialog.dismiss();
                                           }
                                       }
        );

        // A transparent window background lets the layout's own background show without the
        // default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Offers only the purchase route: the ads button in dialog_pro_content is hidden, and the buy
     * button opens PROVersionActivity itself instead of calling a listener.
     */
    public static void showProUpgradeDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_pro_content);
        TextView tv_reward_message = dialog.findViewById(R.id.tv_reward_message);
        tv_reward_message.setText("This is a Premium Content. Please upgrade to PRO version to open all learning contents.");
        Button btn_watch_ads = dialog.findViewById(R.id.btn_open_ads);
        btn_watch_ads.setVisibility(View.GONE);
        Button btn_buy_pro = dialog.findViewById(R.id.btn_buy_pro);
        btn_buy_pro.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               context.startActivity(new Intent(context, PROVersionActivity.class));
                                               dialog.dismiss();
                                           }
                                       }
        );

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * The caller's OnRewardActionListener is handed to RewardedAdsUtils when the user picks the
     * ads route, so the reward outcome is reported to the caller rather than to this dialog.
     */
    public static void showProContentDialog(Activity activity, RewardedAdsUtils.OnRewardActionListener listener) {
        // The color and icon are resource ids; "Continue with ads" labels the negative (ads)
        // button and "Buy Premium" the positive (buy) button.
        DialogUtil.showDialog(activity, R.color.color_oneui_green_1, R.drawable.ic_vip_card_2, "Premium content",
                "This is a Premium Content. Please upgrade to PRO version to open all learning contents or watch an ads to continue",
                "Continue with ads", "Buy Premium",
                new OnDialogUtilClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        activity.startActivity(new Intent(activity, PROVersionActivity.class));
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        RewardedAdsUtils.getSharedInstance().showRewardedVideo(activity, listener);
                    }

                    // showDialog never calls onNeutralButtonClicked, so this stays empty.
                    @Override
                    public void onNeutralButtonClicked() {

                    }
                },
                true);

    }


    /**
     * Same flow as showProContentDialog, with a blue tint and a message about analyzing test
     * results.
     */
    public static void showProFunctionDialog(Activity activity, RewardedAdsUtils.OnRewardActionListener listener) {
        DialogUtil.showDialog(activity, R.color.color_oneui_blue_1, R.drawable.ic_vip_card_2, "Premium function",
                "This is a Premium Function. Please upgrade to PRO version to analyze your test result or watch an ads to continue",
                "Continue with ads", "Buy Premium",
                new OnDialogUtilClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        activity.startActivity(new Intent(activity, PROVersionActivity.class));
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        RewardedAdsUtils.getSharedInstance().showRewardedVideo(activity, listener);
                    }

                    @Override
                    public void onNeutralButtonClicked() {

                    }
                },
                true);

    }


    /**
     * background_color is a color resource id passed to ColorUtil.setBackgroundTint and icon a
     * drawable resource id; negative_text labels the ads button, positive_text the buy button, and
     * cancelable decides whether back closes the dialog.
     */
    private static void showDialog(Context context,
                                   int background_color,
                                   int icon,
                                   String title,
                                   String content,
                                   String negative_text,
                                   String positive_text,
                                   OnDialogUtilClickListener listener,
                                   boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_template);

        LinearLayout ll_dialog = dialog.findViewById(R.id.ll_dialog);
        // The tint applies to whatever background ll_dialog has in the layout.
        ColorUtil.setBackgroundTint(ll_dialog, background_color);

        ImageView iv_icon = dialog.findViewById(R.id.tv_dialog_icon);
        iv_icon.setImageResource(icon);

        TextView tv_title = dialog.findViewById(R.id.tv_dialog_title);
        tv_title.setText(title);

        TextView tv_reward_message = dialog.findViewById(R.id.tv_reward_message);
        tv_reward_message.setText(content);

        Button btn_ads = dialog.findViewById(R.id.btn_open_ads);
        btn_ads.setText(negative_text);
        // An empty label hides the ads button so only the buy button remains; a null label does
        // not match and keeps the button visible.
        if ("".equals(negative_text)) {
            btn_ads.setVisibility(View.GONE);
        }


        // The handler is attached even when the button is hidden, but a hidden button gets no
        // taps, so the listener is not called then.
        btn_ads.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The listener runs first and the dialog is dismissed
                                           // afterwards, so an activity or ad it starts is
                                           // launched while the dialog is still up.
                                           listener.onNegativeButtonClicked();
                                           dialog.dismiss();
                                       }
                                   }
        );

        Button btn_buy_pro = dialog.findViewById(R.id.btn_buy_pro);
        btn_buy_pro.setText(positive_text);
        btn_buy_pro.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               listener.onPositiveButtonClicked();
                                               dialog.dismiss();
                                           }
                                       }
        );

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.show();

    }


    /**
     * Check Internet opens the system settings screen and No cancels; as AlertDialog buttons, both
     * also close the dialog.
     */
    public static void showInternetAlertDialog(Context context) {
        Drawable icon = context.getResources().getDrawable(R.drawable.ic_school_black_24dp);
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setTitle("Some contents need internet connection").setMessage("Open the internet connection to continue\n\nor"
                + "\n\n"
                + "Upgrade to PRO version to use offline");

        builder.setCancelable(true);
        builder.setIcon(R.mipmap.ic_launcher_ddict_round);

        // Add the buttons
        builder.setPositiveButton("Check Internet", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Open the system settings
                try {
                    // A failure to start the settings activity is swallowed, so the tap then only
                    // closes the dialog.
                    context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();

        // show dialog
        dialog.show();
    }


    public static Dialog showLoadingDialog(Context context) {
        // The dialog is not cancelable, so the caller dismisses the returned dialog when its work
        // is done.
        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_loading);

        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.lottie_animation);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setVisibility(View.VISIBLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    /**
     * Points to the store listing of the running app's package; since it is not cancelable, it
     * closes only through the update or later controls.
     */
    public static void showUpdateDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Float Dictionary");
        dialog.setContentView(R.layout.dialog_update_app);

        Button btn_update = dialog.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              try {
                                                  // The market scheme is tried first; if no installed
                                                  // app handles it, ActivityNotFoundException leads to
                                                  // the store's web page for the same package id.
                                                  context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                                              } catch (ActivityNotFoundException anfe) {
                                                  context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                                              }
                                              dialog.dismiss();
                                          }
                                      }
        );

        // Close dialog button
        TextView tv_later = dialog.findViewById(R.id.tv_later);
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Review button
        TextView tv_review = dialog.findViewById(R.id.tv_review);
        // findViewById returns null when the layout has no tv_review, hence the check; when
        // present, the review option is hidden.
        if (tv_review != null) tv_review.setVisibility(View.GONE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }


}
