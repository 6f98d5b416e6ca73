/*
 * Schedules one wake-up alarm for the next of five fixed daily times, and posts a reminder
 * notification that opens SplashActivity. scheduleAlarm picks the next slot after now, or the
 * first slot tomorrow, and sets a broadcast to AlarmReceiver that carries the slot index and a
 * stored limit value. showNotification builds a notification with a random message from a string
 * array, creates its channel when needed and posts it under a fixed id. The two shared fields hold
 * the manager and builder from the latest showNotification call.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import common.utils.AppLog
import app.util.AppUtilsKt.drawableToBitmap
import app.util.AppUtilsKt.getPreferenceBoolean
import app.util.AppUtilsKt.getPreferenceInt
import app.util.AppUtilsKt.initPreferences
import com.melbeto.phonecleaner.R
import com.melbeto.phonecleaner.app.GlobalApp
import com.melbeto.phonecleaner.receivers.AlarmReceiver
import com.melbeto.phonecleaner.ui.SplashActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object NotificationHelper {

    /**
     * Replaced on every showNotification call and holds the builder behind the last posted
     * notification.
     */
    @SuppressLint("StaticFieldLeak")
    var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set from the passed context on each showNotification call and read only after that
     * assignment.
     */
    var notificationManager: NotificationManager? = null

    /**
     * Sets one non-repeating alarm per call; nothing here schedules the slot after it.
     */
    fun scheduleAlarm(context: Context) {
        // Daily trigger times in ascending order; the search below relies on that order to find
        // the earliest future slot.
        val list = listOf(
            mapOf("HOUR" to 9, "MINUTES" to 0),
            mapOf("HOUR" to 11, "MINUTES" to 30),
            mapOf("HOUR" to 15, "MINUTES" to 0),
            mapOf("HOUR" to 17, "MINUTES" to 30),
            mapOf("HOUR" to 22, "MINUTES" to 0)
        )
        // The calendar starts at now, so each slot time lands on today's date in the default time
        // zone.
        val cal = Calendar.getInstance()
        cal.time = Date()
        var position = 0
        cal[Calendar.HOUR_OF_DAY] = list[position]["HOUR"]!!
        cal[Calendar.MINUTE] = list[position]["MINUTES"]!!
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        var target = cal.timeInMillis
        var i = 0
        // Walks the slots in order, and the first one later than now wins. Example: at 12:00, 9:00
        // and 11:30 have passed, so 15:00 is chosen with position 2. At 22:30 no slot is ahead, so
        // the last pass takes the 9:00 slot and adds 24 hours, giving tomorrow at 9:00 with
        // position 0.
        while (i < list.size) {
            cal[Calendar.HOUR_OF_DAY] = list[i]["HOUR"]!!
            cal[Calendar.MINUTE] = list[i]["MINUTES"]!!
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            if (System.currentTimeMillis() < cal.timeInMillis) {
                target = cal.timeInMillis
                position = i
                break
            }
            if (i == list.size - 1) {
                cal[Calendar.HOUR_OF_DAY] = list[0]["HOUR"]!!
                cal[Calendar.MINUTE] = list[0]["MINUTES"]!!
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
                // Adds a fixed 86,400,000 ms to today's first slot rather than moving the calendar
                // date forward.
                target = cal.timeInMillis + (1000 * 60 * 60 * 24).toLong()
            }
            i++
        }
        // Preferences are initialised before the limit is read; the stored limit defaults to 0.
        initPreferences(context)
        val limitNotification = getPreferenceInt("LIMIT_NOTIFICATION", 0)
        val alarmManager = GlobalApp.context
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The action and extras carry the chosen slot index and the limit to AlarmReceiver.
        val intent = Intent(GlobalApp.context, AlarmReceiver::class.java).apply {
            action = "KEY_RUN_ALARM_DEFAULT"
            putExtra("EXTRA_POSITION", position)
            putExtra("LIMIT_NOTIFICATION", limitNotification)
        }

        // Formats the trigger time only for the debug log; the alarm below uses target directly.
        val str = "MM/dd/yyyy hh:mm"
        val sdf = SimpleDateFormat(str)
        sdf.timeZone = TimeZone.getDefault()
        val dt = Date()
        if (target.toString().length == 10) {
            dt.time = target * 1000 // java uses timestamp in milisecond
        } else {
            dt.time = target
        }
        val setTime = dt
        val time = sdf.format(setTime)
        AppLog.debug("ALARM", "set time = $time")

        // With the same request code and an equal intent, FLAG_UPDATE_CURRENT reuses the existing
        // PendingIntent and replaces its extras, and setting an alarm with that PendingIntent
        // replaces any alarm already set for it, so repeated calls leave a single pending alarm.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getBroadcast(
                    GlobalApp.context,
                    200, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            else
                PendingIntent.getBroadcast(
                    context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
        // Alarms set this way fire even in Doze; the call exists only from API 23. From API 31 an
        // exact alarm needs the user's permission; without it the alarm is set inexact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, target, pendingIntent)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                target,
                pendingIntent
            )
        else
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                target,
                pendingIntent
            )
    }

    /**
     * Does nothing when IS_SHOW_NOTIFY is false; the preference is read without calling
     * initPreferences here, unlike scheduleAlarm.
     */
    fun showNotification(context: Context) {
        if (getPreferenceBoolean("IS_SHOW_NOTIFY", true)) {
            notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val mainIntent = Intent(context, SplashActivity::class.java)
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val contentIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.getActivity(
                        GlobalApp.context,
                        200, mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                else
                    PendingIntent.getActivity(
                        context,
                        0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
            val listMessage =
                context.resources.getStringArray(R.array.title_notification) // array of messages
            // random() throws if the title_notification array is empty.
            val randomElement = listMessage.random()
            notificationBuilder =
                NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID").apply {
                    setSmallIcon(R.drawable.ic_notify)
                    // The later setDefaults(DEFAULT_VIBRATE) call replaces this value, leaving
                    // vibration as the only default.
                    setDefaults(0)
                    // Sets the LED colour and timing and the FLAG_SHOW_LIGHTS flag.
                    setLights(Color.BLUE, 5000, 5000)
                    // Tapping opens the splash screen through contentIntent and removes the
                    // notification.
                    setAutoCancel(true)
                    setDefaults(Notification.DEFAULT_VIBRATE)
                    setContentIntent(contentIntent)
                    setContentTitle(context.getString(R.string.app_name))
                    setContentText(randomElement)
                    setLargeIcon(
                        drawableToBitmap(
                            context.resources.getDrawable(
                                R.drawable.icon_app,
                                null
                            )
                        )
                    )
                    // The same message is reused as expanded text, so a long message can be read
                    // in full instead of being cut to one line.
                    setStyle(NotificationCompat.BigTextStyle().bigText(randomElement))
                }
            // From Android 8 a notification is shown only on an existing channel whose ID matches
            // the builder's; creating a channel that already exists keeps its importance and only
            // updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(
                    "NOTIFICATION_CHANNEL_ID",
                    context.getString(R.string.app_name),
                    importance
                ).apply {
                    description = context.getString(R.string.app_name)
                }
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            notificationBuilder?.build()
            // The fixed id 102 makes each new reminder replace the previous one if it is still
            // shown.
            notificationManager!!.notify(
                102,
                notificationBuilder?.build()
            )
            AppLog.log("Create success notification")
        }
    }
}
