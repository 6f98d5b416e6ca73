package com.melbeto.phonecleaner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationHelper

/**
 * Receives the daily alarm: posts the notification and schedules the next slot.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "KEY_RUN_ALARM_DEFAULT") {
            NotificationHelper.showNotification(context)
            NotificationHelper.scheduleAlarm(context)
        }
    }
}
