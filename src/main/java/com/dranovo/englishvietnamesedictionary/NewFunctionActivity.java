package com.dranovo.englishvietnamesedictionary;

import androidx.appcompat.app.AppCompatActivity;

public class NewFunctionActivity extends AppCompatActivity {
}
