package com.dranovo.englishvietnamesedictionary.newfunction.english_hub.vocab;

import androidx.appcompat.app.AppCompatActivity;

public class VocabHubActivity extends AppCompatActivity {
}
