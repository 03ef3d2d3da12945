package com.dranovo.englishvietnamesedictionary.utility;

public class MyUtility {

    /**
     * The word (letters, ' and -) around offset in text, without ' or - at its ends (quotes, dashes);
     * "" if there is none or offset lies outside text.
     */
    public static String findWordForRightHanded(String text, int offset) {
        if (text == null || offset < 0 || offset > text.length()) {
            return "";
        }
        int start = offset;
        while (start > 0 && isWordChar(text.charAt(start - 1))) {
            start--;
        }
        int end = offset;
        while (end < text.length() && isWordChar(text.charAt(end))) {
            end++;
        }
        while (start < end && !Character.isLetter(text.charAt(start))) {
            start++;
        }
        while (end > start && !Character.isLetter(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean isWordChar(char c) {
        return Character.isLetter(c) || c == '\'' || c == '-';
    }
}
