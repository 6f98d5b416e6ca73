// Stand-in for the in-house mediation library's ad manager (mediation.sdk.manager). Its switches and
// config are the ones the app writes into adsdk's AdsManager (one store). No ad loads from any
// network: an interstitial show closes at once, so the caller's own path goes on.
package mediation.sdk.manager;

import android.app.Activity;

import adsdk.core.manager.AdsManager;
import adsdk.core.manager.KeyAdParameter;
import shared.listener.OnAdsListener;

public final class AdManager {
    private static AdManager instance;

    /** Whether a "loading ad" dialog comes before an interstitial. */
    public boolean isUseDialog;
    public boolean isRewardedEnabled;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public KeyAdParameter getConfig() {
        return AdsManager.getInstance().keyAdParameter;
    }

    public boolean isAdsEnabled() {
        return AdsManager.getInstance().enabled;
    }

    public void setAdsEnabled(boolean enabled) {
        AdsManager.getInstance().enabled = enabled;
    }

    public boolean isFullEnabled() {
        return AdsManager.getInstance().fullEnabled;
    }

    public void setFullEnabled(boolean enabled) {
        AdsManager.getInstance().fullEnabled = enabled;
    }

    public boolean isNativeEnabled() {
        return AdsManager.getInstance().nativeEnabled;
    }

    public void setNativeEnabled(boolean enabled) {
        AdsManager.getInstance().nativeEnabled = enabled;
    }

    public boolean isBannerEnabled() {
        return AdsManager.getInstance().bannerEnabled;
    }

    public void setBannerEnabled(boolean enabled) {
        AdsManager.getInstance().bannerEnabled = enabled;
    }

    /** Ad placements are not tracked anywhere. */
    public void trackEvent(String placement) {
    }

    /** Runs a load task at once. */
    public void enqueue(Runnable task) {
        task.run();
    }

    public void showInterstitial(Activity activity, OnAdsListener listener) {
        listener.onAdClosed();
    }
}
