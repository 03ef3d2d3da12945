/*
 * Shows the static activity_tutorial layout under the title "How to use"; it has no behaviour of
 * its own.
 */
package com.dranovo.englishvietnamesedictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        setTitle("How to use");
    }
}
