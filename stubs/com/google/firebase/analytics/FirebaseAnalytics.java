// Stand-in for Firebase Analytics, a service that is not rebuilt: it keeps its settings and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled;
    private Bundle defaultEventParameters;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Kept in memory only; Firebase persists it across sessions.
        collectionEnabled = enabled;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters;
    }
}
