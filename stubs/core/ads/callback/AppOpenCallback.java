// Stand-in for the in-house ad library's app-open ad load callback (core.ads.callback).
package core.ads.callback;

public interface AppOpenCallback {
    void onAdStartLoad();

    void onAdLoaded();

    void onAdLoadFailed();
}
