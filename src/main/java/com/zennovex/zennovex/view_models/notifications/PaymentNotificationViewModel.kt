/*
 * Builds an urgent payment notification whose message summarises the payment's items and whose
 * click opens the payment history screen.
 */
package com.zennovex.zennovex.view_models.notifications

import android.content.Context
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.notifications.Notification

class PaymentNotificationViewModel(activity: BaseActivity, notification: Notification): NotificationViewModel(activity, notification) {

    private val data = notification.data as Payment

    init {
        isUrgent = true
    }

    companion object {
        /**
         * Returns the first item's description, adding the count of the other items when there are
         * several; for example, three items give the description plus 2. A null or empty item
         * list, or a null first description, yields an empty string.
         */
        fun formatPaymentDescription(context: Context, payment: Payment): String {
            payment.items?.firstOrNull()?.description?.let { firstItemDescription ->
                val count = payment.items.size
                return if (count == 1) {
                    firstItemDescription
                } else {
                    // show also the count of the remaining items if there are multiple items
                    context.getString(R.string.notification_payment_multiple, firstItemDescription, count - 1)
                }
            }
            return ""
        }
    }

    override fun initTitle() = activity.getString(R.string.notification_payment_title)

    override fun initMessage() = formatPaymentDescription(activity, data)

    /**
     * Goes through the ActivityStarter interface and passes no extras.
     */
    override fun onClick() {
        (activity as ActivityStarter)
                .startActivity(PaymentHistoryActivity::class)
    }

}
