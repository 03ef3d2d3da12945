package com.dranovo.englishvietnamesedictionary.newfunction.en_grammar.grammar_test_item;

import java.util.List;

/**
 * One test question, read from JSON by Gson: answer is the text of the right option.
 */
public class QuestionModel {
    public String topic, question, answer;
    public List<String> options;
}
