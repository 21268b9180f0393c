package org.lorbetro.killme.pushNotification.notification

import android.app.AlarmManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport.context
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The next-day rule of RemindersManager.startReminder, on which the reminder settings and the reminder rest. */
@RunWith(RobolectricTestRunner::class)
class RemindersManagerTest {

    @Test
    fun laterTodayBooksTodayEarlierOrThisMinuteBooksTomorrowAndNoTimeBooksNothing() {
        val alarms = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val saved = context().getSharedPreferences("pushNotification", Context.MODE_PRIVATE)

        RemindersManager.startReminder(context())
        assertNull(alarms.peekNextScheduledAlarm())

        // minutes from now -> days the booking moves on from that wall-clock time
        for ((offset, moveDays) in listOf(120 to 0, -120 to 1, 0 to 1)) {
            val target = Calendar.getInstance().apply { add(Calendar.MINUTE, offset) }
            saved.edit().putString("Time", "${target.get(Calendar.HOUR_OF_DAY)}:${target.get(Calendar.MINUTE)}").commit()

            RemindersManager.startReminder(context())

            // Past midnight the wall-clock time falls on the other day, so it lands the same way.
            val expected = target.apply { add(Calendar.DATE, moveDays) }.timeInMillis
            val booked = alarms.scheduledAlarms.single().triggerAtTime
            assertEquals("offset $offset min", expected / 60_000.0, booked / 60_000.0, 1.0)
        }
    }
}
