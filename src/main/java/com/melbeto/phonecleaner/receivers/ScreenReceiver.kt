package com.melbeto.phonecleaner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import common.utils.AppLog

/**
 * Registered by AppLockService for screen on and off. When the screen goes off it sends the
 * service's "LOCKED" action, on which the service reloads its locked-app list.
 */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.debug("ScreenReceiver", "onReceive: ${intent.action}")
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            context.sendBroadcast(Intent("LOCKED"))
        }
    }
}
