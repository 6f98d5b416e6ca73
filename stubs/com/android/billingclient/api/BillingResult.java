// Stand-in for the Play Billing library's BillingResult (billing 4.0.0): a response code and its message.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public BillingResult() {
    }

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** Set by the app's inlined purchase flow on a result of its own. */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
