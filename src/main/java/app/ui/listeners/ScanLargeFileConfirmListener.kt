/*
 * Handles a yes/no result for ScanLargeFileActivity. A true result resets the ad timer, then the
 * activity always finishes.
 */
package app.ui.listeners

import callback.FlagCallback
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity

class ScanLargeFileConfirmListener(private val activity: ScanLargeFileActivity) : FlagCallback {
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            activity.resetAdTimer()
        }
        activity.finish()
    }
}
