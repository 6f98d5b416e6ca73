/*
 * Lists apps through AppManagerAdapter and offers a clean button that opens PhoneCleanActivity
 * after an interstitial ad. onCreate sets up the list and banner ad and hands an AppListCallback
 * to AnalyticsManager; taps on the back icon and clean button arrive through onClick. Ads are tied
 * to two per-instance keys, and both are passed to showAd when the activity is destroyed.
 */
package com.melbeto.phonecleaner.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import ui.listener.DialogClickListener
import common.utils.AnalyticsManager
import app.ads.config.FeatureKey
import adapters.AppManagerAdapter
import app.ui.binding.CleanBinding
import app.ui.listeners.AppListCallback
import app.ui.listeners.AppManagerDialogListener
import app.ui.listeners.AppManagerItemClickListener
import callback.FlagCallback
import app.ads.setViewSizeDefaults
import applock.viewmodel.AppInfo
import app.util.attachTouchHandler
import kotlin.random.Random

class AppManagerActivity : BaseActivity(), DialogClickListener {
    lateinit var mBinding: CleanBinding
    var layoutManager: LinearLayoutManager? = null
    lateinit var appList: ArrayList<AppInfo>
    var appAdapter: AppManagerAdapter? = null
    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Each key is the current time in milliseconds joined to a random Int, so two keys made in the
     * same millisecond still differ through the random part.
     */
    var cleanKey: String = (System.currentTimeMillis().toString() + Random.nextInt())
    var adContainerKey: String = (System.currentTimeMillis().toString() + Random.nextInt())
    var pendingCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_manager)
        loadBannerAd(mBinding.llContainerAds, adContainerKey)
        // The list starts empty on every onCreate.
        appList = ArrayList()
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        appAdapter = AppManagerAdapter(AppManagerItemClickListener(this))
        mBinding.appList.setLayoutManager(layoutManager)
        mBinding.appList.setAdapter(appAdapter)
        AnalyticsManager.getInstance().execute(AppListCallback(this))
        mBinding.ivBack.setViewSizeDefaults(64)
        mBinding.fbClean.attachTouchHandler(this)
        mBinding.ivBack.attachTouchHandler(this)
    }

    @SuppressLint("ResourceType")
    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.getId()) {
            R.id.fbClean -> {
                logAnalyticsEvent(FeatureKey.RESULT_PHONE_CLEAN)
                // PhoneCleanActivity is started whatever the ad reports; resetAdTimer runs only
                // when the callback gets true.
                showInterstitialAd(object : FlagCallback {
                    override fun onResult(result: kotlin.Boolean) {
                        if (result) {
                            resetAdTimer()
                        }

                        val intent = Intent(this@AppManagerActivity, PhoneCleanActivity::class.java)
                        startActivity(intent)
                    }
                })
            }
            R.id.iv_back -> onBackPressed()

        }
    }

    override fun onBackPressed() {
        // super is not called, so leaving the screen depends on showAdWithChance and
        // AppManagerDialogListener.
        showAdWithChance(1, AppManagerDialogListener(this))
    }

    override fun onDestroy() {
        // Both keys are passed to showAd before super.onDestroy runs, including cleanKey, which
        // this class does not load anything with.
        showAd(cleanKey)
        showAd(adContainerKey)
        super.onDestroy()
    }

}
