// Stand-in for the in-house ad library's app-open ad show callback (core.ads.callback).
package core.ads.callback;

public interface AppOpenCallbackListener {
    void onShowFromBG();

    void onAdsClosed();
}
