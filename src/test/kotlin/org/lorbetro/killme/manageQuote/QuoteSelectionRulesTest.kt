/*
 * Checks GetSelectedQuote and GetFirebaseQuote directly, with Robolectric supplying a Context.
 * Quotes are appended to the shared static category lists and to LoadingBookmark.bookmarkQuote;
 * the expected results show that these hold nothing else after resetApp. getSelectedQuote joins
 * the lists in the order the categories are given and filters by origin, with 모두 keeping every
 * origin. getSharedQuoteCategory reads each screen's own keys. categoryTextView builds the label,
 * and checkLineQuote and checkOriginQuote split the author and classify a quote.
 */
package org.lorbetro.killme.manageQuote

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.bookmark.roomDB.Bookmark
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.robolectric.RobolectricTestRunner

/** The rules that the quote screen, the category choice, the widget and the reminder settings rest on: which quotes a choice selects, the saved choice and its label, and how a quote is read. */
@RunWith(RobolectricTestRunner::class)
class QuoteSelectionRulesTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    /**
     * This maps the selection to quote text only, so the tests can compare plain strings.
     */
    private fun select(categories: List<String>, origin: String) =
        GetSelectedQuote().getSelectedQuote(categories, origin).map { it.quote }

    @Test
    fun originFilterKeepsMatchingQuotesInCategoryOrder() {
        // `+=` appends to the existing static lists, so the data here adds to whatever resetApp
        // left, which the assertions show is nothing.
        GetFirebaseQuote.studyQuote += listOf(Quote(1, "A \n- X", "일반 명언"), Quote(2, "B", "사용자 참여 명언"))
        GetFirebaseQuote.lifeQuote += Quote(1, "C \n- Y", "일반 명언")
        GetFirebaseQuote.filmQuote += Quote(1, "D", "사용자 참여 명언")
        LoadingBookmark.bookmarkQuote = listOf(Bookmark(7, "E", "사용자 참여 명언"), Bookmark(8, "F \n- Z", "일반 명언"))

        assertEquals(listOf("A \n- X", "C \n- Y"), select(listOf("study", "life", "film"), "일반 명언"))
        // The result follows the order of the categories argument, so film's D comes before
        // study's B.
        assertEquals(listOf("D", "B"), select(listOf("film", "study"), "사용자 참여 명언"))
        // With 모두, both origins are kept and the bookmark entries follow the study ones.
        assertEquals(listOf("A \n- X", "B", "E", "F \n- Z"), select(listOf("study", "bookmark"), "모두"))
        // A bookmark comes back as a Quote that keeps its id (7), text and origin.
        assertEquals(listOf(Quote(7, "E", "사용자 참여 명언")),
            GetSelectedQuote().getSelectedQuote(listOf("bookmark"), "사용자 참여 명언"))
        // An empty category, an unknown name and an empty name all select nothing, and none of
        // them throws.
        assertEquals(emptyList<String>(), select(listOf("health", "unknown", ""), "모두"))
    }

    @Test
    fun savedChoiceDefaultsToAllCategoriesAndTheLabelShowsOneSignPerCategoryThenTheOrigin() {
        val selected = GetSelectedQuote()
        // With nothing saved, the choice falls back to all five categories and 모두; bookmark is not
        // among the defaults.
        assertEquals(listOf("study", "health", "motivation", "life", "film") to "모두",
            selected.getSharedQuoteCategory("quoteFragmentQuote", "quoteFragmentCategory", context()))

        context().getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE).edit()
            .putString("HomeScreenSettingActivityQuote", "life bookmark")
            .putString("HomeScreenSettingActivityCategory", "사용자 참여 명언").commit()
        assertEquals(listOf("life", "bookmark") to "사용자 참여 명언",
            selected.getSharedQuoteCategory("HomeScreenSettingActivityQuote", "HomeScreenSettingActivityCategory", context()))
        // the other screens' keys are untouched
        assertEquals(listOf("study", "health", "motivation", "life", "film") to "모두",
            selected.getSharedQuoteCategory("quoteFragmentQuote", "quoteFragmentCategory", context()))

        assertEquals("📝 | 💪 | 🔥 | 💫 | 🎬 | 📬 | 모두",
            selected.categoryTextView(listOf("study", "health", "motivation", "life", "film", "bookmark"), "모두"))
        // An unknown category gets no sign and is skipped; the others keep their given order, with
        // the origin last.
        assertEquals("💫 | 📝 | 일반 명언", selected.categoryTextView(listOf("life", "unknown", "study"), "일반 명언"))
    }

    @Test
    fun aDashBreaksTheLineBeforeTheAuthorAndMarksAGeneralQuote() {
        val reader = GetFirebaseQuote()
        // " - " becomes " \n- ", so the author moves to its own line; text that is already broken
        // this way stays unchanged.
        assertEquals("Be brave \n- X", reader.checkLineQuote("Be brave - X"))
        assertEquals("Be brave \n- X", reader.checkLineQuote("Be brave \n- X"))
        // Only the first dash is broken: "a - b - c" becomes "a \n- b - c".
        assertEquals("a \n- b - c", reader.checkLineQuote("a - b - c"))
        assertEquals("no author", reader.checkLineQuote("no author"))
        // A quote that starts with "- " has nothing before the dash and is left unchanged.
        assertEquals("- 작자 미상", reader.checkLineQuote("- 작자 미상"))

        // A dash-marked author makes a quote 일반 명언; without one, it is 사용자 참여 명언.
        assertEquals("일반 명언", reader.checkOriginQuote("Be brave - X"))
        assertEquals("사용자 참여 명언", reader.checkOriginQuote("no author"))
    }
}
