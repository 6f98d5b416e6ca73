/*
 * Dismiss listener with an empty body, so dismissing the popup triggers no action.
 */
package app.ui.listeners

import android.widget.PopupWindow

class PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
