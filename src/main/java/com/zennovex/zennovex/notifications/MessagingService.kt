/*
 * Turns an incoming push message into a system notification that opens EntryActivity and carries
 * the message's extras. showNotification returns early if the user has turned notifications off or
 * if the message has no notification payload. Otherwise it builds the notification on the shared
 * channel from Notifications, using localized text where a localization key resolves.
 */
package com.zennovex.zennovex.notifications

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zennovex.zennovex.activities.EntryActivity
import com.zennovex.zennovex.extensions.context.getStringByName

import timber.log.Timber

/**
 * Receives push messages and shows their notification part as a system notification.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The message is shown before logging. The log line runs only for messages that have a
        // notification payload.
        showNotification(remoteMessage)
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: %s", it.body)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val areNotificationsEnabled = NotificationManagerCompat
            .from(this)
            .areNotificationsEnabled()

        if (!areNotificationsEnabled) return

        val notification =
            remoteMessage.notification ?: return // Ignore data notifications
        val contentIntent = Intent(this, EntryActivity::class.java)
        // The message payload is copied onto the launch intent so EntryActivity can read it when
        // the user taps the notification.
        remoteMessage.toIntent().extras?.let { contentIntent.putExtras(it) }

        // From Android 12 a mutability flag is required. The notification ID is used as the
        // request code so each notification keeps its own PendingIntent and extras.
        val notificationId = System.currentTimeMillis().toInt()
        // toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // The same value is reused as the notify id below.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId, contentIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Localized text takes priority. If the key is absent or does not resolve, the raw title
        // or body from the message is used instead.
        val builder = Notifications.getNotificationBuilder(this)
            .setContentTitle(formatNotificationText(
                notification.titleLocalizationKey,
                notification.titleLocalizationArgs,
            ) ?: notification.title)
            .setContentText(formatNotificationText(
                notification.bodyLocalizationKey,
                notification.bodyLocalizationArgs,
            ) ?: notification.body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .build()

        NotificationManagerCompat.from(this)
            .notify(notificationId, builder)
    }

    /**
     * Returns null when there is no key or when getStringByName finds no string. With args, the
     * resource is treated as a format: a key resolving to "%s washes" with args ["3"] gives "3
     * washes". Without args, the resource text is returned unformatted.
     */
    private fun formatNotificationText(localizationKey: String?, localizationArgs: Array<String>?): String? {
        localizationKey ?: return null
        return when {
            localizationArgs.isNullOrEmpty() -> {
                val format = getStringByName(localizationKey)
                format
            }
            else -> {
                val format = getStringByName(localizationKey)
                format?.format(*localizationArgs)
            }
        }
    }
}
