/*
 * Holds one in-app notification: its kind, message text, creation time and an optional payload.
 */
package com.zennovex.zennovex.notifications

data class Notification(val type: NotificationType, val message: String, val timestamp: Long, val data: Any?)
