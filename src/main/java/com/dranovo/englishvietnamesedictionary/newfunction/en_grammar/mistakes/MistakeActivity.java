package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes;

import androidx.appcompat.app.AppCompatActivity;

public class MistakeActivity extends AppCompatActivity {
}
