/*
 * Builds an exit dialog anchored to the bottom of the screen. It starts a native-ad load into
 * lnAds, shows an exit image, and wires the exit and cancel texts to their own touch listeners.
 * The sessionTag created for each instance links the ad load started in init to the release in
 * onDetachedFromWindow, so both must see the same value.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.ads.AdViewUtils
import common.utils.AnalyticsManager
import app.ui.binding.AdsBinding
import app.util.attachTouchHandler
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.loadImageRes
import com.melbeto.phonecleaner.R
import kotlin.random.Random
import adsdk.core.manager.AdsManager

/**
 * Custom exit dialog showing a native ad and exit actions.
 */
class ExitAppDialog(
    @JvmField val activity: Activity,
    @JvmField val onClickExit: () -> Unit
) : Dialog(activity, R.style.ThemeDialogExit) {

    lateinit var binding: AdsBinding
    var sessionTag: String = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Current millis followed by a random int, so two dialogs opened in the same millisecond
        // still get different tags unless the random ints collide.
        sessionTag = "${System.currentTimeMillis()}${Random.nextInt()}"

        binding = AdsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }

        setCancelable(false)
        setCanceledOnTouchOutside(true)

        // The load task gets this dialog, the lnAds container and sessionTag, and is handed to
        // AnalyticsManager.post rather than run inline.
        AnalyticsManager.getInstance().post(
            NativeAdLoadTask(this, binding.lnAds, sessionTag)
        )

        AdViewUtils.setViewSize(binding.imgExit, 1000, 600)
        binding.exitText.attachTouchHandler(PopupDismissTouchListener(this))
        binding.cancelText.attachTouchHandler(DialogDismissTouchListener(this))
        activity.loadImageRes(binding.imgExit, R.drawable.img_exit)
    }

    override fun onDetachedFromWindow() {
        // The release runs only when the REMOVE_ADS preference is false or unset. It happens
        // before super.onDetachedFromWindow, using the tag that init posted with.
        if (!getPreferenceBoolean("REMOVE_ADS", false)) {
            AdsManager.getInstance().release(sessionTag)
        }
        super.onDetachedFromWindow()
    }
}
