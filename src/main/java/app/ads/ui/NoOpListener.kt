/*
 * A ShowListener whose show, dismiss and error callbacks all ignore their events.
 */
package app.ads.ui

import common.listener.ShowError
import common.listener.ShowListener

class NoOpListener : ShowListener() {
    override fun onShow() {
    }

    override fun onDismiss() {
    }

    override fun onError(error: ShowError?) {
    }
}
