/*
 * Tests SelectCategoryActivity, reached through the category label of the quote screen. The first
 * test selects study and life with the general origin and checks the saved categoryPreferences
 * values. It then brings the quote screen back and checks its label and a shown quote. The second
 * test empties study of user-contributed quotes, so choosing that origin is refused with a toast,
 * nothing is saved, and the dialog stays open. Finally, deselecting the only category disables the
 * confirm button.
 */
package org.lorbetro.killme.manageQuote

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Choosing categories, started from the quote screen. */
@RunWith(RobolectricTestRunner::class)
class SelectCategoryActivityTest {

    @Before
    fun setUp() = AppTestSupport.resetApp()

    /**
     * This is the shared preferences file where the choice is saved, under keys specific to the
     * quote screen.
     */
    private fun prefs() = context().getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE)

    /** Clicks the quote screen's category label and starts the activity it asks for. */
    private fun openFromQuoteScreen(main: MainActivity): SelectCategoryActivity {
        // The label is clicked only once the quote card is enabled, that is, once the quote screen
        // has finished loading.
        idleUntil { main.findViewById<View>(R.id.relativeLayout).isEnabled }
        main.findViewById<View>(R.id.categoryTextView).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SelectCategoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun chosenCategoriesAndOriginAreSavedForTheQuoteScreen() {
        // The controller is kept so the main activity can be stopped while the chooser is in front
        // and later restarted, as happens when the user returns to it.
        val controller = AppTestSupport.startAppController()
        val main = controller.get()
        val select = openFromQuoteScreen(main)
        controller.pause().stop()

        val button = select.findViewById<View>(R.id.selectCategoryButton)
        // The confirm button stays disabled until at least one category is chosen.
        assertFalse(button.isEnabled)
        select.findViewById<View>(R.id.studyCategory).performClick()
        select.findViewById<View>(R.id.lifeCategory).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        // Confirming opens a dialog to choose the origin; selectGeneralQuote picks 일반 명언.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.selectGeneralQuote).performClick()

        // The categories are saved as one space-joined string, in the order they were tapped.
        assertEquals("study life", prefs().getString("quoteFragmentQuote", null))
        assertEquals("일반 명언", prefs().getString("quoteFragmentCategory", null))
        // A successful save closes the chooser.
        assertTrue(select.isFinishing)

        // Restarting and resuming lets the quote screen read the saved choice again: study's and
        // life's signs, then the origin.
        controller.restart().start().resume()
        assertEquals("📝 | 💫 | 일반 명언", main.findViewById<TextView>(R.id.categoryTextView).text.toString())
        val card = main.findViewById<View>(R.id.relativeLayout)
        idleUntil { card.isEnabled }
        card.performClick()
        val shown = main.findViewById<TextView>(R.id.textView).text.toString()
        // The quote shown must come from study or life and have the general origin, matching the
        // saved choice.
        assertTrue(shown, (GetFirebaseQuote.studyQuote + GetFirebaseQuote.lifeQuote).any { it.quote == shown && it.origin == "일반 명언" })
    }

    @Test
    fun anOriginWithoutQuotesIsRefusedAndClearingTheLastCategoryDisablesTheButton() {
        val select = openFromQuoteScreen(AppTestSupport.startApp())
        // study then holds only quotes with an author, so none is a "사용자 참여 명언"
        GetFirebaseQuote.studyQuote.removeAll { it.origin != "일반 명언" }

        val button = select.findViewById<View>(R.id.selectCategoryButton)
        select.findViewById<View>(R.id.studyCategory).performClick()
        button.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.selectOrdinaryPersonQuote).performClick()
        // Idling lets the refusal's toast post before it is checked.
        idle()

        assertEquals("해당 구성에 명언이 없습니다.", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs().contains("quoteFragmentQuote"))
        assertFalse(prefs().contains("quoteFragmentCategory"))
        assertFalse(select.isFinishing)
        // After a refusal, the dialog stays open so that another origin can be chosen.
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.Cancel).performClick()
        // Tapping study again deselects it; with no category left, the button turns off.
        select.findViewById<View>(R.id.studyCategory).performClick()
        assertFalse(button.isEnabled)
    }
}
