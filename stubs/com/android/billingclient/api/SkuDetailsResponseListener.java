// Stand-in for the Play Billing library's SkuDetailsResponseListener (billing 4.0.0): a product query's answer.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
