// Stand-in for the in-house ad library's Facebook ad holder (app.util.FacebookAdsManager): no
// Facebook interstitial ever loads, so it holds none.
package app.util;

import com.facebook.ads.InterstitialAd;

public final class FacebookAdsManager {
    private static FacebookAdsManager instance;

    private FacebookAdsManager() {
    }

    public static synchronized FacebookAdsManager getInstance() {
        if (instance == null) {
            instance = new FacebookAdsManager();
        }
        return instance;
    }

    public InterstitialAd getInterstitialAd() {
        return null;
    }
}
