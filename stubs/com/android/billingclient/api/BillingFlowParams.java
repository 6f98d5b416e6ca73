// Stand-in for the Play Billing library's BillingFlowParams (billing 4.0.0): what a purchase flow buys,
// filled field by field by the app's inlined purchase flow.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    /** The first SKU names its package. */
    public boolean skuPackageNamePresent;
    public String obfuscatedAccountId;
    public String oldSkuPurchaseToken;
    public String obfuscatedProfileId;
    public int prorationMode;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean vrPurchaseFlow;
}
