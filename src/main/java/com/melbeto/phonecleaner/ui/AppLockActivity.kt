/*
 * Lists apps through AppLockAdapter, lets the user start or stop AppLockService with a switch, and
 * hosts a pattern pad for creating or entering the lock pattern. onCreate wires the list, switch,
 * search box, pattern view and header icons, then loads data through AppLockViewModel in two
 * coroutines: the locked-app list first, and the installed-app list only after that job has
 * finished. Shared state lives in preferences: KEY_ON_OFF_LOCK_APP drives the service and
 * KEY_PATTERN decides whether the setup screen is shown. onResume checks the usage-stats and
 * overlay permissions each time and keeps AppLockPermissionDialog up until both are granted.
 */
package com.melbeto.phonecleaner.ui

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.rxpatternlockview.RxPatternLockView
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.base.BaseActivity
import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.services.AppLockService
import adapters.AppLockAdapter
import app.ui.binding.AppListBinding
import app.ui.binding.AbstractChangePasswordBinding
import app.ads.hideView
import app.ui.listeners.AppLockConfirmListener
import app.ui.listeners.AppLockPatternActivityListener
import app.ui.listeners.AppLockSearchWatcher
import app.ui.listeners.AppLockSwitchListener
import app.ui.listeners.ChangePasswordTouchListener
import app.ui.listeners.InstalledAppsObserver
import app.ui.listeners.LockedAppsObserver
import app.ui.listeners.PatternCompleteConsumer
import app.ui.listeners.PatternEventConsumer
import app.ui.listeners.ToggleAppLockAction
import app.ui.dialog.AppLockPermissionDialog
import app.ads.setViewSizeDefaults
import app.ads.showView
import applock.viewmodel.AppLockViewModel
import app.util.attachTouchHandler
import app.util.AppUtilsKt.dpToPx
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.AppUtilsKt.getPreferenceString
import app.util.AppUtilsKt.setPreferenceString
import ui.listener.DialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import app.ui.listeners.PermissionAction

/**
 * Implements DialogClickListener so the four header icons, registered with
 * attachTouchHandler(this), report their taps to onClick below.
 */
class AppLockActivity : BaseActivity(), DialogClickListener {

    /**
     * Created on first access and scoped to this activity's ViewModelStore, so the same instance
     * survives configuration changes.
     */
    val viewModel: AppLockViewModel by lazy { ViewModelProvider(this).get(AppLockViewModel::class.java) }

    lateinit var mBinding: AppListBinding
    @JvmField var allApps: List<AppModel> = ArrayList()
    @JvmField var filteredApps: List<AppModel> = ArrayList()
    @JvmField var appAdapter: AppLockAdapter? = null
    @JvmField var loadingDialog: ProgressDialog? = null
    @JvmField var selectedApps: ArrayList<AppModel> = ArrayList()
    var permissionDialog: AppLockPermissionDialog? = null
    @JvmField var changingPattern = false

    // Per-instance key handed to the ad helpers of BaseActivity
    var sessionKey: String = (System.currentTimeMillis().toString() + Random.nextInt())

    /**
     * Keeps the service and the status text in step with the requested state: false stops a
     * running AppLockService and shows the turn-on text, true starts it in the foreground and
     * shows the turn-off text.
     */
    fun toggleLockService(enable: Boolean) {
        if (!enable) {
            // Stop the lock service only if it is currently running
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var isRunning = false
            // Int.MAX_VALUE asks for every entry, and a service matches only by its fully
            // qualified class name.
            val services = manager.getRunningServices(Int.MAX_VALUE)
            for (service in services) {
                if (AppLockService::class.java.name == service.service.className) {
                    isRunning = true
                    break
                }
            }
            // stopService is skipped when no matching service was found, so calling this with
            // false is harmless when the service is already stopped.
            if (isRunning) {
                stopService(Intent(this, AppLockService::class.java))
            }
            mBinding.onOffText.text = resources.getString(R.string.text_turn_on_lock_app)
        } else {
            // ContextCompat uses startForegroundService on API 26 and later and plain startService
            // below that.
            ContextCompat.startForegroundService(this, Intent(this, AppLockService::class.java))
            mBinding.onOffText.text = resources.getString(R.string.text_turn_off_lock_app)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock)
        loadBannerAd(mBinding.llContainerAds, sessionKey)

        appAdapter = AppLockAdapter(ToggleAppLockAction(this))
        mBinding.appList.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.appList.setLayoutManager(layoutManager)
        mBinding.appList.setAdapter(appAdapter)

        // The stored switch state defaults to off, so on a first launch toggleLockService(false)
        // stops any leftover service instance.
        val isAppLockOn = getPreferenceBoolean(
            "KEY_ON_OFF_LOCK_APP",
            false
        )
        toggleLockService(isAppLockOn)
        mBinding.switchOnOff.setChecked(isAppLockOn)
        // The listener is attached after setChecked, so the initial state set from preferences
        // does not reach AppLockSwitchListener.
        mBinding.switchOnOff.setOnCheckedChangeListener(AppLockSwitchListener(this))
        mBinding.searchEditText.addTextChangedListener(AppLockSearchWatcher(this))
        permissionDialog = AppLockPermissionDialog(
            this,
            PermissionAction(0, this),
            PermissionAction(1, this),
            PermissionAction(2, this)
        )
        permissionDialog?.updatePermissionViews(
            hasOverlayPermission(),
            hasUsageStatsPermission()
        )
        // The loading dialog is indeterminate and cannot be cancelled by back or by touching
        // outside; it is not dismissed in this class.
        loadingDialog = ProgressDialog.show(
            this,
            "",
            resources.getString(R.string.text_loading_app),
            true
        )?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // The installed list is loaded after the locked one, so LockedAppsObserver can mark it.
        val lockedAppsLoad = with(viewModel) {
            with(defaultScope) {
                launch {
                    getListAppLock()
                }
            }
        }
        with(viewModel) {
            lockedApps.observe(
                this@AppLockActivity,
                InstalledAppsObserver(this@AppLockActivity)
            )
            with(defaultScope) {
                launch(Dispatchers.IO) {
                    // join suspends until getListAppLock's coroutine completes, so getListApp
                    // never runs before the locked list is loaded.
                    lockedAppsLoad.join()
                    getListApp()
                }
            }
            installedApps.observe(
                this@AppLockActivity,
                LockedAppsObserver(this@AppLockActivity)
            )
        }
        // When a pattern is already stored, the prompt switches to the enter-pattern text; with an
        // empty preference the layout's own text stays.
        if (getPreferenceString("KEY_PATTERN", "") != "") {
            mBinding.passwordLayout.mPasswordText.text =
                resources.getString(R.string.text_enter_pattern)
        }
        // Three dots per row, giving a 3x3 grid.
        mBinding.passwordLayout.patternLockView.setDotCount(3)
        // getDimension returns pixels as a Float, so these sizes are truncated toward zero by
        // toInt.
        mBinding.passwordLayout.patternLockView.setDotNormalSize(
            resources.getDimension(R.dimen.pattern_lock_dot_size).toInt()
        )
        mBinding.passwordLayout.patternLockView.setDotSelectedSize(
            resources.getDimension(R.dimen.pattern_lock_dot_selected_size).toInt()
        )
        mBinding.passwordLayout.patternLockView.setPathWidth(
            resources.getDimension(R.dimen.pattern_lock_path_width).toInt()
        )
        mBinding.passwordLayout.patternLockView.setAspectRatioEnabled(true)
        mBinding.passwordLayout.patternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS)
        mBinding.passwordLayout.patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT)
        mBinding.passwordLayout.patternLockView.setDotAnimationDuration(150)
        mBinding.passwordLayout.patternLockView.setPathEndAnimationDuration(100)
        mBinding.passwordLayout.patternLockView.setCorrectStateColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        mBinding.passwordLayout.patternLockView.setInStealthMode(false)
        mBinding.passwordLayout.patternLockView.setTactileFeedbackEnabled(true)
        mBinding.passwordLayout.patternLockView.setInputEnabled(true)
        mBinding.passwordLayout.patternLockView.addPatternLockListener(
            AppLockPatternActivityListener(
                this,
                mBinding.passwordLayout.patternLockView
            )
        )

        // Two Rx streams watch the same view, one for completed patterns and one for every pattern
        // change, alongside the listener added above.
        RxPatternLockView.patternComplete(mBinding.passwordLayout.patternLockView)
            .subscribe(PatternCompleteConsumer())
        RxPatternLockView.patternChanges(mBinding.passwordLayout.patternLockView)
            .subscribe(PatternEventConsumer(this))
        mBinding.ivBack.setViewSizeDefaults(64)
        mBinding.ivMore.setViewSizeDefaults(64)
        mBinding.ivSearch.setViewSizeDefaults(64)
        mBinding.ivClear.setViewSizeDefaults(64)
        mBinding.ivBack.attachTouchHandler(this)
        mBinding.ivMore.attachTouchHandler(this)
        mBinding.ivSearch.attachTouchHandler(this)
        mBinding.ivClear.attachTouchHandler(this)
    }

    /**
     * Returns true only when the usage-stats app op for this app's own uid is MODE_ALLOWED;
     * MODE_DEFAULT, MODE_IGNORED or any exception during the lookup all give false.
     */
    fun hasUsageStatsPermission(): Boolean {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                "android:get_usage_stats",
                applicationInfo.uid,
                applicationInfo.packageName
            )
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun hasOverlayPermission(): Boolean {
        // Overlay permission does not exist as a runtime check below API 23 (M), so older devices
        // always count as granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else Settings.canDrawOverlays(this)
    }

    override fun onClick(view: View?, event: MotionEvent?) {
        when (view?.getId()) {
            // While the search bar is open, back closes it, hides the keyboard and brings the
            // search icon back; only a second back leaves through onBackPressed.
            R.id.iv_back -> if (mBinding.rlSearch.getVisibility() == View.VISIBLE) {
                // Close the search bar instead of leaving the screen
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(mBinding.searchEditText.getWindowToken(), 0)
                mBinding.rlSearch.hideView()
                mBinding.ivSearch.showView()
            } else {
                onBackPressed()
            }
            // Builds a fresh popup on every tap; its change-password item clears
            // KEY_PATTERN_CHANGE and shows the pattern setup container again.
            R.id.iv_more -> {
                val popupWindow = PopupWindow(this)
                val inflater = LayoutInflater.from(this)
                val popupBinding = AbstractChangePasswordBinding.inflate(inflater)
                popupBinding.mPasswordText.attachTouchHandler(
                    ChangePasswordTouchListener(
                        this,
                        popupWindow
                    ) {
                        // Reset the change flag and show the pattern setup screen again
                        setPreferenceString("KEY_PATTERN_CHANGE", "")
                        mBinding.rlContainerSetupPassword.showView()
                    }
                )
                // The popup is focusable, so it takes key events such as back while it is shown.
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.setFocusable(true)
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                popupWindow.setContentView(popupBinding.root)
                // The popup is offset 10dp right and down from the more icon, with dp converted to
                // whole pixels.
                popupWindow.showAsDropDown(
                    mBinding.ivMore,
                    dpToPx(10.0f, this).toInt(),
                    dpToPx(10.0f, this).toInt()
                )
            }
            // The search bar opens only from GONE; if it is INVISIBLE or already visible, the tap
            // does nothing.
            R.id.iv_search -> if (mBinding.rlSearch.getVisibility() == View.GONE) {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(mBinding.searchEditText, 0)
                mBinding.rlSearch.showView()
                mBinding.ivSearch.hideView()
            }
            // setText fires the AppLockSearchWatcher added in onCreate, so clearing the box also
            // reruns the search with empty text.
            R.id.iv_clear -> mBinding.searchEditText.setText("")
        }
    }

    override fun onBackPressed() {
        // super is not called, so whether the screen closes depends on showAdWithChance and
        // AppLockConfirmListener.
        showAdWithChance(1, AppLockConfirmListener(this))
    }

    override fun onDestroy() {
        // The ad tied to sessionKey is shown before super.onDestroy runs.
        showAd(sessionKey)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // shouldReleaseAd is checked on every resume, so the sessionKey ad can be shown again
        // after returning to the screen.
        if (shouldReleaseAd()) {
            showAd(sessionKey)
        }
        // Both permissions are checked on every resume, so a change made while the activity was in
        // the background shows up here.
        if (hasUsageStatsPermission() && hasOverlayPermission()) {
            // A finishing activity does not dismiss the dialog, and a dialog that is not showing
            // is left alone.
            if (!(permissionDialog == null || isFinishing)) {
                val dialog = permissionDialog
                if (dialog != null && dialog.isShowing) {
                    permissionDialog?.dismiss()
                }
            }

            // With both permissions granted, the setup container is visible only while no pattern
            // has been stored.
            if (getPreferenceString(
                    "KEY_PATTERN", ""
                ) == ""
            ) {
                mBinding.rlContainerSetupPassword.showView()
            } else {
                mBinding.rlContainerSetupPassword.hideView()
            }

        } else {
            // The dialog's views are refreshed before showing so each permission row reflects its
            // current state.
            permissionDialog?.updatePermissionViews(
                hasOverlayPermission(),
                hasUsageStatsPermission()
            )
            // A null dialog gives null here rather than false, so nothing is shown in that case.
            if (permissionDialog?.isShowing == false) {
                permissionDialog?.show()
            }

        }
    }
}
