// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by the
// registries here): events are written to the log, not sent anywhere.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "Event " + name + (params == null ? "" : " " + params));
    }
}
