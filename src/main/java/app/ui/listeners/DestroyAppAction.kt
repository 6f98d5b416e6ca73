/*
 * Function object that closes the app from the main screen. It destroys the Facebook interstitial
 * if one is held, calls destroy on AdSettings, clears the AppOpenAdsUtils cache time and both
 * listeners, and then moves the task to the back before finishing the activity.
 */
package app.ui.listeners

import app.util.FacebookAdsManager
import bazooka.admob.AppOpenAdsUtils
import com.melbeto.phonecleaner.ui.MainActivity
import com.facebook.ads.InterstitialAd
import mediation.sdk.timer.AdSettings
import common.utils.AppLog

class DestroyAppAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val interstitialAd: InterstitialAd? = FacebookAdsManager.getInstance().interstitialAd
        interstitialAd?.destroy()
        AdSettings.getInstance().destroy()
        val utils = AppOpenAdsUtils.getInstance()
        AppLog.debug("AppOpenAdsUtils", "Destroy > Clear cache time & listener")
        utils.cacheTime = 0L
        utils.loadListener = null
        utils.showListener = null
        activity.moveTaskToBack(true)
        activity.finish()
    }
}
