/*
 * Settings screen with two rows. The language row opens LanguageHelper's selector dialog, and the
 * feedback row opens a mail composer through sendEmail, which NewFunctionActivity also calls.
 */
package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.LanguageHelper;

public class SettingActivity extends AppCompatActivity {
    TextView tv_setting_language, tv_setting_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("Settings");
        initUI();
    }

    public void initUI() {
        tv_setting_language = findViewById(R.id.tv_setting_language);
        tv_setting_feedback = findViewById(R.id.tv_setting_feedback);
        tv_setting_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageHelper.showLanguageSelectorDialog(SettingActivity.this);
            }
        });
        tv_setting_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is the app name in brackets followed by " Feedback", e.g.
                // "[Dictionary] Feedback"; the body is left empty.
                sendEmail(SettingActivity.this, "[" + getString(R.string.app_name) + "] Feedback", "");
            }
        });
    }

    /**
     * Opens the user's mail app (through a chooser) with the subject and body filled in.
     */
    public static void sendEmail(Activity activity, String subject, String body) {
        // ACTION_SENDTO with a bare "mailto:" URI matches only apps that handle mailto links, and
        // no recipient is filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser lets the user pick the mail app each time instead of going straight to a
        // saved default.
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
