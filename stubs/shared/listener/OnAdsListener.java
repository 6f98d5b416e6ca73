// Stand-in for the in-house ad library's full-screen ad listener (shared.listener; adlib.core's
// AdCallback is the same listener under its other name).
package shared.listener;

import adlib.core.AdError;

public abstract class OnAdsListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailed(AdError error);

    public abstract void onAdShown();

    public abstract void onAdClosed();
}
