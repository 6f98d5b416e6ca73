/*
 * App-open ad callbacks for the splash screen. Closing the ad notifies AdSettings and navigates to
 * main with true as the second argument. A failure to show navigates with false and skips the
 * AdSettings call. Showing only logs an analytics event. shouldRouteToInterstitial is passed
 * through unchanged in both navigation calls.
 */
package app.ui.listeners

import app.ads.listener.OpenAdListener
import com.tracking.analytics.AnalyticsEvent
import com.melbeto.phonecleaner.ui.SplashActivity
import mediation.sdk.timer.AdSettings
import common.utils.AppLog

class SplashAdListener(
    val activity: SplashActivity,
    val shouldRouteToInterstitial: Boolean
) : OpenAdListener() {
    override fun onAdsClosed() {
        AppLog.log(TAG, "Splash: OPEN AD: onAdsClosed")
        AdSettings.getInstance().onOpenAdClosed()
        activity.navigateToMain(shouldRouteToInterstitial, true)
    }

    override fun onAdsFailToShow() {
        AppLog.log(TAG, "Splash: OPEN AD: onAdsFailToShow")
        activity.navigateToMain(shouldRouteToInterstitial, false)
    }

    override fun onAdsShow() {
        activity.logAdEvent(AnalyticsEvent.AOA_SHOW_IN_SPLASH)
        AppLog.log(TAG, "Splash: OPEN AD: onAdsShow")
    }

    /**
     * Log lines from this listener appear under the AppOpenAdsUtils tag, not a splash tag.
     */
    companion object {
        private const val TAG = "AppOpenAdsUtils"
    }
}
