/*
 * Keeps LiveData lists of installed user apps and database-stored apps, and each suspend loader
 * hands this view model to a helper class that posts the result.
 */
package applock.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ads.ui.ScopedViewModel
import app.dao.AppDao
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.databases.AppDatabase
import com.melbeto.phonecleaner.models.AppModel

class AppLockViewModel : ScopedViewModel() {

    val installedApps = MutableLiveData<List<AppModel>>()
    val lockedApps = MutableLiveData<List<AppModel>>()

    val appDao: AppDao = AppDatabase.getInstance(GlobalApp.context).appDao()

    /**
     * Seeding empty lists means readers never see null before a loader has posted.
     */
    init {
        installedApps.value = listOf()
        lockedApps.value = listOf()
    }

    suspend fun getListAppLock() = GetListAppLockCoroutine(this).run()

    suspend fun getListApp() = GetListAppCoroutine(this).run()
}
