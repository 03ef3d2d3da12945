/*
 * Picks the tint color resource for a section's lesson header and list badge, given the section
 * constant.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.ielts_util;

import com.dranovo.englishvietnamesedictionary.R;

public class IeltsUtil {

    /**
     * Returns a color resource id, not a resolved color value. VOCABULARY falls to the default and
     * shares the speaking color. The argument must be non-null, because a switch on a null enum
     * throws.
     */
    public static int getColorBySectionType(ESectionType sectionType) {
        int color;
        switch (sectionType) {
            case READING:
                color = R.color.color_ielts_reading;
                break;
            case LISTENING:
                color = R.color.color_ielts_listening;
                break;
            case SPEAKING:
                color = R.color.color_ielts_speaking;
                break;
            case WRITING:
                color = R.color.color_ielts_writing;
                break;
            default:
                color = R.color.color_ielts_speaking;
        }
        return color;
    }
}
