/*
 * Tests the reminder settings screen, opened from the settings tab, on Robolectric's shadow
 * AlarmManager. Adding a reminder at a picked time stores the time under pushNotification and the
 * selected quotes under notificationQuote, books a daily alarm that targets AlarmReceiver, and
 * finishes the screen. Cancelling from the reopened screen removes all of that again. The add
 * button stays disabled while the chosen selection has no quotes, which is set up by choosing
 * bookmarks while there are none. One test checks that a screen destroyed while waiting does not
 * break when quotes later arrive; another checks that an offline add stores nothing.
 */
package org.lorbetro.killme.pushNotification

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.Bookmark
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.lorbetro.killme.pushNotification.notification.AlarmReceiver
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The reminder settings. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationActivityTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    /** Opens the reminder settings from the settings tab, as the user does. */
    private fun openReminderSettings(main: MainActivity = startApp()): PushNotificationActivity = openReminderSettingsController(main).get()

    /**
     * The default argument starts the app only when no main activity is passed in.
     */
    private fun openReminderSettingsController(main: MainActivity = startApp()): ActivityController<PushNotificationActivity> {
        AppTestSupport.selectTab(main, R.id.setting)
        main.findViewById<View>(R.id.intentPushNotification).performClick()
        return Robolectric.buildActivity(PushNotificationActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** Bookmarks chosen while there are none: nothing to send yet. */
    private fun chooseBookmarksWhileThereAreNone() {
        // The reminder screen has its own AddPushNotificationActivity keys, so the choices of
        // other screens are left as they are.
        context().getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE).edit()
            .putString("AddPushNotificationActivityQuote", "bookmark")
            .putString("AddPushNotificationActivityCategory", "모두")
            .commit()
    }

    private fun addABookmark() {
        BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().insert(Bookmark(null, "보관한 명언", "일반 명언"))
        // The insert only reaches the database, so the in-memory bookmark list is reloaded
        // afterwards.
        LoadingBookmark().loadingBookmark()
    }

    /**
     * The shadow exposes the alarms that were booked, so the test can peek at the next scheduled
     * one.
     */
    private fun alarms() = shadowOf(context().getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun saved() = context().getSharedPreferences("pushNotification", Context.MODE_PRIVATE)

    /**
     * The hour and minute are set on the picker itself, so add reads them as if the user had
     * chosen them.
     */
    private fun PushNotificationActivity.setTime(hour: Int, minute: Int) = findViewById<TimePicker>(R.id.timePicker).apply {
        this.hour = hour
        this.minute = minute
    }

    @Test
    fun addStoresTimeAndQuotesAndBooksTheDailyAlarmThenCancelStopsIt() {
        val main = startApp()
        var activity = openReminderSettings(main)
        val add = activity.findViewById<Button>(R.id.add)
        // Add is disabled until the default selection's quotes have loaded.
        idleUntil { add.isEnabled }
        activity.setTime(7, 5)

        add.performClick()
        idle()

        // The time is stored without zero padding: 7 and 5 give "7:5".
        assertEquals("7:5", saved().getString("Time", null))
        // Default categories: every category, every origin.
        val all = with(GetFirebaseQuote) { studyQuote + healthQuote + motivationQuote + lifeQuote + filmQuote }.map { it.quote }
        assertEquals(all, pushNotificationArrayList.getNotification(context()))
        val alarm = alarms().peekNextScheduledAlarm()!!
        // The alarm's trigger time is read back in the local calendar, and its hour and minute
        // must be 7:05.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(7 to 5, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        // The next 7:05 must be in the future and at most a day away; for example, at 08:00 it
        // falls at 07:05 the next day.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 24 * 60 * 60 * 1000L)
        // The alarm's pending intent has to reach AlarmReceiver.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals("매일 7시 5분으로 알림이 설정되었습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)

        // The reopened screen reads the stored time into its label.
        activity = openReminderSettings(main)
        val label = activity.findViewById<TextView>(R.id.time)
        assertEquals("7:5", label.text.toString())
        activity.findViewById<View>(R.id.cancel).performClick()
        idle()

        // Cancel removes the alarm and the stored time, and the label goes back to 없음.
        assertNull(alarms().peekNextScheduledAlarm())
        assertFalse(saved().contains("Time"))
        assertEquals("없음", label.text.toString())
        assertEquals("알림이 해제되었습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closedBeforeItsQuotesLoadTheScreenStopsWaiting() {
        chooseBookmarksWhileThereAreNone()
        // The screen is destroyed while it is still waiting, because there are no bookmarks to
        // send.
        openReminderSettingsController().pause().stop().destroy()

        // A quote to send arrives after the screen is gone; nothing may touch its views.
        addABookmark()
        // Real time passes, and idle() then runs whatever work is queued; the test has no
        // assertions, so it passes as long as nothing throws.
        Thread.sleep(1200)
        idle()
    }

    @Test
    fun addWaitsForQuotesAndOfflineStoresNothing() {
        // Nothing to send yet, so add stays off.
        chooseBookmarksWhileThereAreNone()
        val activity = openReminderSettings()
        val add = activity.findViewById<Button>(R.id.add)
        // Even after real time passes and queued work has run, add stays disabled while there is
        // nothing to send.
        Thread.sleep(1200)
        idle()
        assertFalse(add.isEnabled)
        addABookmark()
        // Once a bookmark exists, the waiting screen enables add without being reopened.
        idleUntil { add.isEnabled }

        // Going offline only after add is enabled means that only the save itself meets the
        // missing connection.
        AppTestSupport.setOnline(false)
        activity.setTime(7, 5)
        add.performClick()
        idle()

        assertEquals("현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(saved().contains("Time"))
        // The quote list is not stored either, not just the time.
        assertFalse(context().getSharedPreferences("notificationQuote", Context.MODE_PRIVATE).contains("quoteNotification"))
        assertNull(alarms().peekNextScheduledAlarm())
        assertFalse(activity.isFinishing)
    }
}
