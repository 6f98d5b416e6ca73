package app.ui.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.CPUCoolerActivity
import app.ads.AdViewUtils
import callback.FlagCallback

/**
 * Replaces the cooling view with the completion view.
 */
class CoolerDoneCallback(val activity: CPUCoolerActivity) : FlagCallback {
    override fun onResult(flag: Boolean) {
        if (flag) {
            // The ad timer is reset only when flag is true.
            activity.resetAdTimer()
        }

        activity.mBinding.mLayoutComplete.llCpuCooler.visibility = View.GONE
        // Resets snowCount to zero so the next run starts from none.
        activity.snowCount = 0
        AdViewUtils.hideView(activity.mBinding.rlCpuCoolerProcess)
        AdViewUtils.showWithAnimation(activity.mBinding.rlCpuCoolerComplete)

        // Gives the shared header the cooler color.
        activity.mBinding.mLayoutComplete.rlCompleteHeader.setBackgroundColor(
            ContextCompat.getColor(
                activity, R.color.color_background_cpu_cooler
            )
        )
        activity.mBinding.mLayoutComplete.tvCompleteStatus.text = activity.resources.getString(R.string.text_cpu_drop)
    }
}
