/*
 * Tests the home-screen widget settings screen, opened from the settings tab. setUp binds widget
 * id 7 to the HomeScreenWidgetActivity provider in the shadow AppWidgetManager, so a save has a
 * placed widget to update. The openWidgetSettings helper writes the category choice into
 * categoryPreferences, and pickColour drives the colour dialog's four seek bars. A successful save
 * must update the widget's views, store the colours, size and quote list, and finish the screen. A
 * choice with no quotes, or a save while offline, must only show a toast and leave the widget, the
 * preferences and the screen as they were.
 */
package org.lorbetro.killme.homeScreenWidget

import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The widget settings push the chosen look and quotes to the placed widget. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenSettingActivityTest {

    /**
     * This id is used both to bind the widget and to read its views back through getViewFor, so
     * the two must agree.
     */
    private val widgetId = 7

    @Before
    fun setUp() {
        AppTestSupport.resetApp()
        // A widget placed on the home screen.
        shadowOf(AppWidgetManager.getInstance(context()))
            .bindAppWidgetId(widgetId, ComponentName(context(), HomeScreenWidgetActivity::class.java))
    }

    /** Starts the app, chooses [categories] (the study quotes) for the widget and opens its settings from the settings tab. */
    private fun openWidgetSettings(categories: String = "study"): HomeScreenSettingActivity {
        val main = startApp()
        // The choice is committed before the settings activity is built, so the activity finds it
        // when it is created.
        context().getSharedPreferences("categoryPreferences", Context.MODE_PRIVATE).edit()
            .putString("HomeScreenSettingActivityQuote", categories)
            .putString("HomeScreenSettingActivityCategory", "모두")
            .commit()
        AppTestSupport.selectTab(main, R.id.setting)
        main.findViewById<View>(R.id.intentHomeScreenWidget).performClick()
        // The activity is built from the intent the settings-tab button queued, as the user would
        // reach it.
        return Robolectric.buildActivity(HomeScreenSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Opens a colour picker with [button] and picks the colour [argb] with its four seek bars. */
    private fun pickColour(button: View, argb: Int) {
        button.performClick()
        // Idling lets the click's work run so the colour dialog is showing before it is read.
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The colour is split into its channels, each set on the seek bar tagged with its name;
        // for example, Color.argb(128, 20, 40, 220) sets alpha 128, red 20, green 40 and blue 220.
        val bars = mapOf("alpha" to Color.alpha(argb), "red" to Color.red(argb), "green" to Color.green(argb), "blue" to Color.blue(argb))
        for ((tag, value) in bars) dialog.window!!.decorView.findViewWithTag<SeekBar>(tag).progress = value
        // Only the positive button applies the picked colour to the setting.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun savePushesColoursSizeAndFirstQuoteToThePlacedWidget() {
        val activity = openWidgetSettings()
        val textColour = Color.rgb(200, 30, 60)
        val logoColour = Color.rgb(10, 120, 10)
        // An alpha below 255 checks that transparency survives the trip from the picker to the
        // widget background.
        val backgroundColour = Color.argb(128, 20, 40, 220)
        pickColour(activity.findViewById(R.id.colorText_HS), textColour)
        pickColour(activity.findViewById(R.id.logoImg_HS), logoColour)
        pickColour(activity.findViewById(R.id.backgroundView_HS), backgroundColour)
        // The seek bar value becomes the text size in sp: 20 here, as the checks on textSize and
        // textSizeShared confirm.
        activity.findViewById<SeekBar>(R.id.seekBarHS).progress = 20

        activity.findViewById<View>(R.id.save_HS).performClick()
        idle()

        val widget = shadowOf(AppWidgetManager.getInstance(context())).getViewFor(widgetId)
        val text = widget.findViewById<TextView>(R.id.appwidget_text1)
        // The widget shows the first study quote, at index 0.
        assertEquals(GetFirebaseQuote.studyQuote[0].quote, text.text.toString())
        assertEquals(textColour, text.currentTextColor)
        // textSize is in pixels, so 20 sp is converted with the test display metrics and compared
        // within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context().resources.displayMetrics), text.textSize, 0.01f)
        assertEquals(backgroundColour, (widget.findViewById<View>(R.id.background_widget).background as ColorDrawable).color)
        // The logo colour is applied as a SRC_ATOP colour filter, which tints the image while
        // keeping its shape.
        assertEquals(PorterDuffColorFilter(logoColour, PorterDuff.Mode.SRC_ATOP), widget.findViewById<ImageView>(R.id.logo_widget).colorFilter)

        val saved = context().getSharedPreferences("colorShared", Context.MODE_PRIVATE)
        assertEquals(textColour, saved.getInt("textShared", 0))
        assertEquals(logoColour, saved.getInt("logoShared", 0))
        assertEquals(backgroundColour, saved.getInt("backgroundShared", 0))
        assertEquals(20f, saved.getFloat("textSizeShared", 0f))
        // The whole study list is stored under HOME_SCREEN_WIDGET in its original order, not just
        // the quote shown.
        assertEquals(GetFirebaseQuote.studyQuote.map { it.quote }, homeScreenArrayList.getStringArrayPref(context(), "HOME_SCREEN_WIDGET"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveWithNoQuoteForTheChosenCategoryAsksForACategory() {
        // Bookmarks chosen while there are none.
        val activity = openWidgetSettings("bookmark")

        activity.findViewById<View>(R.id.save_HS).performClick()
        idle()

        // The toast asks for a category because bookmark holds no quotes.
        assertEquals("명언 카테고리를 선택해주세요 !", ShadowToast.getTextOfLatestToast())
        // A null view means no update ever reached the placed widget.
        assertNull(shadowOf(AppWidgetManager.getInstance(context())).getViewFor(widgetId))
        assertTrue(context().getSharedPreferences("colorShared", Context.MODE_PRIVATE).all.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun offlineSaveChangesNothing() {
        val activity = openWidgetSettings()
        // Going offline only after the screen has opened lets it load and take a colour normally,
        // so that only the save meets the missing connection.
        AppTestSupport.setOnline(false)
        pickColour(activity.findViewById(R.id.colorText_HS), Color.RED)

        activity.findViewById<View>(R.id.save_HS).performClick()
        idle()

        assertEquals("현재 인터넷이 불안정합니다.\n인터넷 연결을 확인해주세요.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(AppWidgetManager.getInstance(context())).getViewFor(widgetId))
        assertTrue(context().getSharedPreferences("colorShared", Context.MODE_PRIVATE).all.isEmpty())
        // An offline save also stores no quote list, not merely no colours.
        assertTrue(homeScreenArrayList.getStringArrayPref(context(), "HOME_SCREEN_WIDGET").isEmpty())
        assertFalse(activity.isFinishing)
    }
}
