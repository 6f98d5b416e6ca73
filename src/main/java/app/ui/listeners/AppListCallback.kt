/*
 * Builds the app manager's list. doInBackground shows the loading overlay on the UI thread, walks
 * every package the package manager returns, and adds an AppInfo with icon, shortened label and
 * last-update time to activity.appList. onPostExecute hands that same list to appAdapter,
 * refreshes it and hides the overlay. appList must already exist, because a null list makes each
 * add a silent no-op.
 */
package app.ui.listeners

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import applock.viewmodel.AppInfo
import com.melbeto.phonecleaner.ui.AppManagerActivity
import common.utils.AnalyticsManager
import lib.common.HideLoadingRunnable
import lib.common.LoadingManager
import lib.common.ShowLoadingRunnable

class AppListCallback(val activity: AppManagerActivity) : AnalyticsManager.Callback {
    override fun doInBackground() {
        val loadingManager = LoadingManager.getInstance()
        // The overlay is posted only while the activity is not finishing, but the scan below runs
        // either way.
        if (!activity.isFinishing) {
            activity.runOnUiThread(ShowLoadingRunnable(loadingManager, activity, null))
        }
        // 8192 also lists packages that were uninstalled but kept their data
        val appInfos = activity.packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)
        for (appInfo in appInfos) {
            val packageName = appInfo.packageName
            val pm = activity.applicationContext.packageManager
            // The label lookup falls back to the raw package name when the package can no longer
            // be resolved.
            var appName: String = try {
                pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                packageName
            }
            val appInstalledTime = appInfo.lastUpdateTime
            val parcel = AppInfo()
            var drawable: Drawable
            try {
                drawable = activity.packageManager.getApplicationIcon(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()

                // A package whose icon cannot be loaded is left out of the list entirely.
                continue
            }
            parcel.icon = drawable
            // Keep only the part after the first dot, unless that part starts with "android"
            appName = try {
                val dotIndex = appName.indexOf('.')
                val shortName = if (dotIndex != -1) appName.substring(dotIndex + 1) else appName
                try {
                    if (shortName.startsWith("android", ignoreCase = true)) {
                        val prefix = appName.substring(0, dotIndex)
                        val prefixDotIndex = prefix.indexOf('.')
                        if (prefixDotIndex != -1) appName.substring(prefixDotIndex + 1) else appName
                    } else {
                        shortName
                    }
                } catch (e: Exception) {
                    shortName
                }
            } catch (e: Exception) {
                appName
            }
            parcel.name = appName
            parcel.installTime = appInstalledTime
            activity.appList?.add(parcel)
        }
    }

    override fun onPostExecute() {
        if (activity.appList != null) {
            val adapter = activity.appAdapter
            if (adapter != null) {
                adapter.listData = activity.appList!!
                adapter.notifyDataSetChanged()
            }
        }
        val loadingManager = LoadingManager.getInstance()
        if (!activity.isFinishing) {
            activity.runOnUiThread(HideLoadingRunnable(loadingManager))
        }
    }

    override fun onCancel() {}
}
