package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

import androidx.appcompat.app.AppCompatActivity;

public class MoreAppActivity extends AppCompatActivity {
}
