// Stand-in for the in-house ad library's app-open ad show listener (app.ads.listener).
package app.ads.listener;

public abstract class OpenAdListener {
    public abstract void onAdsShow();

    public abstract void onAdsFailToShow();

    public abstract void onAdsClosed();
}
