/*
 * Schedules and cancels the exact-time alarm that triggers AlarmReceiver. startReminder reads the
 * "Time" preference as hour:minute, finds the next occurrence of that time and registers it with
 * setAlarmClock. If no time is saved, nothing is scheduled. stopReminder cancels the alarm by
 * rebuilding a matching PendingIntent with the same request code and target.
 */
package org.lorbetro.killme.pushNotification.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import java.util.Calendar
import java.util.Locale

object RemindersManager {
    private const val REMINDER_NOTIFICATION_REQUEST_CODE = 123

    fun startReminder(context: Context, reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE) {

        val sharedPreferences = context.getSharedPreferences("pushNotification", Context.MODE_PRIVATE)
        val userNotificationTime = sharedPreferences.getString("Time", null)

        if(userNotificationTime != null) {

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A value with no colon or with non-digit parts throws here or at the index below.
            val timeParts = userNotificationTime.split(":").map { it.toInt() } // userNotificationTime 문자열을 ':' 기준으로 쪼개서 시, 분 정수로 나눔.
            val notificationTimeHour = timeParts[0]
            val notificationTimeMinute = timeParts[1]
            val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                reminderId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // Only hour and minute are replaced, so seconds and milliseconds keep the current
            // clock's values.
            val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
                set(Calendar.HOUR_OF_DAY, notificationTimeHour)
                set(Calendar.MINUTE, notificationTimeMinute)
            }
            val aMinuteFromNow = Calendar.getInstance(Locale.ENGLISH).apply {
                add(Calendar.MINUTE, 1)
            }
            // With the clock at 09:30, a saved 08:00 or 09:30 is not more than a minute ahead, so
            // it moves to tomorrow; a saved 09:45 stays today.
            if (aMinuteFromNow.timeInMillis - calendar.timeInMillis > 0) {
                calendar.add(Calendar.DATE, 1)
            }
            alarmManager.setAlarmClock(
                AlarmManager.AlarmClockInfo(calendar.timeInMillis, alarmPendingIntent),
                alarmPendingIntent
            )

        }

    }

    /**
     * Cancelling matches on request code and intent target, so reminderId must equal the value
     * given to startReminder.
     */
    fun stopReminder(context: Context, reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                reminderId,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

    }

}
