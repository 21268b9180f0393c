/*
 * Checks the splash screen's start-up paths. Online, it loads the quote categories, this month's
 * event and the bookmarks and then opens MainActivity. A second start must not duplicate the
 * quotes. Offline, it shows a dialog that cannot be cancelled and whose button closes the app.
 */
package org.lorbetro.killme

import android.app.AlertDialog
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.event.GetFirebaseEventData
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Resets the static quote lists, event data and bookmark database so each test starts empty.
     */
    @Before
    fun setUp() = AppTestSupport.resetApp()

    @Test
    fun onlineLoadsQuotesEventAndBookmarksThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper's clock by 500 ms so that posts delayed by the splash screen
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle()

        // The splash screen hands over to MainActivity and finishes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        for (list in listOf(GetFirebaseQuote.studyQuote, GetFirebaseQuote.healthQuote, GetFirebaseQuote.motivationQuote,
                GetFirebaseQuote.filmQuote, GetFirebaseQuote.lifeQuote)) {
            assertTrue(list.isNotEmpty())
        }
        // ids count from 1 within each category
        assertEquals((1L..GetFirebaseQuote.studyQuote.size).toList(), GetFirebaseQuote.studyQuote.map { it.idx })
        assertTrue(GetFirebaseEventData.thisMonthEventTime.isNotEmpty())
        // The event data holds three quotes for this month.
        assertEquals(3, GetFirebaseEventData.thisMonthQuote.size)
        // Bookmarks load as an empty list rather than staying null, since the database was just
        // reset.
        assertEquals(emptyList<Any>(), LoadingBookmark.bookmarkQuote)
    }

    @Test
    fun aSecondStartKeepsEachQuoteOnce() {
        AppTestSupport.startApp()
        idle()
        val first = GetFirebaseQuote.studyQuote.toList()
        // The widget's tap opens the splash screen again in the same process.
        AppTestSupport.startApp()
        idle()
        // Equal lists after the second start show that reloading replaces the category lists
        // instead of appending to them.
        assertEquals(first, GetFirebaseQuote.studyQuote)
    }

    @Test
    fun offlineShowsADialogThatCannotBeCancelledAndWhoseButtonClosesTheApp() {
        AppTestSupport.setOnline(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Gives the offline path a full second of looper time; no activity may start in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertNull(shadowOf(splash).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A back press must leave the dialog showing and the splash running, so the dialog is not
        // cancelable.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)

        // Only the positive button ends the splash screen, and nothing has been loaded by then.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertTrue(GetFirebaseQuote.studyQuote.isEmpty())
    }
}
