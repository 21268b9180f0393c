/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification whose tap opens MainActivity. onMessageReceived passes the payload's title and body
 * to sendNotification. That method builds the tap intent and the notification, registers the
 * channel on Android O and later, then posts the notification.
 */
package org.lorbetro.killme

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import org.lorbetro.killme.main.MainActivity

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A data-only message has no notification payload, and so posts nothing.
        remoteMessage.notification?.let { sendNotification(it.title, it.body) }
    }
    private fun sendNotification(title: String?, body: String?){
        val requestCode = 0
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_UPDATE_CURRENT with the fixed request code reuses a single PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = "test"
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.background_transparent_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel again with the same ID
        // does not change its importance, so creating it on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val channelName = "ch name"
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // The notification ID is always 0, so a new message replaces the previous notification
        // instead of adding a second one.
        notificationManager.notify(requestCode, builder.build())
    }
}
