package org.lorbetro.killme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.RelativeLayout
import android.widget.TextView
import fortune.FortuneServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here: Robolectric opens SplashActivity on the sample data of
 * stubs/sample-database.json (the Firebase stand-in) with the fortune stand-in server running,
 * follows it to MainActivity, taps the quote screen, prints what it shows and saves a PNG of it
 * to target/killme-start.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        FortuneServer.useAsHttpProxy(FortuneServer.start())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        // The quote screen enables its card once its polling timer has found the loaded quotes.
        val card = main.findViewById<RelativeLayout>(R.id.relativeLayout)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (card.isEnabled) break
            Thread.sleep(100)
        }
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        println("category: " + main.findViewById<TextView>(R.id.categoryTextView).text)
        println("quote:    " + main.findViewById<TextView>(R.id.textView).text)
        println("origin:   " + main.findViewById<TextView>(R.id.quoteFrom).text)

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/killme-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen:   target/killme-start.png")
    }
}
