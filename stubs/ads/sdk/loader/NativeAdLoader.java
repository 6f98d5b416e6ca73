// Stand-in for the in-house ad library's native-ad loader (ads.sdk.loader): no ad loads from any
// network, so each load tells its listener at once that the native ad has nothing to show.
package ads.sdk.loader;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.callbacks.Ad;
import app.ui.callbacks.AdListener;

public final class NativeAdLoader {
    private static NativeAdLoader instance;

    private NativeAdLoader() {
    }

    public static synchronized NativeAdLoader getInstance() {
        if (instance == null) {
            instance = new NativeAdLoader();
        }
        return instance;
    }

    public void load(Activity activity, LinearLayout container, View admobView, View facebookView, int count,
                     AdListener listener, String key) {
        listener.hideAdView(Ad.NATIVE);
    }
}
