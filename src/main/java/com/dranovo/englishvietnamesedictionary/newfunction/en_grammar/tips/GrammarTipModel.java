package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.tips;

/**
 * One grammar tip, read from JSON by Gson.
 */
public class GrammarTipModel {
    public String title, content;
}
