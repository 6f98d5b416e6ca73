/*
 * Passes the Google Mobile Ads callbacks for the lock service's banner on to the app's own
 * AdEventListener. On load it puts the service's ad view into the given container and reports
 * AdProvider.ADMOB, and on failure it reports onAdLoadFailed. Both reports are skipped when the
 * callback is null.
 */
package app.lock.service

import android.view.ViewGroup
import android.widget.LinearLayout
import com.melbeto.phonecleaner.services.AppLockService
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import lib.ads.AdEventListener
import lib.ads.AdProvider

internal class AppLockAdViewListener(
    private val callback: AdEventListener?,
    private val adView: AdView,
    private val service: AppLockService,
    private val container: LinearLayout
) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callback?.onAdLoadFailed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Android lets a view have only one parent, so the view is taken out of its current
        // ViewGroup before the container adds it again.
        if (adView.parent != null && adView.parent is ViewGroup)
            (adView.parent as ViewGroup).removeView(service.adView)

        container.removeAllViews()
        container.addView(service.adView)

        callback?.onAdLoaded(AdProvider.ADMOB)
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
