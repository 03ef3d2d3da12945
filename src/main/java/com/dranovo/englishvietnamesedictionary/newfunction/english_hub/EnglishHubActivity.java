/*
 * Hosts EnglishHubFragment, which builds and handles the hub list, inside
 * frame_english_hub_container.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

public class EnglishHubActivity extends AppCompatActivity {
    EnglishHubFragment mEnglishHubFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_hub);
        setTitle("Learn English");
        mEnglishHubFragment = new EnglishHubFragment();
        // replace removes any fragment already in the container, so when onCreate runs again a
        // second hub fragment is not stacked over one the fragment manager restored.
        // commitAllowingStateLoss lets the commit proceed even after state was saved; the change
        // is then lost if the activity is rebuilt from that state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_english_hub_container, mEnglishHubFragment, "mEnglishHubFragment")
                .commitAllowingStateLoss();
    }
}
