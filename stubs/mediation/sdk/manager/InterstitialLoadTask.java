// Stand-in for the in-house mediation library's interstitial preload (mediation.sdk.manager): nothing
// loads, so no interstitial is ever ready.
package mediation.sdk.manager;

import android.app.Activity;

public final class InterstitialLoadTask implements Runnable {
    public InterstitialLoadTask(AdManager manager, Activity activity) {
    }

    @Override
    public void run() {
    }
}
