/*
 * Screen with two rows: one opens AppRater's rating dialog, and the other opens the same feedback
 * mail as the settings screen, through SettingActivity.sendEmail with the same subject and an
 * empty body.
 */
package com.dranovo.englishvietnamesedictionary;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.MainScreen.SettingActivity;
import com.dranovo.englishvietnamesedictionary.utility.AppRater;

/**
 * Rate the app and send feedback.
 */
public class NewFunctionActivity extends AppCompatActivity {
    TextView tv_rate_app, tv_send_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_function);
        setTitle("Rate and feedback");
        initUI();
    }

    public void initUI() {
        tv_rate_app = findViewById(R.id.tv_rate_app);
        tv_send_feedback = findViewById(R.id.tv_send_feedback);
        tv_rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating dialog is shown from this activity's context, and what happens on
                // rating is left to AppRater.
                AppRater.showRateDialog(NewFunctionActivity.this);
            }
        });
        tv_send_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the static helper, so both feedback entries send an identical subject.
                SettingActivity.sendEmail(NewFunctionActivity.this, "[" + getString(R.string.app_name) + "] Feedback", "");
            }
        });
    }
}
