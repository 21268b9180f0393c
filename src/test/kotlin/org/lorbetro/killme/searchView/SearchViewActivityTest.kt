/*
 * Opens search from the quote screen's button and checks the rows of its RecyclerView: every quote
 * at first, a text filter, narrowing by the study button, and a row tap that opens MainActivity on
 * that quote. Rows are read by idling and then laying the list out by hand, so that the bound
 * children can be inspected directly.
 */
package org.lorbetro.killme.searchView

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search, started from the quote screen. */
@RunWith(RobolectricTestRunner::class)
class SearchViewActivityTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    /** The quote texts of the rows on screen. */
    private fun RecyclerView.rows(): List<String> {
        // Idling first applies any filter or adapter update posted to the main looper before the
        // layout pass runs.
        idle()
        // The list is laid out 10000 px tall so that lists of this size bind every row as a child;
        // rows below that height would be left out of the result.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 10000)
        // Only attached children are read, in screen order.
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.quote).text.toString() }
    }

    @Test
    fun filterIgnoresCaseCategoryNarrowsAndATapOpensTheQuoteScreenOnThatQuote() {
        val main = AppTestSupport.startApp()
        idle()
        main.findViewById<View>(R.id.intentSearchActivity).performClick()
        val search = Robolectric.buildActivity(SearchViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // The five category lists together; the comparison below sorts both sides, so the list's
        // starting order is not checked.
        val all = with(GetFirebaseQuote) { studyQuote + healthQuote + motivationQuote + lifeQuote + filmQuote }
        assertEquals(all.map { it.quote }.sorted(), list.rows().sorted())

        search.findViewById<EditText>(R.id.editSearch).setText("life")
        // "life" leaves exactly one row, the first life quote.
        assertEquals(listOf(GetFirebaseQuote.lifeQuote[0].quote), list.rows())
        // The filter is cleared so the category button is judged on its own.
        search.findViewById<EditText>(R.id.editSearch).setText("")

        search.findViewById<View>(R.id.studySearchView).performClick()
        // Unlike the full list, the study rows must keep the stored order, and the tap below
        // relies on that.
        assertEquals(GetFirebaseQuote.studyQuote.map { it.quote }, list.rows())

        val picked = GetFirebaseQuote.studyQuote[1]
        // Given that order, the second row's quote text is studyQuote[1].
        list.getChildAt(1).findViewById<View>(R.id.quote).performClick()
        val intent = shadowOf(search).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The intent search started is built into a real MainActivity to confirm it opens on the
        // picked quote.
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(picked.quote, opened.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(picked.origin, opened.findViewById<TextView>(R.id.quoteFrom).text.toString())
    }
}
