/*
 * Runs the connect-then-query sequence of the remove-ads purchase through fields that callers set
 * from outside. startConnection builds a connection callback that, on an OK setup, runs
 * skuDetailsQuery; any other code goes to setupErrorHandler. Purchase updates from the client
 * arrive at onPurchasesUpdated and are passed on as a response code and list to purchaseFlow. The
 * one shared object is the instance in the companion, which starts as null.
 */
package app.billing.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import common.utils.AppLog

/**
 * The remove-ads purchase: one service for the process. The screen that offers the purchase sets the
 * client and the handlers, then calls [startConnection]; once connected the SKU query runs, and its
 * answer and the purchase's outcome go to [purchaseFlow].
 */
class BillingIapService : PurchasesUpdatedListener {

    interface BillingListener {
        fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?)
        fun onPurchasesUpdated(responseCode: Int, purchaseList: List<Purchase>?)
    }

    interface SetupErrorListener {
        fun onSetupError(code: Int)
    }

    /**
     * None of these fields has a default, and every use goes through ?., so an unset field quietly
     * skips its step; for example, startConnection with billingClient still null starts nothing.
     */
    var billingClient: BillingClient? = null
    var purchaseFlow: BillingListener? = null
    var setupErrorHandler: SetupErrorListener? = null
    var skuDetailsQuery: SkuDetailsQuery? = null
    var connectionCallback: BillingClientStateListener? = null

    fun startConnection() {
        val callback = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                AppLog.log(TAG, "onBillingSetupFinished ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    skuDetailsQuery?.query()
                } else {
                    setupErrorHandler?.onSetupError(billingResult.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                AppLog.log(TAG, "onBillingServiceDisconnected")
            }
        }
        // The callback is stored before the connection starts, so it stays reachable from this
        // service after startConnection returns.
        connectionCallback = callback
        billingClient?.startConnection(callback)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchaseFlow?.onPurchasesUpdated(billingResult.responseCode, purchases)
    }

    companion object {
        private const val TAG = "BillingIapService1"

        /**
         * Starts as null; nothing here assigns it, so readers must allow for null.
         */
        var instance: BillingIapService? = null
    }
}
