/*
 * Base screen for the app's activities that centralizes ads, analytics and premium state. A
 * persisted REMOVE_ADS preference gates most ad work: when it is set, showAd, banner loading and
 * interstitial requests return early, and setAdsRemoved switches off every ad type on the shared
 * AdManager. onCreate locks portrait, makes sure ad configuration exists and queues an
 * interstitial preload. For non-splash screens it also installs callbacks that let interstitial
 * display and app-open ads track each other. showInterstitialAd enforces a minimum interval
 * between interstitials and reports skipped ads to the caller with false.
 */
package com.melbeto.phonecleaner.base

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.Window
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import bazooka.admob.AppOpenAdsUtils

import com.melbeto.phonecleaner.R

import app.ads.config.AdConfigManager
import app.ads.config.FeatureConfig
import app.ads.config.FeatureKey
import ads.AdActivityCallbacks
import ads.AdDialogCallback
import ads.AdHolder
import callback.BoolCallback
import callback.FlagCallback
import app.ads.ui.NativeAdCallback

import core.ads.AdsState
import core.ads.callback.AppOpenCallbackListener
import app.util.AppUtilsKt as AppUtils
import core.util.UtilSettings

import adlib.banner.AdNetwork
import adlib.banner.BannerListener
import common.utils.AnalyticsManager
import common.utils.AppLog
import adlib.util.DialogRegistry
import adlib.util.DialogShowTask

import com.tracking.analytics.AnalyticsEvent
import com.tracking.analytics.AnalyticsLogger

import mediation.sdk.manager.AdManager
import mediation.sdk.manager.BannerLoadTask
import mediation.sdk.manager.InterstitialLoadTask
import mediation.sdk.timer.AdSettings

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.Date

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Elapsed-realtime timestamp of the last click that isClickAllowed accepted; the starting
     * value of 0 lets the first click through.
     */
    private var lastClickTime: Long = 0

    /**
     * Reading this property has a side effect, because an accepted read records the time. Example:
     * reads at 1000 ms and 1300 ms give true, then false. The rejected read does not move the
     * timestamp, so a read at 1600 ms is 600 ms after the accepted one and returns true.
     */
    protected val isClickAllowed: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return false
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

    /**
     * Forwards the placement to AdManager's trackEvent unless the user has removed ads.
     */
    open fun showAd(placement: String?) {
        if (!isAdsRemoved) {
            AdManager.getInstance().trackEvent(placement)
        }
    }

    /**
     * Preference key shared by the isAdsRemoved getter, setAdsRemoved and the premium check at the
     * top of showInterstitialAd.
     */
    val removeAdsKey = "REMOVE_ADS"
    val isAdsRemoved: Boolean
        get() = AppUtils.getPreferenceBoolean(removeAdsKey, false)
    /**
     * The explicit JVM name keeps this function from clashing with the property getter, which
     * already compiles to isAdsRemoved().
     */
    @JvmName("isAdsRemovedNow") fun isAdsRemoved(): Boolean = isAdsRemoved
    /** As the other screens do on resume: a screen's banner is released once ads are removed. */
    fun shouldReleaseAd(): Boolean = isAdsRemoved()

    /**
     * Tags the event with the concrete subclass name under cls_name_log, so the same event can be
     * told apart per screen.
     */
    open fun logAdEvent(event: AnalyticsEvent?) {
        val clsName = javaClass.simpleName
        val bundle = Bundle()
        bundle.putString("cls_name_log", clsName)
        AnalyticsLogger.getInstance(this).logEvent(event, bundle)
    }

    /**
     * The preference and the app-open helper's premium flag are written for both values. Only true
     * turns off AdManager's switches and mirrors the disabled state into AdsState and
     * UtilSettings; false leaves those switches as they are.
     */
    fun setAdsRemoved(isAdsRemoved: Boolean) {
        AppUtils.setPreferenceBoolean(removeAdsKey, isAdsRemoved)
        AppOpenAdsUtils.getInstance().isPremium = isAdsRemoved
        if (isAdsRemoved) {
            AdConfigManager.getInstance()

            val adManager = AdManager.getInstance()
            adManager.isAdsEnabled = false

            AdsState.getInstance().isAdsEnabled = adManager.isAdsEnabled

            UtilSettings.getInstance().isAdsEnabled = adManager.isAdsEnabled
            adManager.isFullEnabled = false
            adManager.isNativeEnabled = false
            adManager.isBannerEnabled = false

            adManager.isRewardedEnabled = false
            adManager.isUseDialog = false
        }
    }

    fun loadBannerAd(view: LinearLayout, keyBanner: String) {
        if (isAdsRemoved)
            return
        // The listener only styles the container background once the serving network is known.
        val bannerListener: BannerListener = BannerBackground(view)
        val adManager = AdManager.getInstance()
        AppLog.debug("AdManager", "Start create banner")
        // A banner is queued only when ads and banners are enabled on AdManager and a network is
        // available; otherwise only a debug line is written.
        if (adManager.isAdsEnabled && adManager.isBannerEnabled && AppUtils.isNetworkAvailable(this)) {
            adManager.enqueue(BannerLoadTask(adManager, this, view, 4, bannerListener, keyBanner))
        } else {
            AppLog.debug("AdManager", "isShowBanner = false or network not connect. Stop create banner")
        }
    }

    fun loadNativeAd(view: LinearLayout, mKeyNative: String) {
        // Hands loading to a NativeAdCallback posted through AnalyticsManager.
        AnalyticsManager.getInstance().post(NativeAdCallback(this, view, mKeyNative))
    }

    open fun showAdWithChance(chance: Int, listener: FlagCallback) {
        // Only a draw of 0 leads to showInterstitialAd; any other draw reports false at once
        // without showing an ad.
        val draw = AppUtils.randomInt(0, chance)
        if (draw == 0) showInterstitialAd(listener) else listener.onResult(false)
    }

    open fun showInterstitialAd(callback: FlagCallback) {
        // Premium users skip the ad entirely: the shared showing flags are cleared and the caller
        // is told no ad was shown.
        if (AppUtils.getPreferenceBoolean(removeAdsKey, false)) {
            AdHolder.adShowing = false

            if (AdHolder.interstitialAd != null)
                // When installed by onCreate below, this callback clears the app-open helper's
                // interstitial-showing flag.
                AdHolder.interstitialAd?.onResult(false)

            callback.onResult(false)

            return
        }

        var adTimerValid = true
        val interstitialAdTimer = AdSettings.getInstance()
        // A lastAdTime of 0 means no interstitial has been recorded, so the interval check is
        // skipped. Example: with an interval of 30000 ms and the last ad 10000 ms ago, 10000 <
        // 30000 marks the timer invalid, and the else branch reports false.
        if (interstitialAdTimer.lastAdTime != 0L) {
            val adInterval = interstitialAdTimer.adIntervalMillis
            val dateDifference: Long =
                Date().time - interstitialAdTimer.lastAdTime
            AppLog.log("FbAdTimer1", "dateDifference= $dateDifference")
            if (dateDifference < adInterval)
                adTimerValid = false
        }
        if (adTimerValid) {
            AdHolder.adShowing = false

            if (AdHolder.interstitialAd != null)
                AdHolder.interstitialAd?.onResult(false)

            // Wraps the caller's callback together with this activity for the display path.
            val listener = AdActivityCallbacks(callback, this)
            // In dialog mode a non-cancelable dialog is posted first and the ad step runs 800 ms
            // later through AdDialogCallback. If the activity is finishing, no dialog is built and
            // the callback is still scheduled, with a null dialog.
            if (AdManager.getInstance().isUseDialog) {
                var dialog: AlertDialog? = null
                if (!isFinishing) {
                    // The shared dialog list is created lazily on first use.
                    if (DialogRegistry.dialogs == null) {
                        DialogRegistry.dialogs = ArrayList()
                    }
                    val dialogBuilder = AlertDialog.Builder(this, R.style.AppThemeDialog)
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setView(R.layout.lib_show_ad_dialog)
                    dialog = dialogBuilder.create()
                    // The title feature is requested after create() but before the dialog is
                    // shown, while Android still accepts feature requests.
                    dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    AnalyticsManager.getInstance().post(DialogShowTask(this, dialog))
                }
                AnalyticsManager.getInstance()
                    .schedule(AdDialogCallback(this, dialog, listener), 800L)
            } else {
                AdManager.getInstance().showInterstitial(this, listener)
            }
        } else {
            AdHolder.adShowing = false

            if (AdHolder.interstitialAd != null)
                AdHolder.interstitialAd?.onResult(false)

            callback.onResult(false)
        }
    }

    fun logAnalyticsEvent(action: FeatureKey) = Companion.logAnalyticsEvent(this, action)

    /**
     * Delegates to AdSettings.reset; the app-open close callback in onCreate performs the same
     * reset.
     */
    open fun resetAdTimer() {
        AdSettings.getInstance().reset()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Portrait is forced on every Android version except API 26 (Android 8.0), where the
        // orientation is left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (!isAdsRemoved) {
            AdConfigManager.getInstance()
            val config = AdManager.getInstance().config
            // Ad setup runs again only when AdManager has no config, or its config lacks a primary
            // or secondary id.
            if ((config == null || config.primaryId == null || config.secondaryId == null)) {
                AdConfigManager.getInstance().initAds(this)
                AdConfigManager.getInstance().setAdInfo(null)
                AdConfigManager.getInstance().initAndPreloadNetwork(this, null)
            }

            AdConfigManager.getInstance()
            val adManager = AdManager.getInstance()
            if (adManager.isAdsEnabled) {
                AppLog.debug(
                    "AdManager",
                    "Start load initInterstitialAd"
                )
                // The interstitial preload is queued only when full-screen ads are enabled and a
                // network is available.
                if (adManager.isFullEnabled && AppUtils.isNetworkAvailable(this)) {
                    AppLog.debug(
                        "AdManager",
                        "Start callLoadAd()"
                    )
                    adManager.enqueue(InterstitialLoadTask(adManager, this))
                } else {
                    AppLog.debug(
                        "AdManager",
                        "isShowFull = false or network not connect : Stop load initInterstitialAd"
                    )
                }
            }
        }


        val clsName = javaClass.simpleName
        // The match is on the simple class name, so any subclass whose name contains
        // SplashActivity skips these registrations. Both targets are shared slots, so each newly
        // created screen replaces the callbacks set by the previous one.
        if (!clsName.contains("SplashActivity")) {
            AppOpenAdsUtils.getInstance().showCallback = object : AppOpenCallbackListener {
                override fun onAdsClosed() {
                    AppLog.log("AppOpenAdsUtils", "BaseActivity: > onAdsClosed")
                    // The interstitial timer settings are reset whenever an app-open ad closes.
                    AdSettings.getInstance().reset()
                }

                override fun onShowFromBG() {
                    AppLog.log("AppOpenAdsUtils", "BaseActivity: > Show from Background")
                    logAdEvent(AnalyticsEvent.AOA_SHOW_FROM_START)
                }
            }

            // Lets interstitial code report its showing state to the app-open helper through the
            // shared AdHolder slot.
            AdHolder.interstitialAd = object : BoolCallback {
                override fun onResult(show: Boolean) {
                    AppOpenAdsUtils.getInstance().isInterstitialShowing = show
                }
            }

        }
    }

    /**
     * Styles the banner container by network: Audience Network banners get a bordered drawable and
     * any other network a black background. Load start and end need no action.
     */
    internal class BannerBackground(private val layout: LinearLayout) : BannerListener() {
        override fun onLoadStart() {}
        override fun applyBackground(network: AdNetwork) {
            if (layout != null) if (network == AdNetwork.FACEBOOK) {
                layout.setBackgroundResource(R.drawable.border_facebook_ad_banner)
            } else {
                layout.setBackgroundColor(Color.BLACK)
            }
        }

        override fun onLoadEnd() {}
    }

    companion object {
        @JvmField
        val NO_VALUE = 0

        /* Callback For Purchase ===================================================== */
        @JvmStatic
        fun onPurchaseSuccess(activity: BaseActivity) {
            // Persists premium state and disables ads, then posts FeatureConfig(1) on the default
            // EventBus for subscribers and shows a success toast.
            activity.setAdsRemoved(true)

            EventBus.getDefault()
                .post(FeatureConfig(1))
            AppUtils.showToastResource(R.string.iap_purchase_successfully)
        }

        @JvmStatic
        fun logAnalyticsEvent(activity: BaseActivity, action: FeatureKey, bundle: Bundle? = null) {
            // Uses the enum constant's name as the event name; when the logger has no
            // FirebaseAnalytics instance, the safe call skips logging.
            AnalyticsLogger.getInstance(activity)
                .firebaseAnalytics?.logEvent(action.name, bundle)
        }
    }
}
