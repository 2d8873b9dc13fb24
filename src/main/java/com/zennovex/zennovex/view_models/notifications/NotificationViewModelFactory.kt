/*
 * Picks the view model class for a notification by its type, and shields callers from construction
 * failures by logging them and returning null. Both subscription types share one view model, which
 * branches on the type itself.
 */
package com.zennovex.zennovex.view_models.notifications

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.notifications.NotificationType
import javax.inject.Inject

open class NotificationViewModelFactory @Inject constructor() {

    fun createVm(activity: BaseActivity, notification: Notification): NotificationViewModel? {
        return try {
            doCreateVm(activity, notification)
        } catch (e: Exception) {
            log("Failed to create notification", e)
            null
        }
    }

    protected open fun doCreateVm(activity: BaseActivity, notification: Notification): NotificationViewModel {
        // The when has no else branch, so a new NotificationType value must get a branch here
        // before this compiles.
        return when (notification.type) {
            NotificationType.Booking            -> BookingNotificationViewModel(activity, notification)
            NotificationType.SubscriptionHalted -> SubscriptionNotificationViewModel(activity, notification)
            NotificationType.SubscriptionInvalid-> SubscriptionNotificationViewModel(activity, notification)
            NotificationType.PaymentPending     -> PaymentNotificationViewModel(activity, notification)
        }
    }

}
