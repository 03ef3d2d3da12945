package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.verb;

/**
 * One irregular verb, read from JSON by Gson.
 */
public class IrregularVerbModel {
    public String base_form, past_simple, past_participle, meaning;
}
