// Stand-in for the in-house mediation library's banner load (mediation.sdk.manager): no banner loads,
// so the listener sees the load start and end with no network's ad.
package mediation.sdk.manager;

import android.app.Activity;
import android.widget.LinearLayout;

import adlib.banner.BannerListener;

public final class BannerLoadTask implements Runnable {
    private final BannerListener listener;

    public BannerLoadTask(AdManager manager, Activity activity, LinearLayout container, int size,
                          BannerListener listener, String key) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onLoadStart();
        listener.onLoadEnd();
    }
}
