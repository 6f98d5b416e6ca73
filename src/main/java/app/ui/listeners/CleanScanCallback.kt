/*
 * doInBackground stores one AppInfo with an icon into cleanActivity.cleanItems for each launcher
 * activity outside this app. onPostExecute uses that count to schedule eight steps on the
 * activity. It then starts a CleanProgressThread whose step interval comes from pendingStepCount,
 * and resets that counter.
 */
package app.ui.listeners

import android.content.Intent
import android.content.pm.PackageManager
import common.utils.AnalyticsManager
import app.support.ProgressSteps
import applock.viewmodel.AppInfo
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.ui.PhoneCleanActivity

class CleanScanCallback(private val cleanActivity: PhoneCleanActivity) : AnalyticsManager.Callback {
    override fun doInBackground() {
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val activeApps = GlobalApp.context.packageManager
            .queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
        for (ri in activeApps) {
            // Excludes this app's own package from the scan.
            if (ri.activityInfo.packageName != GlobalApp.context.packageName) {
                val item = AppInfo()
                item.icon = ri.loadIcon(GlobalApp.context.packageManager)
                // If cleanItems is null, nothing is added, and onPostExecute later skips all
                // scheduling.
                cleanActivity.cleanItems?.add(item)
            }
        }
    }

    override fun onPostExecute() {
        val itemCount = cleanActivity.cleanItems?.size
        // A null list or zero items schedules nothing and starts no progress thread.
        if (itemCount != null && itemCount > 0) {
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 1000L), 2000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 3000L), 4000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 5000L), 6000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 7000L), 8000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 9000L), 10000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 11000L), 12000)
            cleanActivity.scheduleStep(ProgressSteps.scheduleAt(itemCount, cleanActivity, 13000L), 14000)
            cleanActivity.scheduleStep(itemCount, 15000)
            // For example, pendingStepCount 8 gives 8×1000+2000 = 10000, and 10000/100 = 100
            // between each of the thread's 100 posts.
            val totalDelay = (cleanActivity.pendingStepCount * 1000L) + 2000L
            val threadInterval = totalDelay / 100

            CleanProgressThread(99, threadInterval, cleanActivity).start()
            // The reset comes after the delay is computed from the counter, so the next scan
            // starts counting from zero.
            cleanActivity.pendingStepCount = 0
        }
    }

    override fun onCancel() {

    }
}
