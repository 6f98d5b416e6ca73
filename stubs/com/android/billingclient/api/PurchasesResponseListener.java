// Stand-in for the Play Billing library's PurchasesResponseListener (billing 4.0.0): the owned purchases.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
