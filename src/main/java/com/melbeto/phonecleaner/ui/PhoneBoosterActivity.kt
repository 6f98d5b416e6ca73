/*
 * Runs the phone booster screen. onCreate starts a scan task through AnalyticsManager, spins the
 * phone icon with a listener attached, loads a cached AdHouse from preferences, and loads a native
 * ad and a banner ad under two per-instance keys. onResume and onDestroy pass those same keys to
 * showAd. On the result layout, each tapped action goes through onClick: it logs an event, shows
 * an interstitial, and only in that callback opens the target screen and finishes this one.
 */
package com.melbeto.phonecleaner.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import androidx.databinding.DataBindingUtil

import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import com.google.gson.Gson

import app.util.attachTouchHandler
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.loadImage
import app.util.AppUtilsKt.openPlayStore

import app.ads.AdViewUtils
import callback.FlagCallback
import app.ads.config.FeatureKey
import app.ui.binding.ScanScreenBaseBinding
import app.ui.listeners.BoostIconAnimator
import app.ui.listeners.BoosterScanCallback
import app.ui.listeners.BoosterCompleteListener
import applock.viewmodel.AppInfo

import ui.listener.DialogClickListener
import common.utils.AnalyticsManager

import java.util.ArrayList

import kotlin.random.Random

class PhoneBoosterActivity : BaseActivity(), DialogClickListener {
    @JvmField var items: ArrayList<AppInfo>? = null

    var adHouse: AdHouse? = null
    /**
     * Counts calls to scheduleTask. The shown code only ever increments it.
     */
    var pendingTasks = 0
    lateinit var mBinding: ScanScreenBaseBinding

    // Unique keys identifying the two ad slots of this screen
    val adsKeyComplete = System.currentTimeMillis().toString() + Random.nextInt()
    /**
     * Each key is the construction-time millis followed by a random Int, which may be negative.
     * For example, 1000 and -42 give "1000-42". The random part keeps the two keys apart even when
     * both take the same millis value.
     */
    val adsKeyCooler = System.currentTimeMillis().toString() + Random.nextInt()
    
    /**
     * Bumps the counter before handing a BoostIconAnimator, built from the duration and this
     * activity, to the shared AnalyticsManager with the given delay.
     */
    fun scheduleTask(duration: Int, delay: Long) {
        pendingTasks++
        AnalyticsManager.getInstance().schedule(BoostIconAnimator(duration, this), delay)
    }

    /**
     * A null view gives a null id, so no branch matches and nothing happens.
     */
    override fun onClick(v: View?, event: MotionEvent?) {
        // Returns before any branch when the inherited isClickAllowed flag is false.
        if (!isClickAllowed) return
        if (v?.id == R.id.iv_back) {
            onBackPressedDispatcher.onBackPressed()
        } else if (v?.id == R.id.tv_phone_booster) {
            logAnalyticsEvent(FeatureKey.RESULT_PHONE_BOOSTER)
            // Navigation waits for the interstitial callback. The ad timer resets only on an
            // impression, but the next screen opens either way.
            showInterstitialAd(object : FlagCallback {
                override fun onResult(isImpression: Boolean) {
                    if (isImpression) resetAdTimer()
                    val intent = Intent(this@PhoneBoosterActivity, PhoneBoosterActivity::class.java)
                    startActivity(intent)
                    // Finishing removes this screen, so Back from the opened screen does not
                    // return here.
                    finish()
                }
            })
        } else if (v?.id == R.id.tv_clean_up) {
            logAnalyticsEvent(FeatureKey.RESULT_PHONE_CLEAN)
            showInterstitialAd(object : FlagCallback {
                override fun onResult(isImpression: Boolean) {
                    if (isImpression) resetAdTimer()
                    val intent = Intent(this@PhoneBoosterActivity, PhoneCleanActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
        } else if (v?.id == R.id.tv_virus_detected) {
            logAnalyticsEvent(FeatureKey.RESULT_VIRUS_SCAN)
            showInterstitialAd(object : FlagCallback {
                override fun onResult(isImpression: Boolean) {
                    if (isImpression) resetAdTimer()
                    val intent = Intent(this@PhoneBoosterActivity, VirusActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
        } else if (v?.id == R.id.tv_save_now) {
            logAnalyticsEvent(FeatureKey.RESULT_BATTERY_SAVE)
            showInterstitialAd(object : FlagCallback {
                override fun onResult(isImpression: Boolean) {
                    if (isImpression) resetAdTimer()
                    val intent = Intent(this@PhoneBoosterActivity, BatterySaveActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
        } else if (v?.id == R.id.btn_ad_house) {
            logAnalyticsEvent(FeatureKey.RESULT_AD_HOUSE)
            // Falls back to a default app when no cached ad is available
            if (adHouse == null) {
                openPlayStore(this@PhoneBoosterActivity, "com.videoeditor.videomaker.videoslideshow")
            } else {
                // adHouse is known non-null here, so the package comes straight from the cached
                // entry.
                openPlayStore(this@PhoneBoosterActivity, adHouse?.appPackage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_booster)
        val adsLayoutComplete = mBinding.layoutComplete.llPhoneBooster
        // Hides the result layout's booster view from the start.
        AdViewUtils.hideView(adsLayoutComplete)
        items = ArrayList()
        // Starts the scan work before the views are sized and animated.
        AnalyticsManager.getInstance().execute(BoosterScanCallback(this))
        AdViewUtils.setViewSizeDefaults(mBinding.layoutCpuCoolerProcess.icMainPhone, 500)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutCpuCoolerProcess.icAnimMainPhone, 506)
        AdViewUtils.setViewSizeDefaults(mBinding.ivBack, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.layoutComplete.ivAppAdHouse, 100)
        mBinding.ivBack.attachTouchHandler(this)
        mBinding.layoutComplete.tvSaveNow.attachTouchHandler(this)
        mBinding.layoutComplete.tvVirusDetected.attachTouchHandler(this)
        mBinding.layoutComplete.tvCleanUp.attachTouchHandler(this)
        mBinding.layoutComplete.btnAdHouse.attachTouchHandler(this)
        // Rotates the icon a full turn about its own centre.
        val anim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 400
        // A repeat count of 50 gives 51 passes. At 400 ms each, that is about 20.4 s of spinning.
        anim.repeatCount = 50
        anim.interpolator = LinearInterpolator()
        mBinding.layoutCpuCoolerProcess.icAnimMainPhone.startAnimation(anim)
        val animSlide = TranslateAnimation(
            0f, 1000f,
            0f, 0f
        )
        animSlide.duration = 5000
        animSlide.repeatCount = 0
        animSlide.interpolator = LinearInterpolator()
        animSlide.fillAfter = true
        // BoosterCompleteListener receives this rotation's lifecycle events, so it is tied to the
        // roughly 20 s spin.
        anim.setAnimationListener(BoosterCompleteListener(this@PhoneBoosterActivity))
        val json = getPreferenceString("CACHE_AD_HOUSE", "")
        // An empty preference string means no cached ad and gives null. Any other value is parsed
        // by Gson, which throws on malformed JSON.
        adHouse = if (json.isEmpty()) null else Gson().fromJson(json, AdHouse::class.java)
        adHouse?.let {
            // The same drawable is passed for both image fallbacks.
            loadImage(
                this,
                mBinding.layoutComplete.ivAppAdHouse,
                it.appIconUrl,
                R.drawable.mylibsutil_bg_null,
                R.drawable.mylibsutil_bg_null
            )
            // Reads adHouse again through a safe call, although it is the same object as it.
            mBinding.layoutComplete.tvAppName.text = adHouse?.appName
        }
        val adsLayout = mBinding.layoutComplete.llAds
        // The native ad in the result layout uses adsKeyComplete. onResume hides or shows its
        // container.
        this.loadNativeAd(adsLayout, adsKeyComplete)
    
        val containerAdsLayout = mBinding.layoutCpuCoolerProcess.llContainerAds
        // The banner in the process layout uses adsKeyCooler. onResume never toggles this
        // container.
        this.loadBannerAd(containerAdsLayout, adsKeyCooler)
    }
    
    override fun onDestroy() {
        // Both ad keys go to showAd before super.onDestroy runs.
        showAd(adsKeyCooler)
        showAd(adsKeyComplete)
        super.onDestroy()
    }
    
    override fun onResume() {
        super.onResume()
        // Both branches work on the same result-layout container. When ads are removed, it is
        // hidden and both keys are passed to showAd. Otherwise it is made visible again.
        if (this.isAdsRemoved()) {
            val adsLayout = mBinding.layoutComplete.llAds
            AdViewUtils.hideView(adsLayout)
            showAd(adsKeyComplete)
            showAd(adsKeyCooler)
        } else {
            val adsLayout = mBinding.layoutComplete.llAds
            AdViewUtils.showView(adsLayout)
        }
    }
}
