// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (billing 4.0.0): the answer to
// an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
