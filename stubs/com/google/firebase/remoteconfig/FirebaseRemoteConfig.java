// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served
// by the registries here): answers with none ("" and 0), as the app gives no defaults. A fetch reaches
// no server: its task completes successfully with nothing new, and activate has nothing to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Resolves to false: no fetched values are waiting. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** Nothing was fetched and the app gives no defaults: "". */
    public String getString(String key) {
        return "";
    }

    /** Nothing was fetched and the app gives no defaults: 0. */
    public long getLong(String key) {
        return 0L;
    }
}
