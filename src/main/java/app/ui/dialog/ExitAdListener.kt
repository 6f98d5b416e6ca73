/*
 * Ad callbacks for ExitAppDialog: a hide request removes the exit image, and load and close do
 * nothing.
 */
package app.ui.dialog

import android.view.View
import app.ui.callbacks.Ad
import app.ui.callbacks.AdListener

class ExitAdListener(private val dialog: ExitAppDialog) : AdListener() {
    override fun onAdLoaded() {}

    override fun hideAdView(ad: Ad) {
        dialog.binding.imgExit.visibility = View.GONE
    }

    override fun onAdClosed() {}
}
