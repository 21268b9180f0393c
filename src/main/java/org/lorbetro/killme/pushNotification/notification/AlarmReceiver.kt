package org.lorbetro.killme.pushNotification.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) as NotificationManager

        notificationManager.sendReminderNotification(context, "Killing_Message_AlarmReceiver")
        // The alarm set with setAlarmClock fires only once, so each delivery books the next one;
        // without this, reminders stop after the first.
        RemindersManager.startReminder(context.applicationContext)

    }
}
