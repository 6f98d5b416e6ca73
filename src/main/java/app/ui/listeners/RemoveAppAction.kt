/*
 * Shows a pause toast with the app name, then drops the entry at activity.pendingCount from
 * appList and pushes the list back to the adapter.
 */
package app.ui.listeners

import app.util.AppUtilsKt.showToast
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.ui.AppManagerActivity

class RemoveAppAction(
    val activity: AppManagerActivity,
    val appName: String
) : () -> Unit {
    override fun invoke() {
        showToast(activity.resources.getString(R.string.txt_pause) + " " + appName)
        // pendingCount must be a valid index into appList, or get throws. A null list skips the
        // removal.
        activity.appList?.run { remove(get(activity.pendingCount)) }
        if (activity.appList != null) {
            activity.appAdapter?.listData = activity.appList!!
            activity.appAdapter?.notifyDataSetChanged()
        }
        activity.appAdapter?.notifyDataSetChanged()
    }
}
