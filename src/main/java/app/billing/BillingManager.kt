/*
 * Wraps one BillingClient that is built with this object as its purchases listener and is used
 * only to read owned in-app purchases. queryOldPurchase starts the connection. When setup finishes
 * with OK, onBillingSetupFinished runs queryPurchasesAsync, and that answer comes back to
 * onQueryPurchasesResponse on this same object. Each of the two callbacks sends a non-OK response
 * code to errorListener. A dropped connection is only logged, so no listener hears of it.
 * endConnection releases the client when the caller is done.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import common.utils.AppLog

/**
 * Restores what was bought before: [queryOldPurchase] connects and asks for the owned in-app purchases,
 * which go to [queryPurchaseListener]; a failed connection or query goes to [errorListener] with its
 * response code. Nothing is bought here.
 */
class BillingManager(
    context: Context,
    val queryPurchaseListener: QueryPurchaseListener?,
    val errorListener: ErrorListener?
) : BillingClientStateListener, PurchasesResponseListener, PurchasesUpdatedListener {

    interface QueryPurchaseListener {
        fun onQueryOldPurchase(item: List<Purchase>?)
    }

    interface ErrorListener {
        fun onErrorCode(responseCode: Int)
    }

    /**
     * The client is built once, at construction, and is registered with setListener(this);
     * onPurchasesUpdated below receives its updates but does nothing with them.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    fun queryOldPurchase() {
        billingClient.startConnection(this)
    }

    fun endConnection() {
        billingClient.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLog.log(TAG, "onBillingSetupFinished ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The query runs only after an OK setup, so the client is connected when it is made;
            // its result comes back through onQueryPurchasesResponse.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this)
        } else {
            errorListener?.onErrorCode(billingResult.responseCode)
        }
    }

    /**
     * A disconnect does not retry and calls neither listener, so a caller waiting on
     * queryOldPurchase gets no answer from this path.
     */
    override fun onBillingServiceDisconnected() {
        AppLog.log(TAG, "onBillingServiceDisconnected")
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // On OK the list is passed on as the library gave it; it may be empty when nothing is
            // owned.
            queryPurchaseListener?.onQueryOldPurchase(purchases)
        } else {
            errorListener?.onErrorCode(billingResult.responseCode)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only old purchases are read here; no purchase flow is started.
    }

    companion object {
        private const val TAG = "BillingManager"
    }
}
