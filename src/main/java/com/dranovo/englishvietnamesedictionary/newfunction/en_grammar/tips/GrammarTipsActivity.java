package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips;

import androidx.appcompat.app.AppCompatActivity;

public class GrammarTipsActivity extends AppCompatActivity {
}
