// Stand-in for the in-house ad library's Facebook native-ad cache (network.common): a preload fetches
// nothing, so the cache stays empty.
package network.common;

import android.app.Activity;

public final class FacebookNativeManager {
    private static FacebookNativeManager instance;

    private FacebookNativeManager() {
    }

    public static synchronized FacebookNativeManager getInstance() {
        if (instance == null) {
            instance = new FacebookNativeManager();
        }
        return instance;
    }

    public void preload(Activity activity, String placementId, int count, OnInitializeListener listener) {
    }
}
