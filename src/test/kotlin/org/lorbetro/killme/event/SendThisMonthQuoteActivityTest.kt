/*
 * Checks the monthly-event submission screen. The screen is opened from the event tab's send
 * button and a text is submitted. The test then compares the database under this month's path
 * before and after, checks the toast and the cleared input, follows the report link, and returns
 * to the tab to see today's count go up by one. Texts shorter than 10 characters must leave the
 * database unchanged, and the month and day helpers must pad to two digits.
 */
package org.lorbetro.killme.event

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Submitting a quote for the monthly event. */
@RunWith(RobolectricTestRunner::class)
class SendThisMonthQuoteActivityTest {

    /**
     * JUnit creates a new instance for each test, so the date and the paths built from it are
     * taken when that test starts.
     */
    private val date = LocalDate.now()
    private val month = "Data/%d년 %02d월".format(date.year, date.monthValue)
    private val today = "%02d일".format(date.dayOfMonth)

    @Before
    fun setUp() = AppTestSupport.resetApp()

    @Test
    fun aQuoteOfTenCharactersIsStoredUnderTodayAndCountedAndTheReportLinkOpensABrowser() {
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)
        val numberOfToday = main.findViewById<TextView>(R.id.numberOfToday)
        val before = storedUnder(month)
        val todayBefore = before.keys.count { it.startsWith(today) }
        // Waits for the tab to show the current count before submitting, so that the later
        // increase comes only from this submission.
        awaitText(numberOfToday, todayBefore.toString())

        val send = openSendScreen(main)
        val quote = "오늘도 힘내자 !!" // 10 characters, spaces included
        send.findViewById<EditText>(R.id.submissionEditText).setText(quote)
        send.findViewById<View>(R.id.submissionButton).performClick()
        idle()

        // Removing the earlier keys from the map leaves only the entries this submission added.
        val added = storedUnder(month) - before.keys
        assertEquals(1, added.size)
        val (key, value) = added.entries.single()
        // The key is today's day followed by a 24-hour time from 00:00:00 to 23:59:59.
        assertTrue(key, Regex("$today ([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d").matches(key))
        assertEquals(quote, value)
        // The input is cleared after a successful submission.
        assertEquals("", send.findViewById<EditText>(R.id.submissionEditText).text.toString())
        assertEquals("명언이 제출되었습니다. 감사합니다:)", ShadowToast.getTextOfLatestToast())

        send.findViewById<View>(R.id.reportTextView).performClick()
        val browser = shadowOf(send).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The report link opens a browser on docs.google.com through ACTION_VIEW.
        assertEquals("docs.google.com", browser.data!!.host)

        // Back on the event tab, the count of today's quotes has gone up by one.
        send.finish()
        AppTestSupport.selectTab(main, R.id.killme)
        // Switching to another tab and back shows the event tab again, so it reads its count anew.
        AppTestSupport.selectTab(main, R.id.main)
        awaitText(main.findViewById(R.id.numberOfToday), (todayBefore + 1).toString())
    }

    @Test
    fun aQuoteOfNineCharactersIsRefusedAndNothingIsStored() {
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)
        val send = openSendScreen(main)
        val before = storedUnder(month)

        send.findViewById<EditText>(R.id.submissionEditText).setText("오늘도 힘내자 !") // 9 characters
        send.findViewById<View>(R.id.submissionButton).performClick()
        idle()

        assertEquals("공백, 줄바꿈 포함 10자 이상으로 작성해주세요.", ShadowToast.getTextOfLatestToast())
        // Equal maps show that nothing was added or changed by the refused submission.
        assertEquals(before, storedUnder(month))
    }

    @Test
    fun monthAndDayArePaddedToTwoDigits() {
        // Single digits gain a leading zero, so 9 gives "09", while two-digit values such as 12
        // stay as they are.
        assertEquals(listOf("01", "09", "10", "12"), listOf(1, 9, 10, 12).map { SendThisMonthQuoteActivity.getMonth(it) })
        assertEquals(listOf("01", "09", "10", "31"), listOf(1, 9, 10, 31).map { SendThisMonthQuoteActivity.getDay(it) })
    }

    /** Taps the event tab's send button and opens the screen with the intent it started. */
    private fun openSendScreen(main: MainActivity): SendThisMonthQuoteActivity {
        main.findViewById<View>(R.id.sendQuote).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Robolectric records the started intent but does not launch it, so the screen is built
        // from that intent here.
        return Robolectric.buildActivity(SendThisMonthQuoteActivity::class.java, intent).setup().get()
    }

    /** What is stored under [path] now, key to value, read back through a listener. */
    private fun storedUnder(path: String): Map<String, Any?> {
        var stored: Map<String, Any?>? = null
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Only the first snapshot is kept, as a map from key to stored value.
                if (stored == null) stored = snapshot.children.associate { it.key!! to it.value }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        // Delivers the listener's first callback; if none arrives, !! fails below.
        idle()
        return stored!!
    }

    /** Gives the event tab's polling timer time to show [expected]; then checks it. */
    private fun awaitText(view: TextView, expected: String) {
        // Swallows the timeout so that a mismatch is reported by the assertion with both texts
        // shown.
        runCatching { idleUntil(5_000) { view.text.toString() == expected } }
        assertEquals(expected, view.text.toString())
    }
}
