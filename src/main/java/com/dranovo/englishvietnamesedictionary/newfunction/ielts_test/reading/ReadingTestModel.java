package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.reading;

/**
 * One test passage, read from JSON by Gson.
 */
public class ReadingTestModel {
    public String title, content;
}
