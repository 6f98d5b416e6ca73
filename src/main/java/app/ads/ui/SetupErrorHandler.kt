/*
 * Turns a billing setup error code into a toast: -2 shows the device-not-supported message, and
 * any other code shows the general one.
 */
package app.ads.ui

import app.billing.iab.BillingIapService
import app.util.AppUtilsKt.showToastResource
import com.melbeto.phonecleaner.R

class SetupErrorHandler : BillingIapService.SetupErrorListener {
    override fun onSetupError(code: Int) {
        if (code == -2) {
            showToastResource(R.string.iap_not_support_device)
        } else {
            showToastResource(R.string.iap_error_others)
        }
    }
}
