package app.ads.ui

import app.iab.billing.BillingIapService
import app.util.showToast
import com.melbeto.phonecleaner.R

class SetupErrorHandler : BillingIapService.SetupErrorListener {
    override fun onSetupError(code: Int) {
        if (code == -2) {
            showToast(R.string.iap_not_support_device)
        } else {
            showToast(R.string.iap_error_others)
        }
    }
}
