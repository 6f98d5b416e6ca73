/*
 * Dialog button handler that finishes the scan activity, no matter which button or dialog called
 * it.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity

internal class ScanLargeFileCloseClickListener(private val activity: ScanLargeFileActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
