/*
 * Runs when the CPU cooler finishes: it restarts the ad timer only for a true flag, hides the
 * ll_cpu_cooler row if the completion layout contains one, resets snowCount to 0, swaps mLayoutC
 * for the animated mLayoutB, and sets the cooler header colour and temperature-drop text.
 */
package app.ui.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.CPUCoolerActivity
import app.ads.AdViewUtils
import callback.FlagCallback

class CoolerDoneCallback(val activity: CPUCoolerActivity) : FlagCallback {
    override fun onResult(flag: Boolean) {
        if (flag) {
            activity.resetAdTimer()
        }

        // The safe call leaves the layout untouched when no view with that id is found.
        activity.binding.layoutComplete.root.findViewById<View>(R.id.ll_cpu_cooler)?.visibility = View.GONE
        activity.snowCount = 0
        AdViewUtils.hideView(activity.binding.mLayoutC)
        AdViewUtils.showWithAnimation(activity.binding.mLayoutB)

        activity.binding.layoutComplete.topLayout.setBackgroundColor(
            ContextCompat.getColor(
                activity, R.color.color_background_cpu_cooler
            )
        )
        activity.binding.layoutComplete.contentText.text = activity.resources.getString(R.string.text_cpu_drop)
    }
}
