// Stand-in for the in-house ad library's AdMob start-up (network.admob): there is no AdMob SDK to
// start here.
package network.admob;

import android.app.Activity;

public final class AdmobInitializer {
    private AdmobInitializer() {
    }

    public static void initialize(Activity activity) {
    }
}
