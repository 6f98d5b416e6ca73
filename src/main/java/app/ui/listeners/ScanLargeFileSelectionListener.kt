/*
 * Keeps the activity's selectedFiles in step with file toggles and shows the clean-now button only
 * while at least one file is selected.
 */
package app.ui.listeners

import app.ads.AdViewUtils
import app.scan.filelist.FileScanAdapter.OnFileItemClickListener
import app.search.model.SavedFile
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity

internal class ScanLargeFileSelectionListener(private val activity: ScanLargeFileActivity) :
    OnFileItemClickListener {
    override fun onFileItemClick(file: SavedFile, groupId: Int) {
        // selected already holds the new state when this is called.
        if (file.selected) {
            activity.selectedFiles.add(file)
        } else {
            activity.selectedFiles.remove(file)
        }

        // Example: selecting two files and then clearing one leaves one selected, so the button
        // stays visible; clearing the last one hides it.
        if (activity.selectedFiles.isNotEmpty()) {
            AdViewUtils.showView(activity.mBinding.tvCleanNow)
        } else {
            AdViewUtils.hideView(activity.mBinding.tvCleanNow)
        }
    }
}
