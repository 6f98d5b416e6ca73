// Stand-in for the in-house ad library's banner event listener (lib.ads).
package lib.ads;

public abstract class AdEventListener {
    public abstract void onAdLoaded(AdProvider provider);

    public abstract void onAdLoadFailed();

    public abstract void onAdClosed();
}
