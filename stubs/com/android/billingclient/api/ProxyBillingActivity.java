// Stand-in for the Play Billing library's ProxyBillingActivity (billing 4.0.0), which hands the store's buy
// intent on. No store is here to take it: the activity closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
