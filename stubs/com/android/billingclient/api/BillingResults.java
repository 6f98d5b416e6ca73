// Stand-in for the results that the Play Billing library (billing 4.0.0) keeps internal and answers with.
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult SERVICE_DISCONNECTED =
            new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT =
            new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE =
            new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult API_VERSION_LESS_THAN_9 = new BillingResult(
            BillingResponseCode.BILLING_UNAVAILABLE, "Google Play In-app Billing API version is less than 9");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED =
            new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client doesn't support subscriptions.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED =
            new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(
            BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client doesn't support multi-item purchases.");
    public static final BillingResult FEATURE_NOT_SUPPORTED =
            new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support the feature.");
    public static final BillingResult INVALID_PURCHASE_TOKEN =
            new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult INTERNAL_ERROR =
            new BillingResult(BillingResponseCode.ERROR, "An internal error occurred.");

    private BillingResults() {
    }
}
