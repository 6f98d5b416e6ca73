/*
 * Handles the splash screen's query of earlier purchases. If any purchase's first sku is the
 * remove-ads id, REMOVE_ADS is stored as true and the activity is told that ads are removed.
 * Otherwise the flag is stored as false. In every branch SplashActivity.checkFirebase runs last,
 * so the splash flow continues whatever the query returned.
 */
package app.ui.listeners

import app.billing.BillingManager
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.AppUtilsKt.setPreferenceBoolean
import com.android.billingclient.api.Purchase
import com.melbeto.phonecleaner.ui.SplashActivity
import common.utils.AppLog

class OldPurchaseListener(val activity: SplashActivity) : BillingManager.QueryPurchaseListener {
    override fun onQueryOldPurchase(item: List<Purchase>?) {
        AppLog.debug(TAG, "> start onQueryOldPurchase $item")
        // A null list and an empty list both go to the else branch.
        if (!item.isNullOrEmpty()) {
            var isBuyRemoveAdds = false
            for (purchase in item) {
                AppLog.log(TAG, "onQueryOldPurchase > $purchase")
                // Only the first entry of skus is compared for each purchase.
                val sku = purchase.skus[0]
                when (sku) {
                    "phoneclean.remove.ads" -> {
                        isBuyRemoveAdds = true
                        AppLog.log(TAG, "REMOVE AD BOUGHT: " + purchase.orderId)
                        activity.adInitialized = true
                        // The first matching purchase ends the scan, and later purchases are not
                        // logged.
                        break
                    }
                }
            }
            if (isBuyRemoveAdds) {
                setPreferenceBoolean("REMOVE_ADS", true)
                activity.setAdsRemoved(true)
            } else {
                setPreferenceBoolean("REMOVE_ADS", false)
            }
        } else {
            AppLog.log(TAG, "onQueryOldPurchase > EMPTY ITEM PURCHASED")
            // This writes false only when the stored value is already false, so a stored true
            // survives an empty query.
            if (!getPreferenceBoolean("REMOVE_ADS", false)) {
                setPreferenceBoolean("REMOVE_ADS", false)
            }
        }
        SplashActivity.checkFirebase(activity)
    }

    companion object {
        private const val TAG = "SplashActivity"
    }

}
