package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test;

import androidx.appcompat.app.AppCompatActivity;

public class TopicsActivity extends AppCompatActivity {
}
