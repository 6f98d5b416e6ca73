/*
 * Runs a timed scan screen with spinning icons and a clipped progress image, then offers result
 * actions that open other cleaner screens or a store page. onCreate loads two ads under random
 * keys, reads a cached ad-house entry from preferences, starts the animations and posts
 * scanRunnable on the handler. Taps arrive in onClick, and each result action logs an event and
 * shows an interstitial whose callback does the navigation. onDestroy passes the ad keys to showAd
 * and removes the pending runnable, and onResume hides or shows the top ad container on every
 * resume.
 */
package com.melbeto.phonecleaner.ui

import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import com.google.gson.Gson
import app.ads.AdViewUtils
import app.ads.config.FeatureKey
import ui.listener.DialogClickListener
import app.ui.binding.VirusScanBaseBinding
import app.ui.listeners.VirusScanProgressRunnable
import app.util.AppUtilsKt
import callback.FlagCallback
import kotlin.random.Random

/**
 * Scan screen that also shows the result actions. Every tap is routed through onClick, and each
 * result action shows an interstitial before it navigates.
 */
class VirusActivity : BaseActivity(), DialogClickListener {

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VirusScanBaseBinding
    /**
     * Taken from progressImageBox, whose drawable must be a ClipDrawable or the cast in onCreate
     * throws; level 0 shows nothing and 10000 shows it all.
     */
    lateinit var clipDrawable: ClipDrawable
    /**
     * Exposed as a plain Java field without accessors; this class never changes it from 0.
     */
    @JvmField var count: Int = 0

    /**
     * Stays null when no cached JSON exists, and onClick then opens the fixed fallback package
     * instead.
     */
    var adHouse: AdHouse? = null

    /**
     * Made of epoch milliseconds followed by a random Int, which may be negative, so millis 1000
     * and random -5 give "1000-5".
     */
    var topAdKey: String = System.currentTimeMillis().toString() + Random.nextInt()
    var bottomAdKey: String = System.currentTimeMillis().toString() + Random.nextInt()

    /**
     * The no-argument Handler uses the looper of the thread building the activity, so scanRunnable
     * runs on that thread.
     */
    @JvmField val handler = Handler()
    /**
     * Receives this activity; it is posted in onCreate and removed in onDestroy.
     */
    @JvmField val scanRunnable = VirusScanProgressRunnable(this)

    /**
     * In each result branch the intent is started whether or not the interstitial reports true;
     * true only resets the ad timer first.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_phone_booster -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_BOOSTER)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(result: Boolean) {
                        if (result) resetAdTimer()
                        val intent = Intent(this@VirusActivity, PhoneBoosterActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
            R.id.tv_clean_up -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_CLEAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(result: Boolean) {
                        if (result) resetAdTimer()
                        val intent = Intent(this@VirusActivity, PhoneCleanActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
            R.id.tv_virus_detected -> {
                logAnalyticsEvent(FeatureKey.RESULT_VIRUS_SCAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(result: Boolean) {
                        if (result) resetAdTimer()
                        // Replaces this screen with a new VirusActivity, so the scan restarts with
                        // new ad keys and a new handler loop; the other branches leave this
                        // activity in the back stack.
                        val intent = Intent(this@VirusActivity, VirusActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
            }
            R.id.tv_save_now -> {
                logAnalyticsEvent(FeatureKey.RESULT_BATTERY_SAVE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(result: Boolean) {
                        if (result) resetAdTimer()
                        val intent = Intent(this@VirusActivity, BatterySaveActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
            R.id.btn_ad_house -> {
                logAnalyticsEvent(FeatureKey.RESULT_AD_HOUSE)
                // Fall back to a default package when no cached ad house exists
                if (adHouse == null) {
                    AppUtilsKt.openPlayStore(this, "com.videoeditor.videomaker.videoslideshow")
                } else AppUtilsKt.openPlayStore(this, adHouse?.appPackage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later step reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_virus)

        loadNativeAd(mBinding.layoutComplete.llAds, topAdKey)
        loadBannerAd(mBinding.layoutVirus.llContainerAds, bottomAdKey)

        val str = AppUtilsKt.getPreferenceString("CACHE_AD_HOUSE", "")
        // An empty preference string means no cache; malformed JSON makes Gson throw.
        adHouse = if (str.isEmpty()) null else (Gson().fromJson(str, AdHouse::class.java))
        if (adHouse != null) {
            AppUtilsKt.loadImage(
                this,
                mBinding.layoutComplete.ivAppIcon,
                adHouse?.appIconUrl,
                R.drawable.mylibsutil_bg_null,
                R.drawable.mylibsutil_bg_null
            )
            mBinding.layoutComplete.tvAppName.text = adHouse?.appName
        }
        // The detected section stays hidden while the scan runs.
        AdViewUtils.hideView(mBinding.layoutComplete.llVirusDetected)
        // Turns from 360 to 0 degrees about each view's center; with 30 repeats it plays 31 times
        // at 400 ms, about 12.4 seconds.
        val runAnimation = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        runAnimation.duration = 400
        runAnimation.repeatCount = 30
        runAnimation.interpolator = LinearInterpolator()

        // One Animation instance drives all four icons, so they stay in step.
        mBinding.layoutVirus.icItemAnim.startAnimation(runAnimation)
        mBinding.layoutVirus.icItemAnim1.startAnimation(runAnimation)
        mBinding.layoutVirus.icItemAnim2.startAnimation(runAnimation)
        mBinding.layoutVirus.icItemAnim3.startAnimation(runAnimation)
        // Start the progress clip empty and begin the scan progress loop
        clipDrawable = mBinding.layoutVirus.progressImageBox.drawable as ClipDrawable
        clipDrawable.setLevel(0)
        handler.post(scanRunnable)

        AdViewUtils.setViewSizeDefaults(mBinding.ivBack, 64)

        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.ivBatteryPower, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.ivBooster, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.ivBatteryPower2, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icItem, 64)

        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icItemAnim, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icItemAnim1, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icItemAnim2, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icItemAnim3, 64)

        AdViewUtils.setViewSizeDefaults(mBinding.layoutVirus.icDoneVr, 108)

        // Only these views reach onClick, and their ids must match the branches there.
        AppUtilsKt.attachTouchHandler(mBinding.ivBack, this)
        AppUtilsKt.attachTouchHandler(mBinding.layoutComplete.tvSaveNow, this)
        AppUtilsKt.attachTouchHandler(mBinding.layoutComplete.tvCleanUp, this)
        AppUtilsKt.attachTouchHandler(mBinding.layoutComplete.tvPhoneBooster, this)
        AppUtilsKt.attachTouchHandler(mBinding.layoutComplete.tvVirusDetected, this)
        AppUtilsKt.attachTouchHandler(mBinding.layoutComplete.btnAdHouse, this)
    }

    /**
     * The ad keys go to showAd before the runnable is removed, and super runs last.
     */
    override fun onDestroy() {
        showAd(bottomAdKey)
        showAd(topAdKey)
        // Without this, a queued scanRunnable could still run after the activity is destroyed.
        handler.removeCallbacks(scanRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so if ads were removed while paused, the containers update on
        // return.
        if (isAdsRemoved()) {
            AdViewUtils.hideView(mBinding.layoutComplete.llAds)
            showAd(topAdKey)
            showAd(bottomAdKey)
        } else AdViewUtils.showView(mBinding.layoutComplete.llAds)
    }

    companion object {
        /**
         * Compile-time constant; nothing in this class reads it.
         */
        const val FLAG_NONE = 0
    }
}
