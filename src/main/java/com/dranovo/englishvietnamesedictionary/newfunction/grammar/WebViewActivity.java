package com.dranovo.englishvietnamesedictionary.newfunction.grammar;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
}
