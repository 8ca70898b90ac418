// Stand-in for Firebase Crashlytics, a service that is not rebuilt: it keeps its settings and reports nothing.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled;
    private final Map<String, String> customKeys = new HashMap<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept in memory only; Crashlytics persists it across launches.
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
