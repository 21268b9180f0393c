/*
 * Drives the fortune screen the way a user reaches it, through the event tab of the main screen.
 * Before each test, a local FortuneServer starts and FortuneServer.useAsHttpProxy routes the app's
 * HTTP fetch to it. After each test, the server stops and the JVM proxy properties are cleared, so
 * later tests are not sent to a dead server. The first test picks a birth date, waits for the
 * fetched text, then checks copy, share, and that reopening restores the saved birthday and
 * fetches again. The second test seeds a saved URL whose day is an earlier date and checks that
 * today's fortune is still fetched.
 */
package org.lorbetro.killme.fortunes

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import fortune.FortuneServer
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport
import org.lorbetro.killme.AppTestSupport.idleUntil
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.R
import org.lorbetro.killme.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The daily fortune, fetched from the fortune stand-in server through the HTTP proxy. */
@RunWith(RobolectricTestRunner::class)
class FortunesActivityTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Reset comes before the server starts, so each test begins from a cleared app state.
        AppTestSupport.resetApp()
        server = FortuneServer.start()
        FortuneServer.useAsHttpProxy(server)
    }

    @After
    fun tearDown() {
        // A zero delay stops the server without waiting for exchanges still in flight.
        server.stop(0)
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    @Test
    fun pickedBirthDateFetchesTodaysFortuneWhichIsCopiedSharedAndComesBackOnReopen() {
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)
        val controller = openFortunes(main)
        val fortunes = controller.get()

        fortunes.findViewById<View>(R.id.datePickerDialogButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(1995, 4, 7) // 7 May 1995; the month counts from 0
        // The positive button applies the picked date and starts the fetch.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val fortuneView = fortunes.findViewById<TextView>(R.id.fortunesTextView)
        // The fetch finishes asynchronously, so the text view stays empty until the answer
        // arrives; idleUntil pumps the loopers until then.
        idleUntil { fortuneView.text.isNotEmpty() }

        // The stand-in's first line names the birth date (uday) and the day of the fortune (tday).
        val today = LocalDate.now()
        val shown = fortuneView.text.toString()
        // The picker call (1995, 4, 7) is shown as 1995년 5월 7일, because month index 4 is May.
        assertTrue(shown, shown.startsWith("1995년 5월 7일생 "))
        assertTrue(shown, shown.contains("의 ${today.year}년 ${today.monthValue}월 ${today.dayOfMonth}일 운세 총운: "))
        // The birthday label pads month and day to two digits, so 5 and 7 become 05월 07일.
        assertEquals("05월 07일에 태어난 ", fortunes.findViewById<TextView>(R.id.yourBirdDay).text.toString())

        fortunes.findViewById<View>(R.id.copyFortunes).performClick()
        val clipboard = fortunes.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied clip must be exactly the displayed text, with nothing added.
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())

        fortunes.findViewById<View>(R.id.shareFortunes).performClick()
        // Share starts a chooser that wraps an ACTION_SEND intent; nextStartedActivity takes it
        // off Robolectric's queue.
        val chooser = shadowOf(fortunes).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra overload is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT))

        // Leaving the screen saves the URL and the birthday; reopening fetches the fortune again.
        controller.pause().stop().destroy()
        // The earlier activity is destroyed, so whatever it saved in preferences is the only thing
        // that can restore the birthday here.
        val reopened = openFortunes(main).get()
        assertEquals("05월 07일에 태어난 ", reopened.findViewById<TextView>(R.id.yourBirdDay).text.toString())
        val again = reopened.findViewById<TextView>(R.id.fortunesTextView)
        idleUntil { again.text.isNotEmpty() }
        // The same birthday on the same day must yield the very same text as the first fetch.
        assertEquals(shown, again.text.toString())
    }

    @Test
    fun aUrlSavedOnAnEarlierDayFetchesTodaysFortune() {
        // The saved URL carries an earlier tday (20200101). The assertion at the end shows that
        // the screen asks for today rather than replaying the stored URL as it is.
        AppTestSupport.context().getSharedPreferences("url", Context.MODE_PRIVATE).edit()
            .putString("myUrl", "http://erumyasp.azurewebsites.net/api/fortune_daily.php?tday=20200101&uday=19950507&lunar=1&monthType=1")
            .putString("yourBirdDay", "05월 07일에 태어난 ")
            .commit()
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.main)

        val fortuneView = openFortunes(main).get().findViewById<TextView>(R.id.fortunesTextView)
        idleUntil { fortuneView.text.isNotEmpty() }

        val today = LocalDate.now()
        val shown = fortuneView.text.toString()
        assertTrue(shown, shown.contains("의 ${today.year}년 ${today.monthValue}월 ${today.dayOfMonth}일 운세 총운: "))
    }

    /** Taps the event tab's fortune button and opens the screen with the intent it started. */
    private fun openFortunes(main: MainActivity): ActivityController<FortunesActivity> {
        // Robolectric does not launch activities on its own, so the intent the button queued is
        // used to build and set up the fortune screen.
        main.findViewById<View>(R.id.intentFortunes).performClick()
        return Robolectric.buildActivity(FortunesActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }
}
