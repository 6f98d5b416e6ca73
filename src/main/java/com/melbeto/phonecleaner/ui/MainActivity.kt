/*
 * Runs a home screen that fills a dashboard from stored preferences and device memory, shows a
 * native ad, and turns taps on its cards into launches of other activities, most of them behind an
 * interstitial ad. onCreate builds every view and then registers the touch, layout and scroll
 * listeners. Each touch comes back into onClick through the shared touch handler, and onClick
 * branches on the view id. The expand toggle, the premium purchase dialog and the exit dialog keep
 * their state in fields of this activity. onDestroy tears down the shared billing singleton that
 * showPremiumDialog builds.
 */
package com.melbeto.phonecleaner.ui

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import app.billing.iab.BillingIapService
import app.billing.iab.SkuDetailsQuery
import app.ads.AdViewUtils
import callback.FlagCallback
import app.ads.config.FeatureKey
import app.ads.ui.PurchaseFlow
import app.ads.ui.SetupErrorHandler
import app.ui.binding.AbstractMainBinding
import app.ui.listeners.DestroyAppAction
import app.ui.listeners.FeedbackRateListener
import app.ui.listeners.HeightAnimatorListener
import app.ui.listeners.MainLifecycleOwner
import app.ui.listeners.MainScrollListener
import app.ui.listeners.MeasureHeightListener
import app.ui.dialog.ExitAppDialog
import app.ui.dialog.RateDialog
import app.ui.dialog.RemoveAdsDialog
import com.android.billingclient.api.BillingClient
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.ad_house.AdHouse
import com.google.gson.Gson
import app.util.attachTouchHandler
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.loadImage
import app.util.AppUtilsKt.loadImageRes
import app.util.AppUtilsKt.openPlayStore
import app.util.AppUtilsKt.openUrl
import app.util.AppUtilsKt.randomInt
import app.util.AppUtilsKt.setPreferenceBoolean
import adsdk.core.manager.AdsManager
import ui.listener.DialogClickListener
import common.utils.AppLog
import kotlin.math.ceil
import kotlin.random.Random

/**
 * Implements DialogClickListener so that the touch handler attached in onCreate can call back into
 * onClick with the touched view and its motion event.
 */
class MainActivity : BaseActivity(), DialogClickListener {

    /**
     * Data-binding object for activity_main. It is assigned first in onCreate, and every other
     * member relies on that having happened.
     */
    lateinit var mBinding: AbstractMainBinding
    /**
     * Created once in onCreate and reused on every back press. onDestroy dismisses it if it is
     * still showing.
     */
    var exitDialog: ExitAppDialog? = null
    /**
     * Replaced by a new instance on each rate tap while no rating has been submitted.
     */
    var rateDialog: RateDialog? = null
    /**
     * Replaced by a new instance on each call to showPremiumDialog.
     */
    var premiumDialog: RemoveAdsDialog? = null
    /**
     * Promoted-app data read from the cache in onCreate. It is null when the preference is empty,
     * and in that case the ad-house button falls back to a fixed package.
     */
    var adHouse: AdHouse? = null
    @JvmField
    var expandCount = 10
    /**
     * One end of the height animation in animateLayout. It starts at 0, so until something assigns
     * it the animation only runs between 0 and 1.
     */
    var layoutHeight = 0
    /**
     * Set by animateLayout on every run, so the toggle in onClick always requests the opposite of
     * the last animation started.
     */
    var isExpanded = false

    // Tag identifying the native ad of this screen
    val uniqueTag = "" + System.currentTimeMillis() + Random.nextInt()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must come first, because every later line reaches views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, mBinding.root)
        // Requests dark status-bar icons, the setting used over a light status-bar background.
        windowInsetsControllerCompat.isAppearanceLightStatusBars = true
        mBinding.lifecycleOwner = MainLifecycleOwner(this)
        // The same uniqueTag is passed to showAd in onResume and onDestroy, which ties those calls
        // to this load.
        loadNativeAd(mBinding.llAds, uniqueTag)

        // An empty string means nothing is cached and leaves adHouse null. Any non-empty text goes
        // to Gson, which throws on malformed JSON.
        val json = getPreferenceString("CACHE_AD_HOUSE", "")
        adHouse = if (json.isEmpty()) null
        else Gson().fromJson(json, AdHouse::class.java)

        // Skipped when adHouse is null, so the icon and title keep their layout defaults.
        adHouse?.run {
            loadImage(
                this@MainActivity,
                mBinding.ivAppAdHouse,
                appIconUrl,
                R.drawable.mylibsutil_bg_null,
                R.drawable.mylibsutil_bg_null
            )
            mBinding.mTitleText.text = adHouse?.appName
        }

        // The value "0", which is also the default when the key is unset, turns this card into a
        // more-apps link. Any other value shows the virus-clean feature. onClick checks the same
        // preference, so the label and the action stay in step.
        if (getPreferenceString("KEY_HIDE_VIRUS_CLEAN", "0") == "0") {
            mBinding.mStatusText.text = this@MainActivity.resources.getString(R.string.text_more_app)
            loadImageRes(this@MainActivity, mBinding.icVirusCleanMain, R.drawable.ic_more_app_main)
        } else {
            mBinding.mStatusText.text =
                this@MainActivity.resources.getString(R.string.txt_virus_clean)
            loadImageRes(this@MainActivity, mBinding.icVirusCleanMain, R.drawable.ic_virus_clean_main)
        }
        mBinding.mSpinnerTwo.progressTintList = ColorStateList.valueOf(Color.WHITE)
        mBinding.mSpinnerOne.progressTintList = ColorStateList.valueOf(Color.WHITE)

        val exitAppAction = DestroyAppAction(this)
        exitDialog = ExitAppDialog(this, exitAppAction)
        // IS_SHOW_NOTIFY defaults to true. The btn_notification branch of onClick swaps between
        // these same two looks and also flips the stored value.
        if (getPreferenceBoolean("IS_SHOW_NOTIFY", true)) {
            mBinding.mUnitText.setBackgroundResource(R.drawable.bg_btn_off)
            mBinding.mUnitText.text = this@MainActivity.getString(R.string.txt_turn_on)
        } else {
            mBinding.mUnitText.setBackgroundResource(R.drawable.bg_btn_on)
            mBinding.mUnitText.text = this@MainActivity.getString(R.string.txt_off)
        }
        mBinding.mFooterText.text = "${randomInt(40, 80)} %"

        // On API 30 (Android 11) and above the large-file scan card is hidden, although its tap
        // handler is still attached below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AdViewUtils.hideView(mBinding.clScanFile)
        } else {
            AdViewUtils.showView(mBinding.clScanFile)
        }
        AdViewUtils.setViewSizeDefaults(mBinding.icRate, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.imgIcAds, 72)
        AdViewUtils.setViewSizeDefaults(mBinding.icCpuCoolerMain, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icDelete, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icLockMain, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icBatteryMain, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icPhoneBoosterMain, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icVirusCleanMain, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icNotificationOnOff, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icAppManager, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icPremium, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icLargeFile, 100)
        AdViewUtils.setViewSizeDefaults(mBinding.icMain, 500)
        AdViewUtils.setViewSizeDefaults(mBinding.icAnimMain, 413)
        AdViewUtils.setViewSizeDefaults(mBinding.icAnimUp, 64)
        AdViewUtils.setViewSizeDefaults(mBinding.ivAppAdHouse, 100)
        // Every view in this array forwards its touches to onClick, which tells them apart only by
        // view id.
        arrayOf(
            mBinding.btnPhoneBooster,
            mBinding.btnAppManager,
            mBinding.btnJunkFiles,
            mBinding.btnNotification,
            mBinding.btnCpuCooler,
            mBinding.btnBattery,
            mBinding.btnVirusClean,
            mBinding.btnLock,
            mBinding.btnPremium,
            mBinding.txtCleanNow,
            mBinding.icAnimUp,
            mBinding.tvScanLargeFile,
            mBinding.imgIcAds,
            mBinding.btnAppManager,
            mBinding.icRate,
            mBinding.btnNotification,
            mBinding.btnPremium,
            mBinding.btnAdHouse
        ).forEach { it.attachTouchHandler(this) }

        val activityManager =
            this@MainActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val gb = 1073741824
        // The GiB factor cancels out of the formula below, so the result is simply availMem * 100
        // / totalMem.
        val availMemory = memoryInfo.availMem
        val totalMem = memoryInfo.totalMem
        // Share of RAM currently available, in percent
        val availRamPercent =
            ((availMemory.toDouble() / gb.toDouble()) * 100.0) / (totalMem.toDouble() / gb.toDouble())
        // ceil rounds up to a whole percent. With 2 GiB free of 8 GiB the value is 25.0 and the
        // progress is 25. With 2.1 GiB free of 8 GiB the value is 26.25 and the progress is 27.
        mBinding.mSpinnerTwo.progress = ceil(availRamPercent).toInt()
        // ceil returns a Double, so the label reads "27.0 %" rather than "27 %".
        mBinding.mLabelText.text = "${ceil(availRamPercent)} %"

        // These two listener objects receive the activity itself, not the observed view. They are
        // registered only after all views are configured.
        mBinding.layoutAnim.viewTreeObserver.addOnGlobalLayoutListener(MeasureHeightListener(this))
        mBinding.mScrollView.viewTreeObserver.addOnScrollChangedListener(MainScrollListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so an ad removal made elsewhere takes effect
        // here. With ads removed, the premium icon and the ad container are hidden and showAd is
        // called with this screen's tag. Otherwise both views are shown again.
        if (isAdsRemoved()) {
            AdViewUtils.hideView(mBinding.imgIcAds)
            AdViewUtils.hideView(mBinding.llAds)
            showAd(uniqueTag)
        } else {
            AdViewUtils.showView(mBinding.imgIcAds)
            AdViewUtils.showView(mBinding.llAds)
        }
    }

    /**
     * Single entry point for every touch routed through attachTouchHandler. A null view, or an id
     * that is not listed, matches no branch and does nothing.
     */
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.imgIcAds -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_PREMIUM_TOP)
                showPremiumDialog()
            }

            R.id.ic_rate -> {
                // Once a rating has been submitted, this opens the store listing directly instead
                // of showing RateDialog again.
                if (getPreferenceBoolean("IS_SUBMIT_RATE", false)) {
                    val packageName = this.packageName
                    val intent = Intent("android.intent.action.VIEW")
                    // The market: URI needs an installed store app to handle it. If there is none,
                    // ActivityNotFoundException leads to the same listing being opened over https.
                    try {
                        intent.data = Uri.parse("market://details?id=$packageName")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        openUrl(this, "https://play.google.com/store/apps/details?id=$packageName")
                    }
                } else {
                    // Each tap builds a new dialog and a new FeedbackRateListener, which is given
                    // the activity.
                    rateDialog = RateDialog(this@MainActivity)
                    rateDialog!!.listener = FeedbackRateListener(this)
                    rateDialog!!.show()
                }
            }

            R.id.txt_clean_now -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_CLEAN_NOW)
                // The callback starts the target screen whether or not an ad was shown, and
                // resetAdTimer runs only when one was. The feature branches below follow the same
                // pattern.
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, PhoneCleanActivity::class.java))
                    }
                })
            }

            R.id.btnPhoneBooster -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_PHONE_BOOSTER)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, PhoneBoosterActivity::class.java))
                    }
                })
            }

            // Opens the same PhoneCleanActivity as Clean Now, but logs a different analytics key.
            R.id.btnJunkFiles -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_JUNK_FILE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, PhoneCleanActivity::class.java))
                    }
                })
            }

            R.id.btnVirusClean -> {
                // Mirrors the check in onCreate. With "0" the card opens a developer page on the
                // Play Store with no interstitial, and a failed start is only printed.
                if (getPreferenceString("KEY_HIDE_VIRUS_CLEAN", "0") == "0") {
                    logAnalyticsEvent(FeatureKey.MAIN_FUNC_MORE_APP)
                    try {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    logAnalyticsEvent(FeatureKey.MAIN_FUNC_VIRUS)
                    showInterstitialAd(object : FlagCallback {
                        override fun onResult(adShown: Boolean) {
                            if (adShown) resetAdTimer()
                            startActivity(Intent(this@MainActivity, VirusActivity::class.java))
                        }
                    })
                }
            }

            R.id.btnBattery -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_BATTERY_SAVE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, BatterySaveActivity::class.java))
                    }
                })
            }

            R.id.btnCpuCooler -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_CPU_COOLER)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, CPUCoolerActivity::class.java))
                    }
                })
            }

            R.id.btnLock -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_APP_LOCK)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, AppLockActivity::class.java))
                    }
                })
            }

            R.id.ic_anim_up -> {
                // isExpanded is updated synchronously inside animateLayout, so quick taps
                // alternate direction even while an earlier animation is still running.
                if (isExpanded) {
                    animateLayout(false)
                } else {
                    expandCount = 0
                    animateLayout(true)
                }
            }

            R.id.btn_ad_house -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_AD_HOUSE)
                // Without cached ad-house data a fixed package is opened. Otherwise the cached
                // appPackage is opened.
                if (adHouse == null) openPlayStore(this, "com.videoeditor.videomaker.videoslideshow")
                else openPlayStore(this, adHouse?.appPackage)
            }

            R.id.btn_premium -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_PREMIUM_BOTTOM)
                showPremiumDialog()
            }

            R.id.btn_notification -> {
                // Flips IS_SHOW_NOTIFY and swaps the button look to what onCreate would show for
                // the new value.
                if (getPreferenceBoolean("IS_SHOW_NOTIFY", true)) {
                    mBinding.mUnitText.setBackgroundResource(R.drawable.bg_btn_on)
                    mBinding.mUnitText.text = this.getString(R.string.txt_off)

                    setPreferenceBoolean("IS_SHOW_NOTIFY", false)
                } else {
                    mBinding.mUnitText.setBackgroundResource(R.drawable.bg_btn_off)
                    mBinding.mUnitText.text = this.getString(R.string.txt_turn_on)

                    setPreferenceBoolean("IS_SHOW_NOTIFY", true)
                }
            }

            R.id.btn_app_manager -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_APP_MANAGER)
                // Unlike the other feature buttons, this one goes through showAdWithChance with
                // the argument 2. The callback still opens the screen whatever adShown is.
                showAdWithChance(2, object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, AppManagerActivity::class.java))
                    }
                })
            }

            R.id.tv_scan_large_file -> {
                logAnalyticsEvent(FeatureKey.MAIN_FUNC_LARGE_FILE)
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(adShown: Boolean) {
                        if (adShown) resetAdTimer()
                        startActivity(Intent(this@MainActivity, ScanLargeFileActivity::class.java))
                    }
                })
            }
        }
    }

    /**
     * Sets isExpanded, turns the arrow to 180 or 0 degrees, and runs a 400 ms integer animation
     * whose values go to HeightAnimatorListener. Expanding runs from layoutHeight down to 1, and
     * collapsing runs from 1 up to layoutHeight. For example, with layoutHeight 600 an expand
     * emits values falling from 600 to 1.
     */
    fun animateLayout(expand: Boolean) {
        isExpanded = expand
        val valueAnimator: ValueAnimator
        if (expand) {
            mBinding.icAnimUp.rotation = 180f
            valueAnimator = ValueAnimator.ofInt(layoutHeight, 1)
        } else {
            mBinding.icAnimUp.rotation = 0f
            valueAnimator = ValueAnimator.ofInt(1, layoutHeight)
        }
        valueAnimator.duration = 400
        valueAnimator.addUpdateListener(HeightAnimatorListener(this@MainActivity))
        valueAnimator.start()
    }

    /**
     * Shows a new RemoveAdsDialog, and only its onConfirm touches billing. The singleton and its
     * BillingClient are created lazily, so repeated confirmations reuse the same client.
     * PurchaseFlow, SetupErrorHandler and SkuDetailsQuery are replaced each time, before
     * startConnection is called.
     */
    fun showPremiumDialog() {
        premiumDialog = RemoveAdsDialog(this@MainActivity)
        premiumDialog!!.listener = object : RemoveAdsDialog.RemoveAdsListener() {
            override fun onConfirm() {
                val activity = this@MainActivity
                val skuList = arrayListOf("phoneclean.remove.ads", "test.phoneclean.item")
                // The instance can be null here because onDestroy clears it.
                if (BillingIapService.instance == null) {
                    BillingIapService.instance = BillingIapService()
                }
                val billingService = BillingIapService.instance as BillingIapService
                // Start the billing connection for the premium items
                if (billingService.billingClient == null) {
                    // Pending purchases are enabled, and the service itself is registered as the
                    // listener for purchase updates.
                    billingService.billingClient = BillingClient.newBuilder(activity)
                        .enablePendingPurchases()
                        .setListener(billingService)
                        .build()
                }
                billingService.purchaseFlow = PurchaseFlow(activity)
                billingService.setupErrorHandler = SetupErrorHandler()
                billingService.skuDetailsQuery = SkuDetailsQuery(skuList, billingService)
                billingService.startConnection()
            }
        }
        premiumDialog!!.show()
    }

    /**
     * Does not call super, so pressing back never finishes the activity here. It only shows the
     * exit dialog, whose DestroyAppAction was set in onCreate. The guard skips the dialog when the
     * activity or the dialog's activity is finishing, because showing a dialog then can throw.
     */
    override fun onBackPressed() {
        if (!isFinishing && exitDialog != null && exitDialog!!.activity != null && !exitDialog!!.activity!!.isFinishing) {
            // With REMOVE_ADS set, the ad area is replaced by a plain exit image. Otherwise an ad
            // is requested for the dialog's sessionTag before the dialog is shown.
            if (getPreferenceBoolean("REMOVE_ADS", false)) {
                exitDialog!!.binding.adsLayout.visibility = View.GONE
                exitDialog!!.binding.exitImage.visibility = View.VISIBLE
            }
            if (!getPreferenceBoolean("REMOVE_ADS", false)) {
                AdsManager.getInstance().requestAd(
                    exitDialog!!.sessionTag
                )
            }
            exitDialog!!.show()
        }
    }

    override fun onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids a leaked-window
        // error.
        if (exitDialog != null && exitDialog!!.isShowing) {
            exitDialog?.dismiss()
        }
        // Creates the singleton if it is missing only so the teardown below has a target, since it
        // is set to null at the end anyway.
        if (BillingIapService.instance == null) {
            BillingIapService.instance = BillingIapService()
        }
        val billingService = BillingIapService.instance as BillingIapService
        AppLog.debug("BillingIapService1", "closeConnection")
        // The safe call skips endConnection when no client was ever built.
        billingService.billingClient?.endConnection()
        if (billingService.skuDetailsQuery != null) {
            billingService.skuDetailsQuery = null
        }
        if (billingService.connectionCallback != null) {
            billingService.connectionCallback = null
        }
        if (billingService.purchaseFlow != null) {
            billingService.purchaseFlow = null
        }
        // Clearing the singleton makes the next confirmation in showPremiumDialog build a fresh
        // service and client.
        BillingIapService.instance = null
        // Called before super.onDestroy, with the same tag that was used for loadNativeAd.
        showAd(uniqueTag)
        super.onDestroy()
    }
}
