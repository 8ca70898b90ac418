// Stand-in for Firebase's app registry (the served SDK's dependencies don't resolve as a set here,
// and its components need manifest merging that Robolectric doesn't do). It only records the start.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null here; Firebase returns null without resource options.
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
