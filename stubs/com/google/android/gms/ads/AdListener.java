// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served by the
// registries here): the events of a banner AdView; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
