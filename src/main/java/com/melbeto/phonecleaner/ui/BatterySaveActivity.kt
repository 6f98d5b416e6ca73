/*
 * Shows a battery-saver screen that fills three saving-mode time estimates from a fixed table
 * chosen by the current battery level, using the system battery-changed broadcast received while
 * the activity is resumed. Tapping any mode button swaps the saver panel for a progress panel with
 * a spinning circle and starts a BatteryProgressThread bound to this activity. The completion
 * panel links to other screens, each behind an interstitial ad callback, and to a promoted app
 * read from a cached JSON preference. Two ad ids made per instance key the native and banner ads
 * and are passed to showAd on destroy and whenever ads are removed. onCreate must run before the
 * receiver or any touch handler, since all of them read mBinding.
 */
package com.melbeto.phonecleaner.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.util.AppUtilsKt.attachTouchHandler
import app.util.attachTouchHandler
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.loadImage
import app.util.AppUtilsKt.openPlayStore
import app.ads.AdViewUtils
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import callback.FlagCallback
import app.ads.config.FeatureKey
import app.ui.binding.BatterySaverActivityBinding as ActivityBatterySaveBinding
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import app.ui.listeners.BatteryProgressThread
import app.ui.listeners.BatterySaveStartCallback
import com.google.gson.Gson
import common.utils.AnalyticsManager
import core.analytics.DelayedReportTask
import ui.listener.DialogClickListener
import kotlin.random.Random

/**
 * Implements onClick(View?, MotionEvent?), which onCreate attaches to every control through
 * attachTouchHandler, so a single method routes all taps by view id.
 */
class BatterySaveActivity : BaseActivity(), DialogClickListener {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; the receiver, onClick and
     * onBackPressed all read it, which is safe because they can only run after onCreate has
     * finished.
     */
    lateinit var mBinding: ActivityBatterySaveBinding
    /**
     * Stays null when the CACHE_AD_HOUSE preference is empty; the ad-house tap then falls back to
     * a fixed package name.
     */
    private var adHouse: AdHouse? = null
    @JvmField var batteryLevel = 0
    /**
     * The ad id is the current time in milliseconds followed by a random Int, joined as text; for
     * example, millis 1000 and random 7 give "10007", and random -7 gives "1000-7". It keys the
     * native ad on the completion panel.
     */
    private val topAdId: String = "" + System.currentTimeMillis() + Random.nextInt()
    /**
     * Built the same way as topAdId, but at its own moment and with its own random Int; it keys
     * the banner on the progress panel.
     */
    private val processAdId: String = "" + System.currentTimeMillis() + Random.nextInt()

    /**
     * Reads the raw "level" extra, which defaults to 0 when absent, and uses it as a percentage
     * without EXTRA_SCALE. It schedules a report one second later and then writes one row of the
     * time table into the six labels.
     */
    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(ctxt: Context, intent: Intent) {
            val batteryLevel = intent.getIntExtra("level", 0)
            val reportManager = AnalyticsManager.getInstance()
            // onReceive runs on the main thread, so a Handler with no explicit looper posts there.
            // Every broadcast, including the sticky one delivered on each resume, schedules a
            // separate report task.
            Handler().postDelayed(
                DelayedReportTask(reportManager, BatterySaveStartCallback(this@BatterySaveActivity, batteryLevel)),
                1000
            )
            // Estimated remaining time (hours / minutes) of each saving mode for the current level
            if (batteryLevel <= 5) {
                mBinding.layoutBatterySaver.extremeHours.text = 3.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 15.toString()
                mBinding.layoutBatterySaver.normalHours.text = 2.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 25.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 3.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 55.toString()
            }

            // The ranges 0..5 (any level of 5 or below), 6..10, and so on up to 86..100 do not
            // overlap, so exactly one block runs for any level up to 100. Their order therefore
            // does not matter. A level above 100 matches no block and leaves the labels as they
            // were.
            if (batteryLevel in 6..10) {
                mBinding.layoutBatterySaver.extremeHours.text = 3.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 30.toString()
                mBinding.layoutBatterySaver.normalHours.text = 3.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 5.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 6.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 0.toString()
            }

            if (batteryLevel in 11..15) {
                mBinding.layoutBatterySaver.extremeHours.text = 3.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 45.toString()
                mBinding.layoutBatterySaver.normalHours.text = 3.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 50.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 8.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 25.toString()
            }

            if (batteryLevel in 16..25) {
                mBinding.layoutBatterySaver.extremeHours.text = 4.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 30.toString()
                mBinding.layoutBatterySaver.normalHours.text = 4.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 45.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 12.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 55.toString()
            }

            if (batteryLevel in 26..35) {
                mBinding.layoutBatterySaver.extremeHours.text = 5.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 20.toString()
                mBinding.layoutBatterySaver.normalHours.text = 6.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 2.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 19.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 2.toString()
            }
            // Example: level 42 falls in 36..50 and shows extreme 8 h 20, normal 9 h 25 and ultra
            // 22 h 0. toString prints 0 as "0", not "00".
            if (batteryLevel in 36..50) {
                mBinding.layoutBatterySaver.extremeHours.text = 8.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 20.toString()
                mBinding.layoutBatterySaver.normalHours.text = 9.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 25.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 22.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 0.toString()
            }
            if (batteryLevel in 51..65) {
                mBinding.layoutBatterySaver.extremeHours.text = 10.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 30.toString()
                mBinding.layoutBatterySaver.normalHours.text = 11.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 1.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 28.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 15.toString()
            }
            if (batteryLevel in 66..75) {
                mBinding.layoutBatterySaver.extremeHours.text = 12.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 10.toString()
                mBinding.layoutBatterySaver.normalHours.text = 14.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 25.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 30.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 55.toString()
            }
            if (batteryLevel in 76..85) {
                mBinding.layoutBatterySaver.extremeHours.text = 17.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 15.toString()
                mBinding.layoutBatterySaver.normalHours.text = 17.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 10.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 38.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 5.toString()
            }
            if (batteryLevel in 86..100) {
                mBinding.layoutBatterySaver.extremeHours.text = 23.toString()
                mBinding.layoutBatterySaver.extremeMinutes.text = 45.toString()
                mBinding.layoutBatterySaver.normalHours.text = 30.toString()
                mBinding.layoutBatterySaver.normalMinutes.text = 0.toString()
                mBinding.layoutBatterySaver.ultraHours.text = 60.toString()
                mBinding.layoutBatterySaver.ultraMinutes.text = 55.toString()
            }
        }
    }

    override fun onClick(v: View?, event: MotionEvent?) {
        // A null view, or an id not listed here, falls through every branch and does nothing; the
        // MotionEvent is not used.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_phone_booster -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_BOOSTER)
                // The ad timer is reset only when the interstitial reports success, but navigation
                // and finish run in either case, so a failed ad does not block moving on.
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            resetAdTimer()
                        }
                        startActivity(Intent(this@BatterySaveActivity, PhoneBoosterActivity::class.java))
                        finish()
                    }
                })
            }

            R.id.tv_clean_up -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_CLEAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            resetAdTimer()
                        }
                        startActivity(Intent(this@BatterySaveActivity, PhoneCleanActivity::class.java))
                        finish()
                    }
                })
            }

            R.id.tv_virus_detected -> {
                logAnalyticsEvent(FeatureKey.RESULT_VIRUS_SCAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            resetAdTimer()
                        }
                        startActivity(Intent(this@BatterySaveActivity, VirusActivity::class.java))
                        finish()
                    }
                })

            }

            R.id.tv_save_now -> {
                logAnalyticsEvent(FeatureKey.RESULT_BATTERY_SAVE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            resetAdTimer()
                        }
                        // Starts a new instance of this same activity and finishes the current
                        // one, which restarts the saver flow with fresh ad ids and a fresh
                        // receiver.
                        startActivity(Intent(this@BatterySaveActivity, BatterySaveActivity::class.java))
                        finish()
                    }
                })
            }

            R.id.btn_ad_house -> {
                logAnalyticsEvent(FeatureKey.RESULT_AD_HOUSE)
                // With no cached promotion, a hard-coded package is opened in the store; otherwise
                // the cached app's package is opened.
                if (adHouse == null) {
                    openPlayStore(this, "com.videoeditor.videomaker.videoslideshow")
                } else {
                    openPlayStore(this, adHouse?.appPackage)
                }
            }

            // All three mode buttons run the same flow; nothing here depends on which mode was
            // chosen.
            R.id.btn_txt_normal_mode, R.id.btn_txt_ultra_power_saving, R.id.btn_txt_extreme_power_saving -> {
                logAnalyticsEvent(FeatureKey.FUNC_BATTERY_SAVE_NOW)
                AdViewUtils.hideView(mBinding.rlBatterySaver)
                AdViewUtils.showWithAnimation(mBinding.rlBatteryProcess)
                // Rotating from 360 to 0 degrees around the view's centre turns the circle
                // counter-clockwise.
                val circleAnimate = RotateAnimation(
                    360f,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                circleAnimate.duration = 500
                // A repeat count of 22 gives 23 runs of 500 ms each, so the circle spins for 11.5
                // seconds in total.
                circleAnimate.repeatCount = 22
                circleAnimate.interpolator = LinearInterpolator()
                mBinding.layoutBatteryProcess.ivCircleBattery.startAnimation(circleAnimate)
                // Passes 99 and an interval of (10 * 1000 + 2000) / 100 = 120 ms as a Long, along
                // with this activity.
                val thread = BatteryProgressThread(
                    99,
                    ((10 * 1000 + 2000) / 100).toLong(),
                    this@BatterySaveActivity
                )
                thread.start()
            }
        }
    }

    override fun onBackPressed() {
        // Stops the circle's rotation before the activity leaves, in case the progress run is
        // still going.
        mBinding.layoutBatteryProcess.ivCircleBattery.clearAnimation()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step in onCreate reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_battery_save
        )
        // The native ad goes into the ll_ads container inside the completion panel and is keyed by
        // topAdId. The banner below it is keyed by processAdId.
        loadNativeAd(mBinding.rlBatteryComplete.findViewById<LinearLayout>(R.id.ll_ads), topAdId)
        val bannerContainer = mBinding.layoutBatteryProcess.llContainerAds
        loadBannerAd(bannerContainer, processAdId)
        val json = getPreferenceString("CACHE_AD_HOUSE", "")
        // An empty preference string means no promotion is cached; any other string is parsed into
        // an AdHouse with Gson.
        adHouse = if (json.isEmpty()) null
        else Gson().fromJson(json, AdHouse::class.java)
        if (adHouse != null) {
            // The same drawable is passed as both the placeholder and the error image for the
            // promoted app's icon.
            loadImage(
                this, mBinding.layoutComplete.ivAppAdHouse,
                adHouse!!.appIconUrl,
                R.drawable.mylibsutil_bg_null,
                R.drawable.mylibsutil_bg_null
            )
            mBinding.layoutComplete.appNameText.text = adHouse?.appName
        }
        // The wave view starts at 0 progress each time the screen is created.
        mBinding.layoutBatterySaver.waveView.progressValue = 0
        AdViewUtils.scaleView(mBinding.ivBack, 64, 0, 2)
        AdViewUtils.scaleView(mBinding.layoutBatterySaver.iconView, 700, 0, 2)
        AdViewUtils.scaleView(mBinding.layoutBatterySaver.waveView, 670, 0, 2)
        AdViewUtils.scaleView(mBinding.layoutBatterySaver.btnTxtExtremePowerSaving, 175, 0, 2)
        AdViewUtils.scaleView(mBinding.layoutBatterySaver.btnTxtNormalMode, 175, 0, 2)
        AdViewUtils.scaleView(mBinding.layoutBatterySaver.btnTxtUltraPowerSaving, 175, 0, 2)
        AdViewUtils.setViewSize(mBinding.layoutBatterySaver.imgBattery, 266, 409)
        AdViewUtils.setViewSize(mBinding.layoutBatteryProcess.ivBattery, 266, 409)
        AdViewUtils.scaleView(mBinding.headerInclude.circleBatteryIcon, 642, 0, 2)
        AdViewUtils.scaleView(mBinding.headerInclude.batteryBottomIcon, 200, 0, 2)
        AdViewUtils.scaleView(mBinding.headerInclude.clockIcon, 200, 0, 2)
        AdViewUtils.scaleView(mBinding.headerInclude.electronicIcon, 200, 0, 2)
        AdViewUtils.setViewSize(mBinding.layoutBatteryProcess.ivLine1, 133, 4)
        AdViewUtils.setViewSize(mBinding.layoutBatteryProcess.ivLine2, 133, 4)
        AdViewUtils.scaleView(mBinding.layoutComplete.ivTick, 64, 0, 2)
        AdViewUtils.setViewSize(mBinding.layoutComplete.ivPhoneBooster, 100, 109)
        AdViewUtils.setViewSize(mBinding.layoutComplete.ivPhoneClean, 100, 109)
        AdViewUtils.setViewSize(mBinding.layoutComplete.ivVirusDetected, 100, 109)
        AdViewUtils.setViewSize(mBinding.layoutComplete.ivBatterySave, 100, 109)
        AdViewUtils.scaleView(mBinding.layoutComplete.ivAppAdHouse, 100, 0, 2)
        // Every control routes its touches to onClick, which dispatches on the view id.
        attachTouchHandler(mBinding.ivBack, this)
        attachTouchHandler(mBinding.layoutBatterySaver.btnTxtExtremePowerSaving, this)
        attachTouchHandler(mBinding.layoutBatterySaver.btnTxtNormalMode, this)
        attachTouchHandler(mBinding.layoutBatterySaver.btnTxtUltraPowerSaving, this)
        attachTouchHandler(mBinding.layoutComplete.tvPhoneBooster, this)
        attachTouchHandler(mBinding.layoutComplete.tvCleanUp, this)
        attachTouchHandler(mBinding.layoutComplete.tvVirusDetected, this)
        attachTouchHandler(mBinding.layoutComplete.tvSaveNow, this)
        attachTouchHandler(mBinding.layoutComplete.btnAdHouse, this)
    }

    override fun onDestroy() {
        // Both per-instance ad ids are passed to showAd before the base class tears the activity
        // down.
        showAd(processAdId)
        showAd(topAdId)
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the completion panel's ad container follows the
        // current ads-removed state each time the screen returns.
        if (isAdsRemoved()) {
            AdViewUtils.hideView(mBinding.layoutComplete.llAds)
            showAd(processAdId)
            showAd(topAdId)
        } else {
            AdViewUtils.showView(mBinding.layoutComplete.llAds)
        }
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // The receiver is registered on every resume to pair with the unregister in onPause.
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive runs right away with the
        // current level and fills the time labels each time the screen returns.
        registerReceiver(batteryReceiver, iFilter)
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // Catching it keeps onPause from crashing in that case.
        try {
            unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
        }
    }
}
