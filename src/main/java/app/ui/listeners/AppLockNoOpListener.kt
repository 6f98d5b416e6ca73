package app.ui.listeners

import ext.listener.IntEventListener

/**
 * Ignores both primary and secondary position events.
 */
internal class AppLockNoOpListener : IntEventListener {
    override fun onPrimary(position: Int) {}

    override fun onSecondary(position: Int) {}
}
