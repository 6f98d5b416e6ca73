/*
 * Sends the user from the dialog to the system screen that grants this package all-files access,
 * and marks the activity as waiting with requestCode 1. If starting that screen throws, for
 * example because no activity handles the intent, the stack trace is printed and the activity
 * finishes.
 */
package app.ui.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity

internal class ScanLargeFileSettingsClickListener(private val activity: ScanLargeFileActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            val intent = Intent().apply {
                action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                data = Uri.fromParts("package", activity.packageName, null)
            }

            // The two fields below are set only after startActivity returns, so a failed launch
            // leaves them unchanged.
            activity.startActivity(intent)
            // onResume checks the access again on the way back
            activity.permissionPending = true
            activity.requestCode = 1
        } catch (ex: Exception) {
            ex.printStackTrace()
            activity.finish()
        }
    }
}
