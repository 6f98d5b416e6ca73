package ads

import callback.BoolCallback

/**
 * Holds state shared across the process: the current interstitial callback and the showing flag.
 */
class AdHolder {

    companion object {
        var interstitialAd: BoolCallback? = null
        var adShowing = false
    }
}
