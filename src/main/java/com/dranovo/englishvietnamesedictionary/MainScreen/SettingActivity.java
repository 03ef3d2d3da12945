package com.dranovo.englishvietnamesedictionary.MainScreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {

    /**
     * Opens the user's mail app (through a chooser) with the subject and body filled in.
     */
    public static void sendEmail(Activity activity, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
