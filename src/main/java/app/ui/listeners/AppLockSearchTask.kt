/*
 * Runs on a Timer thread and filters activity.allApps into activity.selectedApps by a
 * case-insensitive substring match on the app name, then posts the UI update to the main thread.
 * An empty query posts AppLockAllAppsRunnable instead and leaves selectedApps unchanged.
 */
package app.ui.listeners

import android.text.Editable
import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.ui.AppLockActivity
import java.util.Locale
import java.util.TimerTask

internal class AppLockSearchTask(private val query: Editable, private val activity: AppLockActivity) : TimerTask() {
    override fun run() {
        if (query.length == 0) {
            activity.runOnUiThread(AppLockAllAppsRunnable(activity))
            return
        }

        activity.selectedApps.clear()
        activity.allApps.forEach { it: AppModel ->
            if (it.appName.lowercase(Locale.getDefault()).contains(query.toString().lowercase(Locale.getDefault()))) {
                activity.selectedApps.add(it)
            }
        }

        activity.runOnUiThread(AppLockSelectedAppsRunnable(activity))
    }
}
