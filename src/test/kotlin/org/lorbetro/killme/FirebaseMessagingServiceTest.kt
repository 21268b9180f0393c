/*
 * Checks how the push-message service turns incoming messages into notifications. Each test builds
 * a RemoteMessage from a Bundle, hands it straight to onMessageReceived on a service set up by
 * Robolectric, and then reads the posted notifications back through the shadow
 * NotificationManager.
 */
package org.lorbetro.killme

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message handed to the service becomes a notification with its title and body. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Test
    fun pushMessagePostsNotificationWithItsTitleAndBody() {
        // The gcm.n.* keys are the notification fields that RemoteMessage reads, so this message
        // carries a notification payload with a title and a body.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "오늘의 명언")
            putString("gcm.n.body", "포기하지 마세요")
        })

        // setupService creates the service and runs its onCreate; the message is then delivered by
        // a direct call rather than through Firebase.
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(message)

        val manager = AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when zero notifications or more than one were posted, so this also checks
        // that exactly one was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("오늘의 명언", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("포기하지 마세요", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aDataOnlyMessagePostsNothing() {
        // Carries only a custom data key and no gcm.n.* fields, so the message has no notification
        // payload.
        val message = RemoteMessage(Bundle().apply { putString("quote", "포기하지 마세요") })

        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(message)

        val manager = AppTestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
