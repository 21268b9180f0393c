/*
 * Exercises the bookmark tab end to end. Private helpers open the tab, open the add sheet, save a
 * text through it, and read either the Room table directly or the visible rows of the list. The
 * tests then cover adding, copying, swiping to delete and clearing all, the empty-text refusal and
 * the reward counter, an offline save, and pausing and resuming with the sheet open. Each check
 * compares the stored rows with the rows on screen.
 */
package org.lorbetro.killme.bookmark

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.main.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The bookmark tab. */
@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {

    /**
     * Resets the static state, including closing and forgetting the bookmark database, before each
     * test.
     */
    @Before
    fun setUp() = AppTestSupport.resetApp()

    private fun openBookmarkTab(main: MainActivity): BookmarkFragment {
        AppTestSupport.selectTab(main, R.id.save)
        return shownFragment(main)
    }

    /**
     * The tab's fragment is read from R.id.container each time, because the tab can swap in a new
     * BookmarkFragment instance.
     */
    private fun shownFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.container) as BookmarkFragment

    /** Taps the add button and returns the bottom sheet's dialog. */
    private fun openAddSheet(fragment: BookmarkFragment): Dialog {
        fragment.requireView().findViewById<View>(R.id.addSaveQuoteButton).performClick()
        idle()
        // The add sheet must be the fragment's only child fragment; single() fails otherwise.
        return (fragment.childFragmentManager.fragments.single() as AddBookmarkDialogFragment).requireDialog()
    }

    private fun Dialog.save(text: String) {
        findViewById<EditText>(R.id.SaveEditText).setText(text)
        findViewById<View>(R.id.MySaveBtn).performClick()
        idle()
    }

    /**
     * Reads the table directly; the database must already be open, as app start opens it.
     */
    private fun stored() = BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().getAll()

    private fun rows(fragment: BookmarkFragment): RecyclerView {
        // Runs pending main-looper work first so that adapter changes reach the list before it is
        // read.
        idle()
        return fragment.requireView().findViewById(R.id.recyclerView)
    }

    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        // Each row must be laid out; the view holder is null for rows off screen, and !! then
        // fails.
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.favoriteQuote).text.toString()
    }

    @Test
    fun addOwnQuotesThenCopySwipeDeleteAndClearAll() {
        val main = startApp()
        val sheet = openAddSheet(openBookmarkTab(main))
        sheet.save("첫 번째 나의 명언")
        sheet.save("두 번째 나의 명언")
        // Every quote typed in by the user is stored with the same fixed category label, in the
        // order it was saved.
        assertEquals(listOf("첫 번째 나의 명언" to "사용자 참여 명언", "두 번째 나의 명언" to "사용자 참여 명언"),
            stored().map { it.quote to it.quoteCategory })

        // Closing the sheet puts a freshly loaded list in place.
        val before = shownFragment(main)
        sheet.findViewById<View>(R.id.CloseAddSave).performClick()
        idle()
        val fragment = shownFragment(main)
        // Closing the sheet replaces the tab's fragment with a new instance that reloads the list.
        assertNotSame(before, fragment)
        var list = rows(fragment)
        assertEquals(listOf("첫 번째 나의 명언", "두 번째 나의 명언"), texts(list))

        // Long press copies the row's quote.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.favoriteQuote).performLongClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("두 번째 나의 명언", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A left swipe on the first row deletes it, through the swipe helper attached to the list.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback; reflection reaches it
        // so the test can call onSwiped directly instead of simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val firstRow = list.findViewHolderForAdapterPosition(0)!!
        // Movement flags keep swipe directions in bits 8 to 15; LEFT is 4, so a flags value of
        // 1024 gives 1024 shr 8 and 0xff = 4, meaning left is the only swipe allowed.
        assertEquals(ItemTouchHelper.LEFT, callback.getMovementFlags(list, firstRow) shr 8 and 0xff)
        callback.onSwiped(firstRow, ItemTouchHelper.LEFT)
        list = rows(fragment)
        assertEquals(listOf("두 번째 나의 명언"), stored().map { it.quote })
        assertEquals(listOf("두 번째 나의 명언"), texts(list))

        // Delete all: "no" keeps everything, "yes" empties the database and the list.
        fragment.requireView().findViewById<View>(R.id.deleteAllQuoteButton).performClick()
        // getLatestDialog returns the confirmation dialog just shown by the delete-all button.
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.noBtn).performClick()
        assertEquals(1, stored().size)
        assertEquals(1, rows(fragment).adapter!!.itemCount)
        // "No" dismisses the dialog and leaves both the table and the list unchanged.
        assertFalse(dialog.isShowing)

        fragment.requireView().findViewById<View>(R.id.deleteAllQuoteButton).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.yesBtn).performClick()
        assertEquals(0, stored().size)
        // "Yes" empties the table and the adapter together.
        assertEquals(0, rows(fragment).adapter!!.itemCount)
    }

    @Test
    fun emptyTextIsRefusedAndEveryThirdSaveGivesTheReward() {
        val sheet = openAddSheet(openBookmarkTab(startApp()))
        val counter = AppTestSupport.context().getSharedPreferences("addFavoriteNumber", Context.MODE_PRIVATE)

        sheet.save("")
        // An empty text gets a toast and no row.
        assertEquals("글귀를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stored().size)

        val counts = (1..3).map {
            sheet.save("나의 명언 $it")
            // The default of -1 shows when the key is missing, so each read reflects what that
            // save wrote.
            counter.getInt("addNumber", -1)
        }
        // The counter wraps: the first two saves store 1 and 2, and the third resets it to 0 and
        // triggers the reward.
        assertEquals(listOf(1, 2, 0), counts)
        // The third save reaches the video ad, which shows nothing here.
        assertEquals("나만의 명언 이용권 +3 🌟", ShadowToast.getTextOfLatestToast())
        assertEquals(3, stored().size)
    }

    @Test
    fun offlineSaveStoresNothing() {
        val sheet = openAddSheet(openBookmarkTab(startApp()))
        // Connectivity is cut only after the app has started online and the sheet is open, so only
        // the save itself runs offline.
        AppTestSupport.setOnline(false)

        sheet.save("나의 명언")

        assertEquals("현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stored().size)
        // The offline save leaves the save counter at its default of 0, so it is not counted.
        assertEquals(0, AppTestSupport.context().getSharedPreferences("addFavoriteNumber", Context.MODE_PRIVATE).getInt("addNumber", 0))
    }

    @Test
    fun leavingTheAppWithTheSheetOpenDoesNotCrash() {
        val main = AppTestSupport.startAppController()
        openAddSheet(openBookmarkTab(main.get()))

        // Pauses and stops MainActivity with the sheet still attached, then brings it back through
        // start and resume.
        main.pause().stop()
        idle()
        main.start().resume()
        idle()

        // After the round trip the tab is still shown and its list is still empty, since nothing
        // was saved.
        assertEquals(0, rows(shownFragment(main.get())).adapter!!.itemCount)
    }
}
