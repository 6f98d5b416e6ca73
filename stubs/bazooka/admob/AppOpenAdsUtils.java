// Stand-in for the in-house ad library's app-open ad helper (bazooka.admob): no ad loads from any
// network. Each time the app comes to the foreground it tries a load, which reports at once that no
// ad came; a show finds no ad and tells its listener so at once, so the caller's own path goes on.
package bazooka.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.listener.OpenAdListener;
import core.ads.callback.AppOpenCallback;
import core.ads.callback.AppOpenCallbackListener;

public final class AppOpenAdsUtils implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /** Least gap between two app-open ads; the remote config may change it. */
    public static int openAdInterval;

    private static AppOpenAdsUtils instance;

    public Application application;
    public String adUnitId;
    /** Ads removed: no app-open ad is tried. */
    public boolean isPremium;
    /** An interstitial is on screen. */
    public boolean isInterstitialShowing;
    /** When the held ad was loaded; 0 while none is held. */
    public long cacheTime;
    public AppOpenCallback loadCallback;
    public AppOpenCallback loadListener;
    public AppOpenCallbackListener showCallback;
    public OpenAdListener showListener;

    private AppOpenAdsUtils() {
    }

    public static synchronized AppOpenAdsUtils getInstance() {
        if (instance == null) {
            instance = new AppOpenAdsUtils();
        }
        return instance;
    }

    /** No ad is ever held, so the show listener hears at once that none could be shown. */
    public void showAdIfAvailable(Activity activity) {
        if (showListener != null) showListener.onAdsFailToShow();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_START || isPremium || adUnitId == null) return;
        for (AppOpenCallback callback : new AppOpenCallback[] {loadCallback, loadListener}) {
            if (callback == null) continue;
            callback.onAdStartLoad();
            callback.onAdLoadFailed();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
