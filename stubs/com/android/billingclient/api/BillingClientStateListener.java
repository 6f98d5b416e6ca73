// Stand-in for the Play Billing library's BillingClientStateListener (billing 4.0.0): the connection's outcome.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
