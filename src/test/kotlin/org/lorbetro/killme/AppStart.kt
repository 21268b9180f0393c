package org.lorbetro.killme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.RelativeLayout
import android.widget.TextView
import fortune.FortuneServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

        val main = AppTestSupport.startApp()

        // The quote screen enables its card once its polling timer has found the loaded quotes.
        val card = main.findViewById<RelativeLayout>(R.id.relativeLayout)
        AppTestSupport.idleUntil(5_000) { card.isEnabled }
        card.performClick()
        AppTestSupport.idle()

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
