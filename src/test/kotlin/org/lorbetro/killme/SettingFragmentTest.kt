/*
 * Checks that each row of the settings tab starts the right screen. The app is started fresh, the
 * setting tab is selected, and after each click the intent it started is read back from the main
 * activity's shadow.
 */
package org.lorbetro.killme

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lorbetro.killme.AppTestSupport.startApp
import org.lorbetro.killme.homeScreenWidget.HomeScreenSettingActivity
import org.lorbetro.killme.pushNotification.PushNotificationActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings tab opens the reminder settings, the widget settings and the store page. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /**
     * Clears the static app state left by earlier tests in the same JVM.
     */
    @Before
    fun setUp() = AppTestSupport.resetApp()

    @Test
    fun settingTabOpensReminderAndWidgetSettingsAndStorePage() {
        val main = startApp()
        AppTestSupport.selectTab(main, R.id.setting)

        main.findViewById<View>(R.id.intentPushNotification).performClick()
        // nextStartedActivity takes each started intent in turn, so each click is checked against
        // its own intent only.
        assertEquals(PushNotificationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.intentHomeScreenWidget).performClick()
        assertEquals(HomeScreenSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main.findViewById<View>(R.id.intentPlayStore).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The expected link ends in the test application's package name, which the fragment
        // appends.
        assertEquals("market://details?id=org.lorbetro.killme", store.dataString)
    }
}
