/*
 * Checks the monthly event tab. The test first writes three submissions into the realtime database
 * under this month's path and notes the keys already there. It then starts the app, opens the
 * event tab and checks the theme text, the three paged quotes with their position dots, the today
 * and month counts worked out relative to the earlier keys, and the screens its three buttons
 * start.
 */
package org.lorbetro.killme.event

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.fortunes.FortunesActivity
import org.lorbetro.killme.thisMonthQuoteHistory.ThisMonthQuoteHistoryActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The monthly event tab. */
@RunWith(RobolectricTestRunner::class)
class EventFragmentTest {

    /**
     * Resets the app's static state; the database tree is not reset, which is why the counts below
     * are relative.
     */
    @Before
    fun setUp() = AppTestSupport.resetApp()

    @Test
    fun eventTabShowsEventQuotesCountsAndOpensItsScreens() {
        // Two submissions today and one on another day of this month; the database tree is shared
        // by the JVM's tests, so the counts are taken relative to what is already there.
        val date = LocalDate.now()
        // Builds the month path from the year and the zero-padded month, so month 3 becomes "03".
        val month = "Data/%d년 %02d월".format(date.year, date.monthValue)
        val today = "%02d일".format(date.dayOfMonth)
        // Uses day 15, or day 16 when today is the 15th, so this key never falls on today.
        val otherDay = "%02d일".format(if (date.dayOfMonth == 15) 16 else 15)
        // Reads the existing keys before writing, so that the expected counts add only this test's
        // entries.
        val before = keysUnder(month)
        // "24" never comes out of the app's 24-hour "HH", so these keys can't meet a submission's.
        val data = FirebaseDatabase.getInstance().getReference(month)
        data.child("$today 24:00:01").setValue("오늘 들어온 첫 번째 명언")
        data.child("$today 24:00:02").setValue("오늘 들어온 두 번째 명언")
        data.child("$otherDay 24:00:03").setValue("다른 날 들어온 명언")

        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)

        assertEquals("이번 달 주제: 새로운 시작", main.findViewById<TextView>(R.id.eventTime).text.toString())

        val pager = main.findViewById<ViewPager2>(R.id.eventQuoteViewPager)
        val quotes = listOf("새로운 시작은 언제나 두렵고 설렌다", "끝은 또 다른 시작이다 \n- 작자 미상", "첫걸음이 가장 무겁고 가장 값지다")
        val dots = listOf(R.id.positionOne, R.id.positionTwo, R.id.positionThree)
        // The pager holds the three event quotes in the order they are stored.
        assertEquals(3, pager.adapter!!.itemCount)
        for (page in quotes.indices) {
            pager.setCurrentItem(page, false)
            idle()
            val item = currentPage(pager)
            assertEquals(quotes[page], item.findViewById<TextView>(R.id.thisMonthQuote).text.toString())
            // Only the dot at the current page uses the selected drawable; on page 1, for example,
            // the dots read event, selected, event.
            val expectedDots = dots.indices.map { if (it == page) R.drawable.selected_event_position else R.drawable.event_position }
            // The shadow drawable records the resource it was made from, which identifies each
            // dot's drawable.
            assertEquals(expectedDots, dots.map { shadowOf(item.findViewById<View>(it).background).createdFromResId })
        }

        val numberOfToday = main.findViewById<TextView>(R.id.numberOfToday)
        val numberOfThisMonth = main.findViewById<TextView>(R.id.numberOfThisMonth)
        // Today's count is the earlier keys with today's day prefix plus the two written today;
        // with 5 earlier keys, 1 of them today, it expects 3 today and 8 for the month.
        val expectedToday = (before.count { it.startsWith(today) } + 2).toString()
        val expectedMonth = (before.size + 3).toString()
        // The timeout is swallowed here so that the assertions below report the actual and
        // expected texts instead of the generic timeout message.
        runCatching { idleUntil(5_000) { numberOfThisMonth.text.toString() == expectedMonth } }
        assertEquals(expectedToday, numberOfToday.text.toString())
        assertEquals(expectedMonth, numberOfThisMonth.text.toString())

        val buttons = mapOf(
            R.id.sendQuote to SendThisMonthQuoteActivity::class.java,
            R.id.thisMonthHistory to ThisMonthQuoteHistoryActivity::class.java,
            R.id.intentFortunes to FortunesActivity::class.java,
        )
        for ((button, screen) in buttons) {
            main.findViewById<View>(button).performClick()
            // Each button is checked by the class of the intent it started.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    /** The page ViewPager2 shows now, laid out at the pager's size. */
    private fun currentPage(pager: ViewPager2): View {
        val list = pager.getChildAt(0) as RecyclerView
        // Before the pager has been laid out there is no view holder for the current page, so the
        // pager is measured and laid out at a fixed 1000 by 500 to make the list bind it.
        if (list.findViewHolderForAdapterPosition(pager.currentItem) == null) {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1000, 500)
        }
        return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** The child keys stored under [path] now. */
    private fun keysUnder(path: String): List<String> {
        var keys: List<String>? = null
        // The listener stays registered, and only its first snapshot is kept; later changes to the
        // path are ignored.
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (keys == null) keys = snapshot.children.map { it.key!! }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        // Idling the main looper delivers the first callback; if none arrives, keys stays null and
        // !! fails.
        idle()
        return keys!!
    }
}
