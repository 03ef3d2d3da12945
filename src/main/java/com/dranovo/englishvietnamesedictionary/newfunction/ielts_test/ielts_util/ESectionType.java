/*
 * Names the five IELTS sections and keeps the display text for each one. getESection turns stored
 * section text back into a constant, which is how lesson data that holds its section as text is
 * matched to a section.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util;

public enum ESectionType {
    VOCABULARY("Vocabulary"),
    READING("Reading"),
    LISTENING("Listening"),
    SPEAKING("Speaking"),
    WRITING("Writing");

    private String section;

    ESectionType(String section) {
        this.section = section;
    }

    public String getString() {
        return section;
    }

    /**
     * The match is exact and case-sensitive, and it checks only the four skill sections.
     * "Vocabulary" and any other text give null. sectionName must be non-null.
     */
    public static ESectionType getESection(String sectionName) {
        if (sectionName.equals(ESectionType.READING.getString())) return READING;
        if (sectionName.equals(ESectionType.LISTENING.getString())) return LISTENING;
        if (sectionName.equals(ESectionType.SPEAKING.getString())) return SPEAKING;
        if (sectionName.equals(ESectionType.WRITING.getString())) return WRITING;
        return null;
    }
}
