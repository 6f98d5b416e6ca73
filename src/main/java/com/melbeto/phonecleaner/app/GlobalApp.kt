/*
 * Application class that runs one-time startup when the process is created. It publishes the
 * application context through a static field, schedules the notification alarm and sets up
 * preferences and toasts. It then loads ad unit ids and starts Audience Network, analytics,
 * Crashlytics and the shared ads initializer. Last, it wires the app-open ad helper into the
 * activity and process lifecycles. Later steps read the context and the ad ids, so the order of
 * steps in onCreate matters.
 */
package com.melbeto.phonecleaner.app

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.lifecycle.ProcessLifecycleOwner

import bazooka.admob.AppOpenAdsUtils

import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.HiltAndroidApp

import core.ads.AdsInitializer
import core.ads.callback.AppOpenCallback
import app.util.AppUtilsKt as AppUtils
import core.util.FacebookInitListener

import app.ads.AdViewUtils
import app.ads.config.AdIdStrings
import app.notification.NotificationHelper

import common.utils.AppLog

import com.tracking.analytics.AnalyticsEvent
import com.tracking.analytics.AnalyticsLogger

@HiltAndroidApp
class GlobalApp : Hilt_GlobalApp() {

    companion object {
        /**
         * Set first thing in onCreate and always holds the application context, never an activity.
         * It is lateinit, so reading it before the application is created throws.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
    }

    /**
     * Logs an event with no extra parameters; the app-open load callback below uses it.
     */
    fun logEvent(event: AnalyticsEvent) {
        AnalyticsLogger.getInstance(this).logEvent(event, null)
    }

    override fun onCreate() {
        super.onCreate()
        context = this.applicationContext
        NotificationHelper.scheduleAlarm(context)
        AppUtils.initPreferences(context)

        AppUtils.toastContext = context

        AppLog.enabled = false

        // init ads
        AdIdStrings.loadAdIds(this)
        // The cast is to a nullable type, so a null service result stays null instead of throwing.
        AdViewUtils.layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

        if (!AudienceNetworkAds.isInitialized(this)) {

            // Initialization is started only when the SDK reports it is not yet initialized, and
            // the outcome is reported to FacebookInitListener.
            AudienceNetworkAds.buildInitSettings(this)
                .withInitListener(FacebookInitListener())
                .initialize()

            AppLog.log("FacebookAdConfig", "Facebook SDK initializing...")

        } else {
            // Facebook SDK đã được khởi tạo trước đó
            AppLog.log("FacebookAdConfig", "Facebook SDK Initialized")
        }

        AnalyticsLogger.getInstance(context)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        AdsInitializer.init(applicationContext)

        // AppOpenAdsUtils INIT
        val adId: String? = AdIdStrings.ADMOB_OPEN_ID
        // The helper is a singleton registered both for per-activity callbacks and as a process
        // lifecycle observer. Its ad unit id comes from the ids read by loadAdIds above and may be
        // null.
        val adOpenAds = AppOpenAdsUtils.getInstance()
        adOpenAds.application = this
        this.registerActivityLifecycleCallbacks(adOpenAds)
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(adOpenAds)
        adOpenAds.adUnitId = adId
        // Each load stage of the app-open ad maps to exactly one analytics event.
        AppOpenAdsUtils.getInstance().loadCallback = object : AppOpenCallback {
            override fun onAdLoaded() {
                logEvent(AnalyticsEvent.AOA_LOADED_SUCCESS)
            }

            override fun onAdLoadFailed() {
                logEvent(AnalyticsEvent.AOA_LOADED_FAILED)
            }

            override fun onAdStartLoad() {
                logEvent(AnalyticsEvent.AOA_START_LOAD)
            }
        }

    }


}
