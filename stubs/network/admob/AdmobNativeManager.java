// Stand-in for the in-house ad library's AdMob native-ad cache (network.admob): a preload fetches
// nothing, so the cache stays empty.
package network.admob;

import android.app.Activity;

public final class AdmobNativeManager {
    private static AdmobNativeManager instance;

    private AdmobNativeManager() {
    }

    public static synchronized AdmobNativeManager getInstance() {
        if (instance == null) {
            instance = new AdmobNativeManager();
        }
        return instance;
    }

    public void preload(Activity activity, String unitId, int count) {
    }
}
