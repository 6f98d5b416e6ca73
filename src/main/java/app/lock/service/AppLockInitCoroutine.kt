package app.lock.service

import com.melbeto.phonecleaner.models.AppModel
import com.melbeto.phonecleaner.services.AppLockService

/**
 * Loads the locked-app list into the service once, replacing whatever list it held.
 */
internal class AppLockInitCoroutine(private val service: AppLockService) {
    fun run() {
        // The result is cast to ArrayList, so a null from the DAO passes through as null.
        this.service.lockedApps = service.lockedAppDao.all as ArrayList<AppModel>?
    }
}
