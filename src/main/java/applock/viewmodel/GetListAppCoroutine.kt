/*
 * Builds the list of user-installed apps and posts it to installedApps. The package scan runs on
 * Dispatchers.Default, and any exception yields an empty list instead.
 */
package applock.viewmodel

import android.content.pm.ApplicationInfo
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.models.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetListAppCoroutine(private val viewModel: AppLockViewModel) {

    suspend fun run() {
        // postValue is used because this coroutine may not be on the main thread when withContext
        // returns.
        viewModel.installedApps.postValue(withContext(Dispatchers.Default) {
            val context = GlobalApp.context
            try {
                val apps: MutableList<AppModel> = arrayListOf()
                val packs = context.packageManager.getInstalledApplications(0)

                for (pack in packs) {
                    // The masked value is zero only when neither FLAG_SYSTEM nor
                    // FLAG_UPDATED_SYSTEM_APP is set, so a preinstalled app, or an update to one,
                    // is skipped.
                    if ((pack.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) <= 0) {
                        val appName = pack.loadLabel(context.packageManager).toString()
                        val packageName = pack.packageName
                        apps.add(AppModel(0, appName, packageName, false))
                    }
                }

                return@withContext apps
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // This line is reached only after a caught exception, so observers get an empty list.
            listOf()
        })
    }
}
