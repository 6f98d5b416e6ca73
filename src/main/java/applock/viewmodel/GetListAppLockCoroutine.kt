/*
 * Reads the DAO's apps on the view model's backgroundDispatcher and posts them to lockedApps.
 */
package applock.viewmodel

import kotlinx.coroutines.withContext

class GetListAppLockCoroutine(private val viewModel: AppLockViewModel) {

    suspend fun run() {
        viewModel.lockedApps.postValue(withContext(viewModel.backgroundDispatcher) {
            viewModel.appDao.apps
        })
    }
}
