/*
 * Lists the kinds of in-app notification that a Notification can carry.
 */
package com.zennovex.zennovex.notifications

enum class NotificationType {
    Booking, SubscriptionHalted, SubscriptionInvalid, PaymentPending
}
