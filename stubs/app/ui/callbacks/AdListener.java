// Stand-in for the in-house ad library's native-ad listener (app.ui.callbacks).
package app.ui.callbacks;

public abstract class AdListener {
    public abstract void onAdLoaded();

    /** The ad of this kind has nothing to show: its view is to be hidden. */
    public abstract void hideAdView(Ad ad);

    public abstract void onAdClosed();
}
