package com.dranovo.englishvietnamesedictionary.inapp_purchase;

import androidx.appcompat.app.AppCompatActivity;

public class PROVersionActivity extends AppCompatActivity {
}
