// Stand-in for the Play Billing library's PurchasesUpdatedListener (billing 4.0.0): a purchase flow's outcome.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
