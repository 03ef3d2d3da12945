package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb;

import androidx.appcompat.app.AppCompatActivity;

public class VerbActivity extends AppCompatActivity {
}
