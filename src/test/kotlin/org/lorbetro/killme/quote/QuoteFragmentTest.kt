/*
 * Drives the quote screen of MainActivity through taps on its views. It draws quotes from the
 * chosen categories, steps back through earlier quotes, bookmarks into BookmarkDatabase, copies,
 * shares the card as a PNG, and opens a quote handed over from search. Each test starts from
 * AppTestSupport.resetApp and seeds the two "categoryPreferences" keys that the screen reads. It
 * then waits with idleUntil until the quote card is enabled before tapping.
 */
package org.lorbetro.killme.quote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.R
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.lorbetro.killme.manageQuote.Quote
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The quote screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuoteFragmentTest {

    /**
     * Runs before every test, so bookmarks and preferences never carry over from one test to the
     * next.
     */
    @Before
    fun setUp() = AppTestSupport.resetApp()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Bookmarks come back as (quote, quoteCategory) pairs; the later asserts show that
     * quoteCategory holds the quote's origin.
     */
    private fun bookmarks() = BookmarkDatabase.bookmarkDatabase!!.bookmarkDao().getAll().map { it.quote to it.quoteCategory }

    /** Starts the app on the chosen categories and waits until the quote card takes taps. */
    private fun startOnQuotes(categories: String, origin: String): ActivityController<MainActivity> {
        // "quoteFragmentQuote" picks the pool, such as "study" or "health".
        // "quoteFragmentCategory" is the label shown after the icon, so ("study", "모두") shows "📝 |
        // 모두".
        context().getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE).edit()
            .putString("quoteFragmentQuote", categories).putString("quoteFragmentCategory", origin).commit()
        val controller = AppTestSupport.startAppController()
        val card = controller.get().findViewById<View>(R.id.relativeLayout)
        // The test waits for the card to be enabled instead of idling a fixed amount, then
        // confirms the loading animation has gone by that point.
        idleUntil { card.isEnabled }
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.lottieAnimationView).visibility)
        return controller
    }

    @Test
    fun tapShowsAQuoteOfTheChosenCategoriesBackReturnsBookmarkTogglesAndCopy() {
        val main = startOnQuotes("study", "모두").get()
        val card = main.findViewById<View>(R.id.relativeLayout)
        val back = main.findViewById<View>(R.id.backQuote)
        assertEquals("📝 | 모두", main.text(R.id.categoryTextView))
        // Before the first quote there is nothing to bookmark.
        main.findViewById<View>(R.id.bookmarkButton).performClick()
        assertEquals(emptyList<Any>(), bookmarks())

        card.performClick()
        val first = main.text(R.id.textView)
        // single() fails unless the shown text matches exactly one study quote, so this line
        // checks both the category filter and the lookup of the origin.
        val shown = GetFirebaseQuote.studyQuote.single { it.quote == first }
        assertEquals(shown.origin, main.text(R.id.quoteFrom))
        // After the first quote there is no earlier one, so back starts disabled.
        assertFalse(back.isEnabled)

        // One tap can draw the same quote again, so the loop taps until the text changes. It ends
        // only if the study list holds at least two different quotes.
        do card.performClick() while (main.text(R.id.textView) == first)
        assertTrue(back.isEnabled)
        back.performClick()
        // Back restores both the text and the origin of the previous quote, not just the text.
        assertEquals(first, main.text(R.id.textView))
        assertEquals(shown.origin, main.text(R.id.quoteFrom))

        // The bookmark button toggles: the first click stores (quote, origin) and the second click
        // removes it.
        main.findViewById<View>(R.id.bookmarkButton).performClick()
        assertEquals(listOf(first to shown.origin), bookmarks())
        main.findViewById<View>(R.id.bookmarkButton).performClick()
        assertEquals(emptyList<Any>(), bookmarks())

        // Copy puts only the quote text on the clipboard, without its origin.
        main.findViewById<View>(R.id.copy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(first, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun backAfterTheSameQuoteTwiceInARowEndsOnItWithoutAThrow() {
        val controller = startOnQuotes("health", "모두")
        val main = controller.get()
        val card = main.findViewById<View>(R.id.relativeLayout)
        val back = main.findViewById<View>(R.id.backQuote)
        // The first two health quotes are kept aside, because offerOnly empties the list and
        // refills it with a single quote so that every tap must draw that quote.
        val (a, b) = GetFirebaseQuote.healthQuote.take(2)
        // One quote at a time, picked up when the user comes back to the app.
        fun offerOnly(quote: Quote) {
            GetFirebaseQuote.healthQuote.run { clear(); add(quote) }
            // Taking the activity through stop and restart makes the screen pick up the changed
            // list when it resumes.
            controller.pause().stop().restart().start().resume()
            idleUntil { card.isEnabled }
        }

        // Two taps on a put the same quote twice in a row in the history, and then b follows. Back
        // must therefore land on a twice, end with back disabled, and throw nothing.
        offerOnly(a)
        card.performClick()
        card.performClick()
        offerOnly(b)
        card.performClick()
        back.performClick()
        assertEquals(a.quote, main.text(R.id.textView))
        back.performClick()
        assertEquals(a.quote, main.text(R.id.textView))
        assertEquals(a.origin, main.text(R.id.quoteFrom))
        assertFalse(back.isEnabled)
    }

    @Test
    fun shareSendsTheCardAsAnImageThroughTheFileProvider() {
        val main = startOnQuotes("life", "일반 명언").get()
        main.findViewById<View>(R.id.relativeLayout).performClick()
        val origin = main.text(R.id.quoteFrom)

        // Both checks run right after the share click returns, so the origin and the bookmark
        // button must already be restored on screen.
        main.findViewById<View>(R.id.share).performClick()
        // The slogan and the hidden bookmark button are for the image only.
        assertEquals(origin, main.text(R.id.quoteFrom))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bookmarkButton).visibility)
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The content URI's authority and path map to cacheDir/images/image.png, which is the file
        // read back below.
        assertEquals("org.lorbetro.killme.fileprovider", uri.authority)
        assertEquals("/images/image.png", uri.path)
        val png = File(main.cacheDir, "images/image.png").readBytes()
        // Bytes 1 to 3 of the PNG signature are ASCII "PNG", so this checks that a real PNG image
        // was written.
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun aQuoteHandedOverFromSearchIsShownAndCanBeBookmarked() {
        // The app is started normally first; the second MainActivity is then built with the search
        // extra.
        AppTestSupport.startApp()
        val quote = GetFirebaseQuote.studyQuote[2]
        val intent = Intent(context(), MainActivity::class.java)
            .putExtra("SearchIntent", "${quote.idx}@구분ㄴ@${quote.quote}@구분ㄴ@${quote.origin}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()

        assertEquals(quote.quote, main.text(R.id.textView))
        assertEquals(quote.origin, main.text(R.id.quoteFrom))
        main.findViewById<View>(R.id.bookmarkButton).performClick()
        assertEquals(listOf(quote.quote to quote.origin), bookmarks())
    }
}
