/*
 * One process-wide wrapper over the shared_pref_util preferences file. It reads by the requested
 * type and writes by the runtime type of the value. The first getInstance call opens the file, so
 * MyApplication.self() must be available by then.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranovo.englishvietnamesedictionary.MainScreen.MyApplication;

/**
 * App-wide key/value store over SharedPreferences.
 */
public class SharedPrefUtil {
    private static SharedPrefUtil sharedInstance;
    private SharedPreferences sharedPreferences;

    public static SharedPrefUtil getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SharedPrefUtil();
            sharedInstance.sharedPreferences = MyApplication.self().getApplicationContext()
                    .getSharedPreferences("shared_pref_util", Context.MODE_PRIVATE);
        }
        return sharedInstance;
    }

    /**
     * An absent Boolean reads false, an absent number 0, an absent String null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        // The Class object picks the typed getter; reading a key as a different type than the one
        // it was stored with makes SharedPreferences throw ClassCastException.
        if (type == Boolean.class) {
            return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else if (type == Integer.class) {
            return (T) Integer.valueOf(sharedPreferences.getInt(key, 0));
        } else if (type == Long.class) {
            return (T) Long.valueOf(sharedPreferences.getLong(key, 0));
        } else if (type == Float.class) {
            return (T) Float.valueOf(sharedPreferences.getFloat(key, 0));
        }
        // String and any type not listed above fall through to getString.
        return (T) sharedPreferences.getString(key, null);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Everything else, null included, is stored as its String.valueOf text, so null
            // becomes "null" and a Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // get right after sees the new value.
        editor.apply();
    }
}
