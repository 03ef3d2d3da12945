/*
 * Shows app names from the more_app_names array and, on a tap, opens the store page of the id at
 * the same index of more_app_ids. The tapped position indexes both arrays, so they must keep the
 * same length and order.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

/**
 * The maker's other apps; a tap opens the app's store page.
 */
public class MoreAppActivity extends AppCompatActivity {
    ListView lv_more_app;
    String[] appIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        setTitle("More apps");
        appIds = getResources().getStringArray(R.array.more_app_ids);
        lv_more_app = findViewById(R.id.lv_more_app);
        lv_more_app.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.tv, getResources().getStringArray(R.array.more_app_names)));
        lv_more_app.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The market scheme is handled by a store app; when no app handles it,
                    // startActivity throws ActivityNotFoundException and the store web page is
                    // opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appIds[i])));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appIds[i])));
                }
            }
        });
    }
}
