/*
 * doInBackground collects one AppInfo, holding only an icon, for each launcher activity outside
 * this app into boosterActivity.items. onPostExecute reads that list's size and schedules eight
 * staged tasks on the activity from it. onCancel does nothing.
 */
package app.ui.listeners

import android.content.Intent
import android.content.pm.PackageManager
import common.utils.AnalyticsManager
import app.support.ProgressSteps
import applock.viewmodel.AppInfo
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.ui.PhoneBoosterActivity

class BoosterScanCallback(private val boosterActivity: PhoneBoosterActivity) : AnalyticsManager.Callback {
    override fun doInBackground() {
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val activeApps = GlobalApp.context.packageManager
            .queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
        for (ri in activeApps) {
            // Skips this app's own package, so the booster never counts itself.
            if (ri.activityInfo.packageName != GlobalApp.context.packageName) {
                val item = AppInfo()
                item.icon = ri.loadIcon(GlobalApp.context.packageManager)
                // If items is null, the item is dropped. onPostExecute then finds no count and
                // schedules nothing.
                boosterActivity.items?.add(item)
            }
        }
    }

    override fun onPostExecute() {
        val itemCount = boosterActivity.items?.size
        // A null list or zero items schedules no tasks.
        if (itemCount != null && itemCount > 0) {
            // Each of the first seven tasks wraps ProgressSteps.scheduleAt with the item count and
            // a value 1000 below its second argument, giving the pairs 1000/2000 up to
            // 13000/14000. The eighth passes the count directly at 15000.
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 1000L), 2000)
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 3000L), 4000)
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 5000L), 6000)
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 7000L), 8000)
            boosterActivity.scheduleTask(
                ProgressSteps.scheduleAt(itemCount, boosterActivity, 9000L),
                10000
            )
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 11000L), 12000)
            boosterActivity.scheduleTask(ProgressSteps.scheduleAt(itemCount, boosterActivity, 13000L), 14000)
            boosterActivity.scheduleTask(itemCount, 15000)
        }
    }

    /**
     * Cancelling does nothing, so any items already added stay in the list.
     */
    override fun onCancel() {
    }
}
