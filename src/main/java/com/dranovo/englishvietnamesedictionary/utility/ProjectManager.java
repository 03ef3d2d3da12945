/*
 * Tells whether an app id equals the fixed APP_ID string, compared case-sensitively.
 */
package com.dranovo.englishvietnamesedictionary.utility;

public class ProjectManager {
    private static final String APP_ID = "com.translator.english.hausa.dictionary";

    public static boolean isProject(String appId) {
        return APP_ID.equals(appId);
    }
}
