package com.dranovo.englishvietnamesedictionary;

import androidx.appcompat.app.AppCompatActivity;

public class RandomWordActivity extends AppCompatActivity {
}
