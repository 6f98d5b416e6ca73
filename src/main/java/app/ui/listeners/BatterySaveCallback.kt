/*
 * Switches the battery screen from the progress view to the completion view once a flag result
 * arrives, restarting the ad timer only when the flag is true. It hides llBatterySave inside the
 * completion layout, paints the completion header with the battery-save colour and sets the
 * optimized status text.
 */
package app.ui.listeners

import androidx.core.content.ContextCompat
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.BatterySaveActivity
import app.ads.AdViewUtils
import callback.FlagCallback

class BatterySaveCallback(val activity: BatterySaveActivity) : FlagCallback {
    override fun onResult(flag: Boolean) {
        if (flag) {
            activity.resetAdTimer()
        }
        AdViewUtils.hideView(activity.mBinding.rlBatteryProcess)
        AdViewUtils.showWithAnimation(activity.mBinding.rlBatteryComplete)
        AdViewUtils.hideView(activity.mBinding.layoutComplete.llBatterySave)
        activity.mBinding.layoutComplete.rlCompleteHeader.setBackgroundColor(
            ContextCompat.getColor(
                activity, R.color.color_background_battery_save
            )
        )
        activity.mBinding.layoutComplete.tvCompleteStatus.text = activity.resources.getString(R.string.text_optimized)
    }
}
