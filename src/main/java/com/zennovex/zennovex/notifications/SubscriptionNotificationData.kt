package com.zennovex.zennovex.notifications

import com.zennovex.zennovex.models.Vehicle

/**
 * The data of a SubscriptionHalted or SubscriptionInvalid notification.
 */
data class SubscriptionNotificationData(val vehicle: Vehicle)
