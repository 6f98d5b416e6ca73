/*
 * Switches the virus screen from the scanning layout to the completion view, restarting the ad
 * timer only for a true flag. The header reuses the battery-save colour resource and the
 * rlBatteryComplete view name, and its status text reports the scan as done.
 */
package app.ui.listeners

import androidx.core.content.ContextCompat
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.VirusActivity
import app.ads.AdViewUtils
import callback.FlagCallback

class VirusScanCallback(val activity: VirusActivity) : FlagCallback {
    override fun onResult(flag: Boolean) {
        if (flag) {
            activity.resetAdTimer()
        }
        AdViewUtils.hideView(activity.mBinding.rlLayoutVirus)
        AdViewUtils.showWithAnimation(activity.mBinding.rlBatteryComplete)
        activity.mBinding.completeLayoutBinding.rlCompleteHeader.setBackgroundColor(
            ContextCompat.getColor(
                activity, R.color.color_background_battery_save
            )
        )
        activity.mBinding.completeLayoutBinding.tvCompleteStatus.text = activity.resources.getString(R.string.txt_virus_done)
    }
}
