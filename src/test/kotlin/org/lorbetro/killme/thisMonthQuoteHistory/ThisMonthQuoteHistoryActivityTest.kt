/*
 * Opens the monthly quote history from the event tab of MainActivity and checks the list that
 * ThisMonthQuoteHistoryActivity builds from the database's history data. The list shows month
 * headers, newest first, each followed by that month's quotes under one
 * StickyHeaderItemDecoration. Bookmark stars toggle entries in LoadingBookmark and change the text
 * colour. Loading counts as finished once the lottie animation is GONE, and the history is rebuilt
 * after the data changes while the screen is away.
 */
package org.lorbetro.killme.thisMonthQuoteHistory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The history of the monthly quotes. */
@RunWith(RobolectricTestRunner::class)
class ThisMonthQuoteHistoryActivityTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    /** Starts the app and opens the history from the event tab, as the user does. */
    private fun openHistory(): ActivityController<ThisMonthQuoteHistoryActivity> {
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)
        // The button's started intent is built with setup(), so the history activity runs through
        // create, start and resume.
        main.findViewById<View>(R.id.thisMonthHistory).performClick()
        return Robolectric.buildActivity(ThisMonthQuoteHistoryActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun historyListsMonthsNewestFirstUnderStickyHeadersAndTogglesBookmarks() {
        val history = openHistory().get()

        val loading = history.findViewById<View>(R.id.lottieAnimationView)
        idleUntil { loading.visibility == View.GONE }
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand at 1080x4000 so that every adapter position
        // gets a view holder; otherwise the !! below would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        // Header rows have headerView and quote rows have nameView, and the elvis operator takes
        // whichever one the row holds.
        val rows = (0 until list.adapter!!.itemCount).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            (row.findViewById<TextView>(R.id.headerView) ?: row.findViewById(R.id.nameView)).text.toString()
        }
        // Two months, 2026-11 then 2026-10, each as a header followed by its quotes. Where a quote
        // has an origin, it follows after " \n- ".
        assertEquals(listOf(
            "2026년 11월", "할 수 있다고 믿는 사람이 해낸다 \n- 베르길리우스", "작은 습관이 큰 변화를 만든다",
            "2026년 10월", "떨어진 잎도 다시 흙이 된다", "천천히, 그러나 꾸준히", "가을은 두 번째 봄이다 \n- 알베르 카뮈",
        ), rows)

        assertEquals(1, list.itemDecorationCount)
        assertTrue(list.getItemDecorationAt(0) is StickyHeaderItemDecoration)
        // Drawing into a bitmap runs the sticky-header decoration's drawing; the test passes as
        // long as nothing throws.
        list.draw(Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)))

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val star = row.findViewById<View>(R.id.bookmark)
        val quoteText = row.findViewById<TextView>(R.id.nameView)
        // The first star click stores the quote with "일반 명언" and switches the text to
        // standard_text. The second click removes it and restores the thisMonthQuoteHistory
        // colour.
        star.performClick()
        assertEquals(listOf("할 수 있다고 믿는 사람이 해낸다 \n- 베르길리우스" to "일반 명언"),
            LoadingBookmark.bookmarkQuote!!.map { it.quote to it.quoteCategory })
        assertEquals(ContextCompat.getColor(history, R.color.standard_text), quoteText.currentTextColor)

        star.performClick()
        assertEquals(emptyList<Any>(), LoadingBookmark.bookmarkQuote)
        assertEquals(ContextCompat.getColor(history, R.color.thisMonthQuoteHistory), quoteText.currentTextColor)
    }

    @Test
    fun leftWhileTheChangingHistoryLoadsTheScreenShowsEachEntryOnceOnReturn() {
        val controller = openHistory()

        // The history changes and the user leaves briefly, both before it has arrived.
        val day = FirebaseDatabase.getInstance().getReference("history/202612/01")
        // Each setValue changes the tree, so every listener on a path above this one gets another
        // delivery posted to the main looper. The second write removes the entry again, leaving
        // the data as it started.
        day.setValue("잠시 있던 명언")
        day.setValue(null)
        controller.pause().stop().restart().start().resume()

        val loading = controller.get().findViewById<View>(R.id.lottieAnimationView)
        idleUntil { loading.visibility == View.GONE }
        // After the queued deliveries and the restart have run, the count must still be 7 (two
        // headers and five quotes), which matches the first test with no entry repeated.
        assertEquals(7, controller.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
