/*
 * Handles a yes/no result for AppLockActivity. A true result resets the ad timer first, and the
 * activity finishes either way.
 */
package app.ui.listeners

import callback.FlagCallback
import com.melbeto.phonecleaner.ui.AppLockActivity

class AppLockConfirmListener(private val activity: AppLockActivity) : FlagCallback {
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            activity.resetAdTimer()
        }
        activity.finish()
    }
}
