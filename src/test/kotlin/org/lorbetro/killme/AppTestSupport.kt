package org.lorbetro.killme

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.lorbetro.killme.bookmark.roomDB.BookmarkDatabase
import org.lorbetro.killme.bookmark.roomDB.LoadingBookmark
import org.lorbetro.killme.event.GetFirebaseEventData
import org.lorbetro.killme.main.MainActivity
import org.lorbetro.killme.manageQuote.GetFirebaseQuote
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Helpers shared by the tests. Robolectric keeps the app's classes loaded between tests, so the
 * app's static state (quote lists, event data, the bookmark database) is reset before each one.
 */
object AppTestSupport {

    fun resetApp() {
        GetFirebaseQuote.studyQuote.clear()
        GetFirebaseQuote.healthQuote.clear()
        GetFirebaseQuote.motivationQuote.clear()
        GetFirebaseQuote.filmQuote.clear()
        GetFirebaseQuote.lifeQuote.clear()
        GetFirebaseEventData.thisMonthEventTime = ""
        GetFirebaseEventData.thisMonthQuote.clear()
        GetFirebaseEventData.thisMonthTotal = null
        GetFirebaseEventData.thisMonthToday = null
        BookmarkDatabase.bookmarkDatabase?.close()
        BookmarkDatabase.bookmarkDatabase = null
        LoadingBookmark.bookmarkQuote = null
    }

    fun context(): Context = RuntimeEnvironment.getApplication()

    /** Offline means no active network, as InternetCheck sees it. */
    fun setOnline(online: Boolean) {
        val connectivity = context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!online) shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [done] holds, giving the app's Timer threads time to post their
     * work; fails after [timeoutMillis].
     */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(50)
        }
    }

    /** Taps a bottom navigation tab of the main screen (R.id.killme, save, main, setting). */
    fun selectTab(main: MainActivity, tab: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        idle()
    }

    /** Starts the app as the launcher does: SplashActivity, then the MainActivity it opens. */
    fun startApp(): MainActivity = startAppController().get()

    /** As [startApp], keeping the controller that moves MainActivity through its lifecycle. */
    fun startAppController(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val next = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}
