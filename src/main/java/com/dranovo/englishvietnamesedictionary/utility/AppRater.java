/*
 * Counts app launches in the apprater preferences and shows a rating dialog on chosen launches
 * until the user opts out. app_launched records the app title, bumps the counter and stores the
 * first-launch time. On qualifying launches it calls showRateDialog and passes its own editor, so
 * the dialog buttons can write dontshowagain. The dialog hides its controls until a star rating is
 * picked. It then offers the store listing for five stars or a feedback email for fewer.
 * updateUserRate sets the same flag directly, which makes app_launched return early from then on.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;
import com.dranovo.englishvietnamesedictionary.MainScreen.SettingActivity;
import com.dranovo.englishvietnamesedictionary.R;

public class AppRater {
    /**
     * At 0, the time gate in app_launched passes whenever the clock is not earlier than the stored
     * first-launch time.
     */
    private final static int DAYS_UNTIL_PROMPT = 0;
    /**
     * Interval for repeat prompts: launches 10, 20, 30 and so on qualify.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 10;
    private static final String APP_PNAME = "com.dranovo.englishvietnamesedictionary";
    /**
     * Filled in by app_launched from the app_name resource; a dialog opened before that shows an
     * empty name.
     */
    private static String APP_TITLE = "";

    /**
     * Uses the apprater preferences file, where mode 0 is MODE_PRIVATE. The context goes on to
     * build a Dialog and is later cast to Activity, so callers need to pass an Activity.
     */
    public static void app_launched(Context context) {
        APP_TITLE = context.getResources().getString(R.string.app_name);
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        // Once the user has opted out, the launch counter is no longer advanced.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no value yet, so only the first launch records the current time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Prompt on the 5th launch and then every LAUNCHES_UNTIL_PROMPT launches
        if (launch_count > 0) {
            // Launch 5 qualifies by equality and multiples of 10 by the modulo. For example,
            // launches 5 and 10 prompt, 15 does not, and 20 does.
            if (launch_count == 5 || launch_count % LAUNCHES_UNTIL_PROMPT == 0) {
                if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT)) {
                    showRateDialog(context, editor);
                }
            }
        }
        // Commits the counter and first-launch date while the dialog is still open. The dialog
        // buttons reuse this editor and commit again when they set dontshowagain.
        editor.commit();
    }

    /**
     * Opens the dialog on demand, with an editor on the same preferences so a five-star rating
     * still sets dontshowagain.
     */
    public static void showRateDialog(final Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();
        showRateDialog(activity, editor);
    }

    /**
     * editor may be null, in which case no button saves the opt-out. The context must be an
     * Activity, because the feedback button casts it.
     */
    public static void showRateDialog(Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + APP_TITLE);
        // The findViewById calls below read from this layout, so they must come after
        // setContentView.
        dialog.setContentView(R.layout.dialog_rate_app);

        TextView tv = new TextView(context);
        tv.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);

        Button btn_rate_app_agree = dialog.findViewById(R.id.btn_rate_app_agree);
        btn_rate_app_agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Tries the store app's market URI first and falls back to the web listing
                    // when no activity can handle it.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                } catch (ActivityNotFoundException e) {
                    // No market app installed, fall back to the browser
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PNAME)));
                }
                // Marks the user as done, so app_launched returns early from then on.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        Button btn_later = dialog.findViewById(R.id.btn_rate_app_later);
        btn_later.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Later only closes the dialog. The counter keeps running, so the next qualifying
                // launch prompts again.
                dialog.dismiss();
            }
        });

        final EditText edt_feedback = dialog.findViewById(R.id.edt_feedback);
        edt_feedback.setHint("Your valuable suggestions would be appreciated. Thank you so much.");

        Button btn_send_feedback = dialog.findViewById(R.id.btn_send_feedback);
        btn_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        String subject = String.format("[%s] Rate App - Feedback",
                                context.getString(R.string.app_name));

                        // Adds a fixed version string and the account level from
                        // MyApplication.isProUser after the user's text.
                        String systemInfo = String.format("Brief information:\n[Version: %s]\n[Account level: %s]",
                                "2.4",
                                MyApplication.isProUser() ? "PRO" : "FREE");
                        String body = edt_feedback.getText() + "\n\n" + systemInfo;
                        // Sending feedback neither dismisses the dialog nor sets dontshowagain.
                        SettingActivity.sendEmail((Activity) context, subject, body);
            }
        });

        // All four controls start hidden, so the user must pick a rating first.
        btn_rate_app_agree.setVisibility(View.GONE);
        btn_send_feedback.setVisibility(View.GONE);
        edt_feedback.setVisibility(View.GONE);
        btn_later.setVisibility(View.GONE);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingbar);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                btn_later.setVisibility(View.VISIBLE);
                // Any rating below 5, such as 4.5, shows the feedback field and send button;
                // exactly 5 shows the store button instead. Later becomes visible in both cases.
                if (rating < 5) {
                    btn_rate_app_agree.setVisibility(View.GONE);
                    btn_send_feedback.setVisibility(View.VISIBLE);
                    edt_feedback.setVisibility(View.VISIBLE);
                } else {
                    btn_rate_app_agree.setVisibility(View.VISIBLE);
                    btn_send_feedback.setVisibility(View.GONE);
                    edt_feedback.setVisibility(View.GONE);
                }
            }
        });

        Button btnNoThanks = new Button(context);
        btnNoThanks.setText("No, thanks");
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });


        // Replaces the default window background with a transparent one, so only the layout's own
        // drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back dismisses the dialog without saving anything.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Sets the opt-out flag without showing anything, and returns early if it is already set.
     */
    public static void updateUserRate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        } else {
            Toast.makeText(context, "editor = null", Toast.LENGTH_LONG).show();
        }
    }
}
