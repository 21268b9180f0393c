/*
 * Checks that the bottom tabs swap the fragment held in R.id.container, starting with
 * QuoteFragment, and that back exits only when pressed twice within two seconds. The first press
 * shows a hint toast and keeps the activity alive. A real 2.1-second sleep is used because the app
 * compares wall-clock times.
 */
package org.lorbetro.killme.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.R
import org.lorbetro.killme.SettingFragment
import org.lorbetro.killme.bookmark.BookmarkFragment
import org.lorbetro.killme.event.EventFragment
import org.lorbetro.killme.quote.QuoteFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    @Test
    fun bottomTabsSwapTheFragmentsAndOnlyBackTwiceWithinTwoSecondsExits() {
        val main = AppTestSupport.startApp()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)

        assertTrue(shown() is QuoteFragment)
        // The list ends on the killme tab, so all four tabs are visited and the starting fragment
        // is shown again.
        for ((tab, fragment) in listOf(R.id.save to BookmarkFragment::class.java, R.id.main to EventFragment::class.java,
                R.id.setting to SettingFragment::class.java, R.id.killme to QuoteFragment::class.java)) {
            AppTestSupport.selectTab(main, tab)
            // The message names the tab's resource entry, so a failure points at the tab that
            // broke.
            assertTrue("tab ${main.resources.getResourceEntryName(tab)}", fragment.isInstance(shown()))
        }

        main.onBackPressed()
        assertEquals("한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // the app reads the wall clock: a press more than 2 s later only shows the hint again
        Thread.sleep(2100)
        // Resetting the toasts means the next assertion sees a new toast, not the one from the
        // first press.
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals("한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // This press comes right after the previous one, well inside two seconds, so the activity
        // finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
