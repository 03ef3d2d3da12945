/*
 * Holds names of Firebase Remote Config keys and a single FirebaseRemoteConfig instance shared
 * across the app. The key getters pick a key through a switch. setFirebaseRemoteConfig keeps the
 * first instance it receives so that getFirebaseRemoteConfig can hand it out later.
 */
package com.dranovo.englishvietnamesedictionary.utility;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppConfig {
    /* **********************************************
     * =>>        KEY VERSION CODE
     */
    public static final String TOUCH_NEWS_VERSION_CODE = "touch_news_version_code";
    public static final String IELTS_TEST_VERSION_CODE = "ielts_test_version_code";

    /**
     * Static, so every caller in the process shares it; it stays null until
     * setFirebaseRemoteConfig receives a non-null value.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * The switch is on a fixed literal that equals its first case, so the result is always
     * en_ha_version_code.
     */
    public static String getKeyVersionCode(){
        String key = "version_code";
        // Remote config key depends on the application id
        switch ("com.translator.english.hausa.dictionary") {
            case "com.translator.english.hausa.dictionary":
                key = "en_ha_version_code";
                break;
            default:
                key = "version_code";
        }
        return key;
    }

    /* **********************************************
     * =>>        KEY ADS INTER LIMIT
     */
    public static String getKeyAdsInterLimit(){
        // Same fixed switch as getKeyVersionCode, so this always returns en_ha_ads_inter_limit.
        String key = "ads_inter_limit";
        switch ("com.translator.english.hausa.dictionary") {
            case "com.translator.english.hausa.dictionary":
                key = "en_ha_ads_inter_limit";
                break;
            default:
                key = "ads_inter_limit";
        }
        return key;
    }

    public static void setFirebaseRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig){
        // Only the first non-null instance is kept and later calls are ignored. A null argument
        // leaves the slot open for the next call.
        if(mFirebaseRemoteConfig == null){
            mFirebaseRemoteConfig = firebaseRemoteConfig;
        }
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig(){
        // Returns null if called before setFirebaseRemoteConfig.
        return mFirebaseRemoteConfig;
    }

}
