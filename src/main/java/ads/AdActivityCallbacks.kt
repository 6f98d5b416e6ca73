/*
 * Tracks whether an interstitial is showing in AdHolder's shared flag and forwards show and close
 * results to AdHolder.interstitialAd. When an ad is shown, it also logs an analytics event with
 * the activity's class name.
 */
package ads

import adlib.core.AdCallback
import adlib.core.AdError
import android.app.Activity
import android.os.Bundle
import com.tracking.analytics.AnalyticsEvent
import com.tracking.analytics.AnalyticsLogger
import callback.FlagCallback

class AdActivityCallbacks(
    val adCallback: FlagCallback?,
    val activity: Activity
) : AdCallback() {

    override fun onAdClosed() {
        // Reports the flag before clearing it, so the value is true when onAdShown ran for this
        // ad.
        adCallback?.onResult(AdHolder.adShowing)
        AdHolder.adShowing = false
        AdHolder.interstitialAd?.onResult(false)
    }

    override fun onAdShown() {
        AdHolder.adShowing = true
        AdHolder.interstitialAd?.onResult(true)
        val bundle = Bundle()
        bundle.putString("cls_name_log", activity::class.simpleName)
        AnalyticsLogger.getInstance(activity).logEvent(AnalyticsEvent.INTERSTITIAL_ADS, bundle)
    }

    override fun onAdLoaded() {
    }

    override fun onAdFailed(error: AdError) {
    }
}
