// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network SDK, not served by the
// registries here): a full-screen ad that never loads, so there is nothing to show or release.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void destroy() {
    }
}
