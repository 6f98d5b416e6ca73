/*
 * Builds an in-app SKU query from skuList and sends it through the service's current billing
 * client. The store's answer comes back to this object and is passed on, as a response code and
 * list, to the service's purchaseFlow.
 */
package app.billing.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/** Asks the store about the in-app SKUs and hands its answer to the service's purchase flow. */
class SkuDetailsQuery(
    val skuList: List<String>,
    val billingService: BillingIapService
) : SkuDetailsResponseListener {

    fun query() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // If the service has no client at this point, no query is made and purchaseFlow never
        // receives a response.
        billingService.billingClient?.querySkuDetailsAsync(params, this)
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        billingService.purchaseFlow?.onSkuDetailsResponse(billingResult.responseCode, skuDetailsList)
    }
}
