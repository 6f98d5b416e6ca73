/*
 * Deletes the database row for one app's package name, and the DAO call runs on the view model's
 * backgroundDispatcher.
 */
package applock.viewmodel

import com.melbeto.phonecleaner.models.AppModel
import kotlinx.coroutines.withContext

class ClickLockAppCoroutine(
    private val viewModel: AppLockViewModel,
    private val appModel: AppModel
) {
    suspend fun run() {
        withContext(viewModel.backgroundDispatcher) {
            viewModel.appDao.deleteByPackage(appModel.packageName)
        }
    }
}
