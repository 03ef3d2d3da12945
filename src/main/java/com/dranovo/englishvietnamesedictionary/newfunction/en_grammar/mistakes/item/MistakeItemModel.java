package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.mistakes.item;

/**
 * One common mistake, read from JSON by Gson.
 */
public class MistakeItemModel {
    public String incorrect, correct, explanation;
}
