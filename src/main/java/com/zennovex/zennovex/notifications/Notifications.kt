/*
 * Manages the app's single notification channel and a builder preset for it.
 * createNotificationChannel registers the channel on Android O and later. getNotificationBuilder
 * targets the same channel id string, so on those versions the channel must exist before
 * notifications built here can appear.
 */
package com.zennovex.zennovex.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.zennovex.zennovex.R

object Notifications {
    fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26. On earlier versions, the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                context.getString(R.string.notification_channel_id),
                name,
                importance,
            )
            // Register the channel with the system.
            val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun getNotificationBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(ContextCompat.getColor(context, R.color.colorNotificationAccent))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }
}
