/*
 * Checks that AlarmReceiver, delivered by hand with two saved quotes and a saved time that has
 * just passed, posts exactly one notification whose text is one of those quotes and books its next
 * alarm about a day later. The quotes go through pushNotificationArrayList.saveNotification and
 * the time goes under "Time" in the "pushNotification" preferences. The results are then read back
 * from the Robolectric shadows of NotificationManager and AlarmManager.
 */
package org.lorbetro.killme.pushNotification.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.pushNotification.pushNotificationArrayList
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The daily reminder posts a saved quote and books the next one. */
@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    @Test
    fun reminderPostsASavedQuoteAndBooksTomorrow() {
        val quotes = arrayListOf("오늘도 힘내요", "천천히 가도 괜찮아요")
        // The quotes are saved before delivery so the receiver has something to pick from, and the
        // check on the text accepts only these two.
        pushNotificationArrayList.saveNotification(context(), quotes)
        // Delivered at the saved time, which has therefore just passed.
        val now = Calendar.getInstance()
        // Hour and minute are joined by ':' with no zero padding, so 09:05 is written as "9:5".
        // commit() writes synchronously, so the value is in place before onReceive runs.
        context().getSharedPreferences("pushNotification", Context.MODE_PRIVATE).edit()
            .putString("Time", "${now.get(Calendar.HOUR_OF_DAY)}:${now.get(Calendar.MINUTE)}").commit()

        // Calling onReceive directly lets the test choose the moment of delivery instead of
        // waiting on AlarmManager.
        AlarmReceiver().onReceive(context(), Intent(context(), AlarmReceiver::class.java))

        val manager = context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the receiver posted no notification, or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() in quotes)
        val next = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        // The saved time drops the seconds, so the booking can fall up to a minute before this
        // mark. With now at 14:30:40, "14:30" books 14:30:00 tomorrow, which is 40 s early and
        // inside the 120 000 ms tolerance.
        val tomorrow = now.timeInMillis + 24 * 60 * 60 * 1000L
        assertTrue(Math.abs(next.triggerAtTime - tomorrow) < 2 * 60 * 1000L)
    }
}
