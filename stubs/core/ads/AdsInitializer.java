// Stand-in for the in-house ad library's start-up (core.ads): there is no ad SDK to start here.
package core.ads;

import android.content.Context;

public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void init(Context context) {
    }
}
