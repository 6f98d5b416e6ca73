/*
 * Runs a CPU cooling screen. onCreate inflates the binding, loads two ads under per-instance tags,
 * picks random temperatures and reads an optional cached ad-house entry. It then picks the hot or
 * normal look by comparing the current time with a timestamp stored under "SHARE_CPU_COOLER".
 * Touches on the attached views reach onClick, which opens another feature after an interstitial
 * callback, opens a store page, or schedules CpuCoolerStartCallback. dropSnowflakes adds one
 * falling image per call; each image's SnowFallListener removes it and increments snowCount, and
 * the 15th finished flake schedules CoolerFinishTask.
 */
package com.melbeto.phonecleaner.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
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
import app.ui.binding.AbstractCpuCoolerActivityBinding
import app.ui.listeners.CpuCoolerStartCallback
import app.ui.listeners.CoolerFinishTask

import app.util.AppUtilsKt as CommonUtils

import java.util.Calendar

import kotlin.random.Random

class CPUCoolerActivity : BaseActivity(), DialogClickListener {
    lateinit var binding: AbstractCpuCoolerActivityBinding

    private var adHouse: AdHouse? = null
    /**
     * Set once in onCreate from the calendar; onClick compares it with lastCoolTime, so both must
     * be filled before any touch is handled.
     */
    private var currentTime = 0L
    /**
     * Read only in onCreate, so later writes to the preference are not seen by this instance.
     */
    private var lastCoolTime = 0L
    /**
     * Filled by CommonUtils.randomInt(35, 50) in onCreate and shown in the process layout.
     */
    @JvmField var temperature = 0

    /**
     * Counts snowflakes whose animation has ended; the 15th triggers the finish task.
     */
    @JvmField var snowCount = INITIAL_COUNT

    /**
     * Each tag joins the creation time with a random int, so each instance gets its own keys for
     * the ads loaded in onCreate and later passed to showAd.
     */
    private val topAdTag = "" + System.currentTimeMillis() + Random.nextInt()
    private val processAdTag = "" + System.currentTimeMillis() + Random.nextInt()

    @SuppressLint("NewApi")
    fun dropSnowflakes() {
        // Flakes are added to the parent of the template snow icon, so they share its container
        // and coordinate space.
        val mLayoutContainer = binding.mIconSnow.parent as ViewGroup

        val containerW = mLayoutContainer.width
        // Only three quarters of the height is used as the fall distance, e.g. a 800 px container
        // gives 600.
        val containerH = mLayoutContainer.height * 3 / 4

        // The template's measured size is used because the new WRAP_CONTENT view has not been laid
        // out yet and would report zero.
        val snowW = binding.mIconSnow.width.toFloat()
        val snowH = binding.mIconSnow.height.toFloat()

        val imgSnowflake = AppCompatImageView(this)

        imgSnowflake.setImageResource(R.drawable.ic_snow)
        imgSnowflake.layoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        mLayoutContainer.addView(imgSnowflake)

        // randomInt(5, 10) times 0.1 gives the scale, e.g. 7 gives 0.7; Y copies X so the flake
        // keeps its proportions.
        imgSnowflake.scaleX = CommonUtils.randomInt(5, 10) * 0.1f
        imgSnowflake.scaleY = imgSnowflake.scaleX

        // The scaled size drives both the horizontal centring and the start and end of the fall,
        // e.g. a 40 px icon at 0.7 gives 28.
        val snowWFinal = snowW * imgSnowflake.scaleX
        val snowHFinal = snowH * imgSnowflake.scaleY

        // Puts the flake's centre at a random point across the width, e.g. width 1000 and random
        // 0.5 give 500 − 14 = 486.
        imgSnowflake.translationX = Math.random().toFloat() * containerW - snowWFinal / 2

        imgSnowflake.transitionAlpha = Math.random().toFloat()

        // Starts one flake height above the top so it enters from out of view and ends one flake
        // height past containerH; a factor of 1 gives a plain ease-in fall.
        val animationPulse =
            ObjectAnimator.ofFloat(imgSnowflake, View.TRANSLATION_Y, -snowHFinal, containerH + snowHFinal)
        animationPulse.interpolator = AccelerateInterpolator(1f)

        // With one value the rotation runs from the view's current angle to a random angle below
        // 200 degrees.
        val rotateAnim = ObjectAnimator.ofFloat(
            imgSnowflake, View.ROTATION,
            (Math.random() * 200).toFloat()
        )
        rotateAnim.interpolator = LinearInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animationPulse, rotateAnim)
        // Set on the AnimatorSet, the 4000 ms duration applies to both child animators, so fall
        // and spin end together.
        animatorSet.duration = 4000

        // The listener takes the flake off the container once the set ends, so finished flakes do
        // not pile up.
        animatorSet.addListener(SnowFallListener(mLayoutContainer, imgSnowflake, this))
        animatorSet.start()
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        // Touches are ignored while isClickAllowed is false.
        if (!isClickAllowed) {
            return
        }

        when (view?.id) {
            R.id.iv_back -> onBackPressed()

            // Each feature branch logs its event, then waits for the interstitial callback. The ad
            // timer resets only when the flag is true, but the next activity starts and this one
            // finishes either way.
            R.id.tv_phone_booster -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_BOOSTER)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(flag: Boolean) {
                        if (flag) {
                            resetAdTimer()
                        }
                        val intent = Intent(this@CPUCoolerActivity, PhoneBoosterActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
            }

            R.id.tv_clean_up -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_CLEAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(flag: Boolean) {
                        if (flag) {
                            resetAdTimer()
                        }
                        val intent = Intent(this@CPUCoolerActivity, PhoneCleanActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
            }

            R.id.tv_virus_detected -> {
                logAnalyticsEvent(FeatureKey.RESULT_VIRUS_SCAN)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(flag: Boolean) {
                        if (flag) {
                            resetAdTimer()
                        }
                        val intent = Intent(this@CPUCoolerActivity, VirusActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
            }

            R.id.tv_save_now -> {
                logAnalyticsEvent(FeatureKey.RESULT_BATTERY_SAVE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(flag: Boolean) {
                        if (flag) {
                            resetAdTimer()
                        }
                        val intent = Intent(this@CPUCoolerActivity, BatterySaveActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
            }

            R.id.btn_ad_house -> {
                logAnalyticsEvent(FeatureKey.RESULT_AD_HOUSE)

                // Without a cached adHouse a fixed package name is opened instead.
                if (adHouse == null) {
                    CommonUtils.openPlayStore(this, "com.videoeditor.videomaker.videoslideshow")
                } else {
                    CommonUtils.openPlayStore(this, adHouse?.appPackage)
                }
            }

            R.id.coolbutton -> {
                logAnalyticsEvent(FeatureKey.FUNC_CPU_COOLER_NOW)

                // currentTime is later than the stored cooling time, including the default of 0,
                // so the cooling start runs after 500 ms. Otherwise only a toast is shown.
                if (currentTime > lastCoolTime) {
                    AnalyticsManager.getInstance().schedule(CpuCoolerStartCallback(this), 500L)
                } else {
                    CommonUtils.showToast(getString(R.string.txt_good))
                }
            }
        }
    }

    override fun onBackPressed() {
        // The fan and CPU animations are cleared before the back press is handed to the
        // dispatcher.
        binding.layoutCpuCoolerProcess.ivFanCpu.clearAnimation()
        binding.layoutCpuCoolerProcess.ivCpuAnim.clearAnimation()

        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // When isAdsRemoved is true the ad container is hidden and showAd is called for both tags;
        // otherwise the container is made visible.
        if (isAdsRemoved()) {
            AdViewUtils.hideView(binding.layoutComplete.llAds)

            showAd(processAdTag)
            showAd(topAdTag)
        } else {
            AdViewUtils.showView(binding.layoutComplete.llAds)
        }
    }

    override fun onDestroy() {
        // showAd is called for both tags before the base class tears the activity down.
        showAd(processAdTag)
        showAd(topAdTag)

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cpu_cooler)

        // Both ads are loaded under the tags built at construction, the same tags used by onResume
        // and onDestroy.
        loadNativeAd(binding.layoutComplete.llAds, topAdTag)
        loadBannerAd(binding.layoutCpuCoolerProcess.llContainerAds, processAdTag)

        temperature = CommonUtils.randomInt(35, 50)

        // An empty default means no cached entry, so Gson is never given an empty string and
        // adHouse stays null.
        val adHouseJson = CommonUtils.getPreferenceString("CACHE_AD_HOUSE", "")
        if (adHouseJson.isNotEmpty()) {
            adHouse = Gson().fromJson(adHouseJson, AdHouse::class.java)
        }

        // The icon and name views are filled only for a parsed entry; otherwise the layout keeps
        // its own content.
        if (adHouse != null) {
            CommonUtils.loadImage(
                this, binding.layoutComplete.ivAppAdHouse, adHouse?.appIconUrl,
                R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null
            )
            binding.layoutComplete.tvNameApp.text = adHouse?.appName
        }

        binding.layoutCpuCoolerProcess.tvTemperature.text = temperature.toString() + "°C"

        currentTime = Calendar.getInstance().timeInMillis

        // Preferences are set up on demand so the non-null assertion on the next read holds.
        if (null == CommonUtils.preferences) {
            CommonUtils.initPreferences(CommonUtils.appContext)
        }

        // A default of 0 means a first run always takes the hot branch, since any real time is
        // greater.
        lastCoolTime = CommonUtils.preferences!!.getLong("SHARE_CPU_COOLER", 0)

        // The hot state shows its own random reading from randomInt(34, 45), apart from the
        // temperature field shown in the process layout.
        if (currentTime > lastCoolTime) {
            binding.mCpuCoolerLayout.ivThermometer.setImageResource(R.drawable.ic_thermometer_heat)
            binding.mCpuCoolerLayout.ivWarning.visibility = View.VISIBLE
            binding.mCpuCoolerLayout.ivCooler.setImageResource(R.drawable.red_cooler)
            binding.mCpuCoolerLayout.tvTemperature.text = CommonUtils.randomInt(34, 45).toString() + "°C"

            binding.mCpuCoolerLayout.tvStatus.setText(R.string.txt_overheat)
            binding.mCpuCoolerLayout.tvStatus.setTextColor(Color.parseColor("#F22938"))

            binding.mCpuCoolerLayout.tvCpuStatus.setText(R.string.txt_cpu_good)
            binding.mCpuCoolerLayout.tvCpuStatus.setTextColor(Color.parseColor("#24D149"))
        } else {
            binding.mCpuCoolerLayout.ivThermometer.setImageResource(R.drawable.ic_thermometer)
            binding.mCpuCoolerLayout.ivCooler.setImageResource(R.drawable.blue_cooler)
            binding.mCpuCoolerLayout.ivWarning.visibility = View.GONE
            binding.mCpuCoolerLayout.tvTemperature.text = "25.3°C"

            binding.mCpuCoolerLayout.tvStatus.setText(R.string.txt_normal)
            binding.mCpuCoolerLayout.tvStatus.setTextColor(Color.parseColor("#24D149"))

            binding.mCpuCoolerLayout.tvCpuStatus.setText(R.string.txt_cpu_good)
            binding.mCpuCoolerLayout.tvCpuStatus.setTextColor(Color.parseColor("#24D149"))
        }

        AdViewUtils.scaleView(binding.layoutCpuCoolerProcess.ivFanCpu, 389, 0, 2)

        AdViewUtils.scaleView(binding.layoutCpuCoolerProcess.icAnim1, 320, 0, 2)

        AdViewUtils.scaleView(binding.layoutCpuCoolerProcess.bgAnimCpu, 340, 0, 2)

        AdViewUtils.scaleView(binding.layoutCpuCoolerProcess.icAnim2, 972, 0, 2)

        AdViewUtils.scaleView(binding.layoutComplete.ivTick, 64, 0, 2)

        AdViewUtils.setViewSize(binding.layoutComplete.ivPhoneBooster, 100, 109)

        AdViewUtils.setViewSize(binding.layoutComplete.ivPhoneClean, 100, 109)

        AdViewUtils.setViewSize(binding.layoutComplete.ivVirusDetected, 100, 109)

        AdViewUtils.setViewSize(binding.layoutComplete.ivBatterySave, 100, 109)

        AdViewUtils.scaleView(binding.ivBack, 64, 0, 2)

        AdViewUtils.scaleView(binding.layoutComplete.ivAppAdHouse, 100, 0, 2)

        // Each attached view routes its touches to onClick through this activity.
        CommonUtils.attachTouchHandler(binding.ivBack, this)
        CommonUtils.attachTouchHandler(binding.mCpuCoolerLayout.coolbutton, this)

        CommonUtils.attachTouchHandler(binding.layoutComplete.tvPhoneBooster, this)
        CommonUtils.attachTouchHandler(binding.layoutComplete.tvCleanUp, this)
        CommonUtils.attachTouchHandler(binding.layoutComplete.tvVirusDetected, this)
        CommonUtils.attachTouchHandler(binding.layoutComplete.tvSaveNow, this)
        CommonUtils.attachTouchHandler(binding.layoutComplete.btnAdHouse, this)
    }

    /**
     * Nested rather than inner, so the activity is passed in explicitly. Being inside the class
     * still lets it update snowCount.
     */
    private class SnowFallListener(
        private val mLayoutContainer: ViewGroup,
        private val imgSnowflake: AppCompatImageView,
        private val activity: CPUCoolerActivity
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The view is removed before counting, so each finished flake leaves the container
            // whatever the count.
            mLayoutContainer.removeView(imgSnowflake)

            activity.snowCount++

            if (activity.snowCount == 15) {
                AnalyticsManager.getInstance().schedule(CoolerFinishTask(activity), 1500L)
            }
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
