/*
 * Handles the dialog's boolean result: true first resets the activity's ad timer, and the activity
 * finishes in both cases.
 */
package app.ui.listeners

import callback.FlagCallback
import com.melbeto.phonecleaner.ui.AppManagerActivity

internal class AppManagerDialogListener(private val activity: AppManagerActivity) : FlagCallback {
    override fun onResult(flag: Boolean) {
        if (flag) {
            activity.resetAdTimer()
        }
        activity.finish()
    }
}
