package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import androidx.appcompat.app.AppCompatActivity;

public class EnglishHubActivity extends AppCompatActivity {
}
