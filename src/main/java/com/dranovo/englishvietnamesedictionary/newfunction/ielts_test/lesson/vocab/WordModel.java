package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.lesson.vocab;

import java.io.Serializable;

/**
 * One vocabulary word, read from JSON by Gson. size is not in the JSON: it counts a topic's words.
 */
public class WordModel implements Serializable {
    String word, wordType, pronunUK, pronunUS, meaning, example, topic;
    int size;

    public String getWord() {
        return word;
    }

    public String getWordType() {
        return wordType;
    }

    public String getPronunUK() {
        return pronunUK;
    }

    public String getPronunUS() {
        return pronunUS;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExample() {
        return example;
    }

    public String getTopic() {
        return topic;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
