package com.melbeto.phonecleaner.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.ads.AdViewUtils
import app.ads.config.AdConfigManager
import app.ads.config.AdIdStrings
import app.billing.BillingManager
import app.ui.binding.SplashBaseBinding
import app.ui.listeners.FirebaseConfigListener
import app.ui.listeners.OldPurchaseListener
import app.ui.listeners.SplashAdListener
import app.ui.listeners.SplashErrorListener
import app.ui.listeners.SplashGotoCallback
import app.ui.listeners.SplashMainLaunchCallback
import app.ui.listeners.SplashTimeoutRunnable
import app.util.AppUtilsKt
import bazooka.admob.AppOpenAdsUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import com.privoza.networklibs.core.model.Advertisement
import common.utils.AnalyticsManager
import common.utils.AppLog

/**
 * Start screen: restores an old purchase, reads the remote config (or, after a timeout, the cached
 * ad info), sets the ads up and moves on to [MainActivity].
 */
class SplashActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
        private const val TAG = "SplashActivity"

        /** Longest wait for the remote config before the cached ad info is used. */
        private const val REMOTE_CONFIG_TIMEOUT = 5000L

        @JvmStatic
        fun checkFirebase(activity: SplashActivity) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            Handler(Looper.getMainLooper()).postDelayed(SplashTimeoutRunnable(activity), REMOTE_CONFIG_TIMEOUT)
            remoteConfig.fetch().addOnCompleteListener(activity, FirebaseConfigListener(activity, remoteConfig))
        }
    }

    lateinit var binding: SplashBaseBinding
    var billingManager: BillingManager? = null

    /** Set once the timeout has taken the cache path; a late config result is then ignored. */
    @JvmField
    var remoteConfigPending = false

    /** Set once the config result arrived; a later timeout then does nothing. */
    @JvmField
    var remoteConfigArrived = false

    @JvmField
    var adInitialized = false

    @JvmField
    var navigating = false

    @JvmField
    var removeAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        AdViewUtils.setViewSizeDefaults(binding.logoImage, 400)
        removeAds = isAdsRemoved
        // With ads removed the splash goes on whatever billing answers (SplashErrorListener does not go on then).
        if (removeAds) AnalyticsManager.getInstance().schedule(SplashGotoCallback(this, false), 1000L)
        billingManager = BillingManager(this, OldPurchaseListener(this), SplashErrorListener(this))
        billingManager?.queryOldPurchase()
    }

    /** Keeps one promoted app, picked at random, for the screens that show the ad house. */
    fun cacheRandomAdHouse(list: ArrayList<AdHouse>) {
        if (list.isEmpty()) return
        val house = list[AppUtilsKt.randomInt(0, list.size - 1)]
        AppUtilsKt.setPreferenceString("CACHE_AD_HOUSE", Gson().toJson(house))
    }

    fun initLoadAd(advertisement: Advertisement) {
        AppLog.debug(TAG, "initLoadAd")
        if (isAdsRemoved) {
            adInitialized = true
            return
        }
        AdConfigManager.getInstance().initAds(this)
        AdConfigManager.getInstance().setAdInfo(advertisement)
        AdConfigManager.getInstance().initAndPreloadNetwork(this, null)
        adInitialized = true
    }

    fun initStartApp(advertisement: Advertisement) {
        AppLog.debug(TAG, "initStartApp ${advertisement.isAdMob}")
        if (isAdsRemoved) {
            AnalyticsManager.getInstance().schedule(SplashGotoCallback(this, false), 1000L)
            return
        }
        val openAds = AppOpenAdsUtils.getInstance()
        openAds.showListener = SplashAdListener(this, true)
        openAds.showAdIfAvailable(this)
    }

    /** Uses the navigate-ad setting cached by an earlier start, or the built-in one. */
    fun loadAdInfoFromCache() {
        val cached = AppUtilsKt.getPreferenceString("CACHE_NAVIGATE_APP", "")
        val advertisement = (if (AppUtilsKt.isBlankString(cached)) null else AdViewUtils.parseAdvertisement(cached))
            ?: AdIdStrings.createDefaultAdvertisement()
        initLoadAd(advertisement)
        initStartApp(advertisement)
    }

    /**
     * Opens the main screen once; [withAds] tells whether the open ad was tried, [adShown] whether
     * one was shown and closed.
     */
    fun navigateToMain(withAds: Boolean, adShown: Boolean) {
        if (navigating || isFinishing) return
        navigating = true
        AppLog.debug(TAG, "navigateToMain $withAds $adShown")
        AnalyticsManager.getInstance().post(SplashMainLaunchCallback(withAds, this))
    }

    override fun onDestroy() {
        billingManager?.endConnection()
        super.onDestroy()
    }
}
