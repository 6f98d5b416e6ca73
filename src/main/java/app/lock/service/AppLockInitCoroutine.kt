package app.lock.service

import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.services.AppLockService

/**
 * Loads the locked-app list into the service once, replacing whatever list it held.
 */
internal class AppLockInitCoroutine(private val service: AppLockService) {
    fun run() {
        // The DAO's list is an ArrayList, which the service keeps as it is.
        this.service.lockedApps = service.lockedAppDao.apps as ArrayList<AppModel>
    }
}
