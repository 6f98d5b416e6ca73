/*
 * On a billing error, logs the response code and calls SplashActivity.checkFirebase unless the
 * activity already has removeAds set.
 */
package app.ui.listeners

import app.billing.BillingManager
import com.melbeto.phonecleaner.ui.SplashActivity
import common.utils.AppLog

class SplashErrorListener(val activity: SplashActivity) : BillingManager.ErrorListener {
    override fun onErrorCode(responseCode: Int) {
        AppLog.log("SplashActivity", "onQueryOldPurchase onErrorCode > $responseCode")
        if (!activity.removeAds) SplashActivity.checkFirebase(activity)
    }
}
