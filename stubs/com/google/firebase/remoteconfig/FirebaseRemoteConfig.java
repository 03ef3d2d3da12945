// Stand-in for Firebase Remote Config (not served): only its defaults, and none are set.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, Long> defaults = new HashMap<>();

    public long getLong(String key) {
        Long value = defaults.get(key);
        return value == null ? 0L : value;
    }
}
