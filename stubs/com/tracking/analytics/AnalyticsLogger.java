// Stand-in for the in-house analytics library's logger (com.tracking.analytics): keeps no data and
// sends nothing; there is no Firebase Analytics behind it.
package com.tracking.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    private static AnalyticsLogger instance;

    private AnalyticsLogger() {
    }

    public static synchronized AnalyticsLogger getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    /** Logs nothing. */
    public void logEvent(AnalyticsEvent event, Bundle params) {
    }

    /** No Firebase Analytics instance: callers skip their direct event. */
    public FirebaseAnalytics getFirebaseAnalytics() {
        return null;
    }
}
