/*
 * Keeps the chosen dictionary language and integer values in the private setting_ddict preferences
 * file. Writes use apply, so they reach memory at once and disk in the background.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class SettingDdict {
    /**
     * A public key for getIntValue and putIntValue; this class never reads it itself.
     */
    public static final String FLOATDICT_COIN = "FLOATDICT_COIN";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_OPEN_APP_COUNT = "KEY_OPEN_APP_COUNT";
    SharedPreferences sharedPreferences;

    public SettingDdict(Context context) {
        sharedPreferences = context.getSharedPreferences("setting_ddict", Context.MODE_PRIVATE);
    }

    /**
     * "" when no language is stored (callers compare with ==, so the literal itself is returned).
     */
    public String getLanguageFromSharedPref() {
        // null as the default tells an absent value apart from a stored one before none is mapped
        // to the empty literal.
        String language = sharedPreferences.getString(KEY_LANGUAGE, null);
        return language == null ? "" : language;
    }

    public void putLanguageToSharedPref(String language) {
        sharedPreferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public int getOpenAppCountFromSharedPref() {
        // Goes through the generic int accessor, so the count reads 0 before the first write.
        return getIntValue(KEY_OPEN_APP_COUNT, 0);
    }

    public void putOpenCountToSharedPref(int count) {
        putIntValue(KEY_OPEN_APP_COUNT, count);
    }

    public int getIntValue(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putIntValue(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
