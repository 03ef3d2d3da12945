/*
 * Checks that MyUtility.findWordForRightHanded returns the word around a character index.
 * Apostrophes and hyphens inside a word are kept, while surrounding quotes and a final full stop
 * are dropped. The result is "" on a lone dash, for an index outside the text, or for empty text.
 * Index 3 is the space just after "She" and still gives "She"; index 17 is the dash.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyUtilityTest {

    @Test
    public void findsTheWordUnderTheTouch() {
        String text = "She said 'don't' - a well-known rule.";
        assertEquals("She", MyUtility.findWordForRightHanded(text, 0));
        assertEquals("She", MyUtility.findWordForRightHanded(text, 3));      // just after the word
        assertEquals("said", MyUtility.findWordForRightHanded(text, 6));
        assertEquals("don't", MyUtility.findWordForRightHanded(text, 11));   // quotes dropped, apostrophe kept
        assertEquals("well-known", MyUtility.findWordForRightHanded(text, 23));
        assertEquals("rule", MyUtility.findWordForRightHanded(text, 33));    // the full stop dropped
        assertEquals("", MyUtility.findWordForRightHanded(text, 17));        // on the lone dash
        assertEquals("", MyUtility.findWordForRightHanded(text, -1));
        assertEquals("", MyUtility.findWordForRightHanded(text, text.length() + 1));
        assertEquals("", MyUtility.findWordForRightHanded("", 0));
    }
}
