/*
 * Exercises HomeScreenWidgetActivity as an app-widget provider. An explicit
 * ACTION_APPWIDGET_UPDATE broadcast for bound widget id 3 is sent twice: once before any settings
 * exist, and once after a quote list is written under HOME_SCREEN_WIDGET and colours and size
 * under colorShared. After each update, the views the shadow AppWidgetManager holds for id 3 are
 * checked, and a tap on the quote must start SplashActivity.
 */
package org.lorbetro.killme.homeScreenWidget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport.context
import org.lorbetro.killme.AppTestSupport.idle
import org.lorbetro.killme.R
import org.lorbetro.killme.SplashActivity
import org.lorbetro.killme.manageQuote.Quote
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The widget shows a stored quote in the saved colours and size; a tap opens the app. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetActivityTest {

    @Test
    fun updateShowsAStoredQuoteInSavedColoursAndSizeAndTapOpensSplash() {
        val manager = AppWidgetManager.getInstance(context())
        val provider = ComponentName(context(), HomeScreenWidgetActivity::class.java)
        // Without binding, the manager would have no widget 3 to apply the provider's views to.
        shadowOf(manager).bindAppWidgetId(3, provider)
        // The system's update, delivered to the provider declared in the manifest.
        fun update() {
            // setComponent makes the broadcast explicit to the provider, and the idle that follows
            // runs its onReceive before anything is checked.
            context().sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(3)))
            idle()
        }

        // Placed before any widget settings were saved: the layout's prompt stays.
        update()
        assertEquals("홈 화면 위젯 설정에서 명언을 골라주세요.",
            shadowOf(manager).getViewFor(3).findViewById<TextView>(R.id.appwidget_text1).text.toString())

        val quotes = listOf("첫째 명언", "둘째 명언")
        // The quotes are stored as Quote objects with ids 0 and 1; only their text ends up on the
        // widget.
        homeScreenArrayList.setStringArrayPref(context(), "HOME_SCREEN_WIDGET", ArrayList(quotes.mapIndexed { i, q -> Quote(i.toLong(), q, "일반 명언") }))
        context().getSharedPreferences("colorShared", Context.MODE_PRIVATE).edit()
            .putInt("backgroundShared", Color.DKGRAY).putInt("logoShared", Color.WHITE).putInt("textShared", Color.YELLOW)
            .putFloat("textSizeShared", 20F).commit()
        update()

        val widget = shadowOf(manager).getViewFor(3)
        val text = widget.findViewById<TextView>(R.id.appwidget_text1)
        // The check accepts either stored quote, so which one the update shows is left open.
        assertTrue(text.text.toString() in quotes)
        assertEquals(Color.YELLOW, text.currentTextColor)
        // Unlike the settings test, this compares the converted pixel size exactly, without a
        // tolerance.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20F, context().resources.displayMetrics), text.textSize)
        assertEquals(Color.DKGRAY, (widget.findViewById<View>(R.id.background_widget).background as ColorDrawable).color)
        assertEquals(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), widget.findViewById<ImageView>(R.id.logo_widget).colorFilter)

        text.performClick()
        // The click starts an activity from the application context, so the started intent is read
        // from the application's shadow.
        val started = shadowOf(context() as Application).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
    }
}
