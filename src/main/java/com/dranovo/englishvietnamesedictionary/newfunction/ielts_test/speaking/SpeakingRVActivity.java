package com.dranovo.englishvietnamesedictionary.newfunction.ielts_test.speaking;

import androidx.appcompat.app.AppCompatActivity;

import com.dranovo.englishvietnamesedictionary.R;

public class SpeakingRVActivity extends AppCompatActivity {
    /**
     * Values of the SpeakingItemActivity.KEY_SKILL_TYPE extra.
     */
    public static final String KEY_SKILL_SPEAKING = "KEY_SKILL_SPEAKING";
    public static final String KEY_SKILL_WRITING_T1 = "KEY_SKILL_WRITING_T1";
    public static final String KEY_SKILL_WRITING_T2 = "KEY_SKILL_WRITING_T2";
    public static final String KEY_SKILL_TIPS = "KEY_SKILL_TIPS";

    /**
     * Colour resources of each skill.
     */
    public static final int COLOR_SPEAKING_LIGHT = R.color.color_ielts_speaking;
    public static final int COLOR_SPEAKING_PRIMARY = R.color.color_ielts_speaking;
    public static final int COLOR_WRITING_LIGHT = R.color.color_ielts_writing;
    public static final int COLOR_WRITING_PRIMARY = R.color.color_ielts_writing;
    public static final int COLOR_TIPS_LIGHT = R.color.md_yellow_400;
    public static final int COLOR_TIPS_PRIMARY = R.color.md_yellow_400;
}
