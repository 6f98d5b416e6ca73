// Stand-in for the Play Billing library's AcknowledgePurchaseParams (billing 4.0.0): the purchase to
// acknowledge, set by the app's inlined purchase flow.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
