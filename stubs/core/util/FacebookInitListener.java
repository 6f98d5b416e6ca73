// Stand-in for the in-house ad library's Facebook Audience Network start-up listener (core.util):
// nothing waits on the result.
package core.util;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
    }
}
