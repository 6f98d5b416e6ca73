// Stand-in for the in-house ad library's manager (adsdk.core.manager). It holds the ad settings the app
// writes, which mediation.sdk's AdManager reads too. No ad loads from any network: a full-screen show closes
// at once and a native show reports "no ad", so the caller's own path goes on.
package adsdk.core.manager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.privoza.networklibs.core.model.Advertisement;

import common.listener.ShowError;
import common.listener.ShowListener;
import shared.listener.OnAdsListener;

public final class AdsManager {
    private static AdsManager instance;

    public boolean testMode;
    public boolean enabled;
    public boolean bannerEnabled;
    public boolean nativeEnabled;
    public boolean fullEnabled;
    public KeyAdParameter keyAdParameter;
    public Advertisement advertisement;

    private AdsManager() {
    }

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void showFullAd(Activity activity, OnAdsListener listener) {
        listener.onAdClosed();
    }

    public void showNativeAd(Activity activity, LinearLayout container, View admobView, View facebookView,
                             int count, ShowListener listener, String key) {
        listener.onError(ShowError.NO_AD);
    }

    /** Nothing loads, so nothing is kept under the key. */
    public void requestAd(String key) {
    }

    /** Nothing is kept under the key, so nothing is released. */
    public void release(String key) {
    }
}
