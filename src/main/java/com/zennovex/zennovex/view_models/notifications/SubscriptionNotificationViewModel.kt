/*
 * Presents a halted or invalid subscription as an urgent notification titled with the vehicle's
 * license. Both the message and the click target depend on the notification type: halted leads to
 * billing management, and any other type leads to the add-vehicle flow carrying the vehicle.
 */
package com.zennovex.zennovex.view_models.notifications

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.user.ManageBillingActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.notifications.NotificationType
import com.zennovex.zennovex.notifications.SubscriptionNotificationData

open class SubscriptionNotificationViewModel(activity: BaseActivity, notification: Notification):
        NotificationViewModel(activity, notification) {

    private val data = notification.data as SubscriptionNotificationData

    /**
     * It is protected so that subclasses can use the vehicle read from the notification data.
     */
    protected val vehicle: Vehicle = data.vehicle

    init {
        isUrgent = true
    }

    override fun initTitle() = vehicle.license

    /**
     * Types other than the two subscription ones get an empty message.
     */
    override fun initMessage() = when (notification.type) {
        NotificationType.SubscriptionHalted -> activity.getString(R.string.notification_subscription_halted_message)
        NotificationType.SubscriptionInvalid -> activity.getString(R.string.notification_subscription_cancelled_message)
        else -> ""
    }

    override fun onClick() {
        when (notification.type) {
            NotificationType.SubscriptionHalted -> launchHaltedActivity()
            else -> launchCancelledActivity()
        }
    }

    private fun launchHaltedActivity() {
        (activity as ActivityStarter)
                .startActivity(ManageBillingActivity::class)
    }

    private fun launchCancelledActivity() {
        activity.startActivity(AddVehicleFlowActivity::class) {
            // Unlike the booking case, the vehicle instance itself goes into the extra, not a
            // copy.
            putObjectExtra("vehicle", vehicle)
        }
    }

}
