/*
 * Receives ad events for the lock service and only writes a debug log line for each; the provider
 * given to onAdLoaded is ignored.
 */
package app.lock.service

import lib.ads.AdEventListener
import lib.ads.AdProvider
import common.utils.AppLog

internal class AppLockAdListener : AdEventListener() {
    override fun onAdClosed() {
        AppLog.debug("AppLockService", "OnCloseAds: ")
    }

    override fun onAdLoadFailed() {
        AppLog.debug("AppLockService", "OnLoadFail: ")
    }

    override fun onAdLoaded(adProvider: AdProvider) {
        AppLog.debug("AppLockService", "OnLoaded: ")
    }
}
