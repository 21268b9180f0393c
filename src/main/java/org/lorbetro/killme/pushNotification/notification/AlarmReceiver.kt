/*
 * Shows a reminder notification when the scheduled alarm broadcast arrives, then schedules the
 * next one. onReceive posts the notification on a fixed channel through the extension function
 * below. That function picks a random message from the list returned by pushNotificationArrayList
 * and attaches a tap action that opens MainActivity. onReceive then calls
 * RemindersManager.startReminder to register the next alarm.
 */
package org.lorbetro.killme.pushNotification.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.util.Random

import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.pushNotification.pushNotificationArrayList

/**
 * Serves as both the notification id and the PendingIntent request code, so each new reminder
 * replaces the previous notification instead of stacking.
 */
const val NOTIFICATION_ID = 1

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) as NotificationManager

        notificationManager.sendReminderNotification(context, "Killing_Message_AlarmReceiver")
        // An alarm set with setAlarmClock fires only once, so the next one is registered here from
        // the saved time.
        RemindersManager.startReminder(context.applicationContext)

    }
}

fun NotificationManager.sendReminderNotification(applicationContext: Context, channelId: String) {
    val random = Random()
    val notificationMessageArrayList = pushNotificationArrayList.getNotification(applicationContext)
    val mainActivityIntent = Intent(applicationContext, MainActivity::class.java)
    // With FLAG_UPDATE_CURRENT, a PendingIntent that already has this request code and target is
    // reused and its extras are refreshed.
    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext,
        NOTIFICATION_ID,
        mainActivityIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val bigTextStyle = NotificationCompat.BigTextStyle()

    // nextInt throws on a bound of zero, so getNotification must return at least one message.
    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setSmallIcon(R.drawable.background_transparent_logo)
        .setContentText(notificationMessageArrayList[random.nextInt(notificationMessageArrayList.size)])
        .setStyle(bigTextStyle)
        .setContentIntent(contentPendingIntent)
        .setAutoCancel(true)

    notify(NOTIFICATION_ID, builder.build())
}
