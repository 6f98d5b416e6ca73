/*
 * Runs a phone-clean scan screen: onCreate inflates the layout, loops a scan-line animation over a
 * phone image, starts a CleanScanCallback through AnalyticsManager, sizes the views and routes
 * their touches to onClick. The completion panel's buttons log an analytics event, show an
 * interstitial, then open another feature screen or the store page of a house-ad app read from
 * cached JSON. The native and banner ad slots are each addressed by their own tag in onDestroy and
 * onResume. The lateinit binding is set in onCreate, so every other member that touches views
 * needs onCreate to have run first.
 */
package com.melbeto.phonecleaner.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil

import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import com.google.gson.Gson

import ui.listener.DialogClickListener
import common.utils.AnalyticsManager

import app.ads.AdViewUtils
import app.ads.config.FeatureKey
import callback.FlagCallback
import app.ui.binding.CleanScreenBaseBinding
import app.ui.listeners.CleanScanCallback
import app.ui.listeners.RandomImageCallback
import app.ui.listeners.SlideInAnimationListener
import app.ui.listeners.SlideOutAnimationListener
import applock.viewmodel.AppInfo

import kotlin.random.Random

import app.util.AppUtilsKt.attachTouchHandler
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.getSystemDisplayMetrics
import app.util.AppUtilsKt.loadImage
import app.util.AppUtilsKt.openPlayStore

class PhoneCleanActivity : BaseActivity(), DialogClickListener {
    /**
     * The tag is the millisecond clock string followed by a random Int, so "123" and 45 give
     * "12345"; nextInt can be negative, which puts a minus sign inside the tag.
     */
    var adsLoadTag = System.currentTimeMillis().toString() + Random.nextInt()
    /**
     * Built the same way as adsLoadTag but separately, so the banner slot and the native slot each
     * get their own tag.
     */
    var containerAdsTag = System.currentTimeMillis().toString() + Random.nextInt()
    lateinit var binding: CleanScreenBaseBinding
    /**
     * Incremented by scheduleStep; nothing in this class reads or decrements it.
     */
    var pendingStepCount = 0
    /**
     * Counts the request, then hands a RandomImageCallback built from index and this activity to
     * AnalyticsManager's schedule with the given delay.
     */
    fun scheduleStep(index: Int, delay: Long) {
        pendingStepCount++
        AnalyticsManager
            .getInstance()
            .schedule(
                    RandomImageCallback(
                    index, this
                ), delay
            )
    }

    // Drops the drawable from above the panel while spinning it, then removes it.
    @SuppressLint("NewApi")
    fun spawnFallingIcon(drawable: Drawable) {
        // The icon is added to iconFirst's parent, so it is clipped to and animated within that
        // panel.
        val parent = binding.iconFirst.parent as ViewGroup
        val panelWidth = parent.width
        // The fall ends at three quarters of the panel height; integer math, so a height of 800
        // gives 600.
        val panelHeight = parent.height * 3 / 4
        // These hold iconFirst's full width and height, not its centre; they offset the start X
        // and the fall's start and end Y.
        val centerX = binding.iconFirst.width.toFloat()
        val centerY = binding.iconFirst.height.toFloat()

        val icon = AppCompatImageView(this)
        icon.setImageDrawable(drawable)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        icon.layoutParams = params

        parent.addView(icon)

        // Scales a 140 px icon from a 1080 px-wide reference to the screen width; with integer
        // division a 1440 px screen gives 140*1440/1080 = 186.
        val iconSize = 140 * getSystemDisplayMetrics().widthPixels / 1080
        val layoutParams = icon.layoutParams
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        // Places the icon at a random X across the panel width, shifted left by half of
        // iconFirst's width.
        icon.translationX = Math.random()
            .toFloat() * panelWidth - centerX / 2

        // Starts one icon height above the panel and ends one height past the three-quarter line;
        // the accelerate interpolator makes the drop speed up like a fall.
        val fallAnimator = ObjectAnimator.ofFloat(
            icon, View.TRANSLATION_Y, -centerY, panelHeight + centerY
        )
        fallAnimator.interpolator = AccelerateInterpolator(1f)

        // Spins from the current rotation to a random angle between 0 and 1080 degrees at constant
        // speed.
        val rotateAnimator = ObjectAnimator.ofFloat(
            icon, View.ROTATION, (Math.random() * 1080).toFloat()
        )
        rotateAnimator.interpolator = LinearInterpolator()

        val set = AnimatorSet()
        set.playTogether(fallAnimator, rotateAnimator)
        // One random duration from 1000 ms up to 4000 ms applies to both animators, so the spin
        // and the fall end together.
        set.duration = (Math.random() * 3000 + 1000).toLong()
        // Removing the view at the end stops each spawned icon from staying in the panel.
        set.addListener(RemoveViewOnEndListener(parent, icon))
        set.start()
    }

    /**
     * Called through attachTouchHandler for the six views wired in onCreate; ids not listed here
     * do nothing.
     */
    override fun onClick(
        view: View?,
        event: MotionEvent?
    ) {
        when (view?.id) {
                R.id.iv_back -> {
                    onBackPressed()
                }

                R.id.tv_save_now -> {
                    logAnalyticsEvent(
                        (FeatureKey.RESULT_BATTERY_SAVE)
                    )
                    // Whether or not the interstitial was shown, the callback still opens the next
                    // screen; the ad timer is reset only when an ad was shown.
                    showInterstitialAd(object : FlagCallback {
                        override fun onResult(isAdShown: Boolean) {
                            if (isAdShown) {
                                resetAdTimer()
                            }
                            val intent =
                                Intent(
                                    this@PhoneCleanActivity,
                                    BatterySaveActivity::class.java
                                )
                            startActivity(intent)
                        }
                    })
                }

                R.id.tv_clean_up -> {
                    logAnalyticsEvent(
                        (FeatureKey.RESULT_PHONE_CLEAN)
                    )
                    showInterstitialAd(object : FlagCallback {
                        override fun onResult(isAdShown: Boolean) {
                            if (isAdShown) {
                                resetAdTimer()
                            }
                            // This branch starts a new instance of this same activity, so the
                            // clean scan runs again on top of the current screen.
                            val intent =
                                Intent(
                                    this@PhoneCleanActivity,
                                    PhoneCleanActivity::class.java
                                )
                            startActivity(intent)
                        }
                    })
                }

                R.id.tv_phone_booster -> {
                    logAnalyticsEvent(
                        (FeatureKey.RESULT_PHONE_BOOSTER)
                    )
                    showInterstitialAd(object : FlagCallback {
                        override fun onResult(isAdShown: Boolean) {
                            if (isAdShown) {
                                resetAdTimer()
                            }
                            val intent =
                                Intent(
                                    this@PhoneCleanActivity,
                                    PhoneBoosterActivity::class.java
                                )
                            startActivity(intent)
                        }
                    })
                }

                R.id.tv_virus_detected -> {
                    logAnalyticsEvent(
                        (FeatureKey.RESULT_VIRUS_SCAN)
                    )
                    showInterstitialAd(object : FlagCallback {
                        override fun onResult(isAdShown: Boolean) {
                            if (isAdShown) {
                                resetAdTimer()
                            }
                            val intent =
                                Intent(
                                    this@PhoneCleanActivity,
                                    VirusActivity::class.java
                                )
                            // Only this branch calls finish, so returning from the virus screen
                            // skips this one.
                            startActivity(intent)
                            finish()
                        }
                    })
                }
                R.id.btn_ad_house -> {
                    logAnalyticsEvent(
                        (FeatureKey.RESULT_AD_HOUSE)
                    )
                    // With no cached house ad the store opens a fixed fallback package; otherwise
                    // the cached app's package is used.
                    if (adHouse == null) {
                        openPlayStore(
                            this,
                            "com.videoeditor.videomaker.videoslideshow"
                        )
                    } else {
                        openPlayStore(this, adHouse!!.appPackage)
                    }
                }
            }
    }

    @JvmField var cleanItems: ArrayList<AppInfo>? = null
    var adHouse: AdHouse? = null

    override fun onBackPressed() {
        // The two scan-line animations restart each other, so the line's animation is cleared
        // before dispatching back.
        binding.layoutPhoneCleanProcess.ivLine.clearAnimation()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Takes the panel and the icon added by spawnFallingIcon and detaches that icon once its
     * animator set ends.
     */
    private class RemoveViewOnEndListener(
        private val group: ViewGroup,
        private val view: AppCompatImageView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(
                    animation: Animator
        ) {
            group.removeView(view)
        }
    }

    override fun onCreate(
                    savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
                    R.layout.activity_phone_clean
        )
        binding.let {
            cleanItems = ArrayList()
            val slideInAnimation = TranslateAnimation(0f, 0f, 0f, 1000f)
            slideInAnimation.duration = 3000
            slideInAnimation.repeatCount = 0
            slideInAnimation.interpolator =
                LinearInterpolator()
            slideInAnimation.fillAfter = true
            // The reverse path, from 1000 px back to 0, with the same 3000 ms linear timing.
            val slideOutAnimation = TranslateAnimation(
                0f, 0f, 1000f, 0f
            )
            slideOutAnimation.duration = 3000
            slideOutAnimation.repeatCount = 0
            slideOutAnimation.interpolator =
                LinearInterpolator()
            slideOutAnimation.fillAfter = true
            // The two scan-line animations restart each other when they end.
            slideInAnimation.setAnimationListener(
                SlideInAnimationListener(
                    this,
                    slideOutAnimation
                )
            )
            slideOutAnimation.setAnimationListener(
                SlideOutAnimationListener(
                    this,
                    slideInAnimation
                )
            )
            binding.layoutPhoneCleanProcess.ivLine.startAnimation(slideInAnimation)
            // The percent label starts at "0%" and the completion panel is hidden while the scan
            // runs.
            binding.layoutPhoneCleanProcess.tvPercent.text = "0%"
            AdViewUtils.hideView(binding.layoutComplete.llPhoneCleaner)
            binding.layoutComplete.tvOptimized.text = resources.getString(R.string.text_optimized)
            // The scan work itself is handed to AnalyticsManager's execute as a CleanScanCallback
            // holding this activity.
            AnalyticsManager.getInstance()
                .execute(
                    CleanScanCallback(
                        this
                    )
                )
            AdViewUtils.setViewSize(
                binding.layoutPhoneCleanProcess.ivPhone,
                460,
                840
            )
            AdViewUtils.setViewSize(
                binding.layoutPhoneCleanProcess.ivLine,
                1080,
                111
            )
            AdViewUtils.setViewSizeDefaults(
                binding.layoutComplete.ivTick,
                    64
            )
            AdViewUtils.setViewSize(
                binding.layoutComplete.ivPhoneBooster,
                    100,
                109
            )
            AdViewUtils.setViewSize(
                binding.layoutComplete.ivPhoneClean,
                    100,
                109
            )
            AdViewUtils.setViewSize(
                binding.layoutComplete.ivVirusDetected,
                    100,
                109
            )
            AdViewUtils.setViewSize(
                binding.layoutComplete.ivBatterySave,
                    100,
                109
            )
            AdViewUtils.setViewSizeDefaults(
                binding.ivBack,
                    64
            )
            AdViewUtils.setViewSizeDefaults(
                binding.layoutComplete.ivAppAdHouse,
                    100
            )
            // Each of these views reports touches to this activity's onClick, which switches on
            // the view id.
            attachTouchHandler(binding.ivBack, this)
            attachTouchHandler(binding.layoutComplete.tvPhoneBooster, this)
            attachTouchHandler(binding.layoutComplete.tvCleanUp, this)
            attachTouchHandler(binding.layoutComplete.tvVirusDetected, this)
            attachTouchHandler(binding.layoutComplete.tvSaveNow, this)
            attachTouchHandler(binding.layoutComplete.btnAdHouse, this)
            // An empty stored string means no house ad; Gson throws on malformed JSON, so a
            // corrupt cache value would fail here.
            val json = getPreferenceString("CACHE_AD_HOUSE", "")
            adHouse = if (json.isNotEmpty()) {
                Gson().fromJson(json, AdHouse::class.java)
            } else {
                null
            }
            // The icon and name fill only when a house ad was parsed; the same drawable is passed
            // for both trailing drawable arguments of loadImage.
            adHouse?.let { house ->
                loadImage(
                    this,
                    binding.layoutComplete.ivAppAdHouse,
                    house.appIconUrl,
                    R.drawable.mylibsutil_bg_null,
                    R.drawable.mylibsutil_bg_null
                )
                binding.layoutComplete.tvAppName.text = adHouse?.appName
            }
            // The native ad goes into the completion panel under adsLoadTag, and the banner goes
            // into the clean layout's container under containerAdsTag.
            loadNativeAd(binding.layoutComplete.llAds, adsLoadTag)
            val containerAds = binding.layoutClean.findViewById<LinearLayout>(R.id.ll_container_ads)
            loadBannerAd(containerAds, containerAdsTag)
        }
    }

    override fun onDestroy() {
        // showAd is called for both slot tags before the activity is torn down.
        showAd(containerAdsTag)
        showAd(adsLoadTag)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When ads are removed the native container is hidden and showAd is called for both tags;
        // otherwise the container is made visible again on every resume.
        if (isAdsRemoved()) {
            AdViewUtils.hideView(binding.layoutComplete.llAds)
            showAd(adsLoadTag)
            showAd(containerAdsTag)
        } else {
            AdViewUtils.showView(binding.layoutComplete.llAds)
        }
    }
}
