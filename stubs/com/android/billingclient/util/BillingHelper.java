// Stand-in for the Play Billing library's internal helper (billing 4.0.0): its log and the reading of the
// store's answer bundles.
package com.android.billingclient.util;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class BillingHelper {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";

    private BillingHelper() {
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The response code of a store's answer: OK when it names none, ERROR when there is no answer. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return BillingResponseCode.ERROR;
        }
        if (!bundle.containsKey(RESPONSE_CODE)) {
            logVerbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return BillingResponseCode.OK;
        }
        return bundle.getInt(RESPONSE_CODE, BillingResponseCode.ERROR);
    }

    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return "";
        }
        String message = bundle.getString(DEBUG_MESSAGE);
        return message == null ? "" : message;
    }
}
