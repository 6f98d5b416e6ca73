/*
 * Inserts one AppModel through the view model's DAO, in the caller's coroutine context.
 */
package applock.viewmodel

import com.melbeto.phonecleaner.models.AppModel

class InsertAppCoroutine(
    private val viewModel: AppLockViewModel,
    private val appModel: AppModel
) {
    suspend fun run() {
        viewModel.appDao.insert(appModel)
    }
}
