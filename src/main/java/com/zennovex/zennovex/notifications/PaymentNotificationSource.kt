/*
 * Supplies one PaymentPending notification for each payment that is still authenticating or
 * authorizing. Only admin users receive them; for everyone else the list is empty.
 */
package com.zennovex.zennovex.notifications

import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.UserService

import javax.inject.Inject

import rx.Observable

class PaymentNotificationSource @Inject constructor(
    private val paymentMethodService: PaymentMethodService,
    private val userService: UserService,
) : NotificationSource {

    private fun getPendingPayments(): Observable<List<Payment>> =
        if (userService.isAdmin) {
            paymentMethodService.listPayments(PaymentState.Authenticating, PaymentState.Authorizing)
        } else {
            // Emits a single empty list instead of querying, so non-admin users trigger no payment
            // lookup.
            Observable.just(emptyList())
        }

    override fun listNotifications(): Observable<List<Notification>> =
        getPendingPayments()
            .map { payments -> payments.map { payment -> createNotification(payment) } }

    /**
     * The timestamp records when the list was built, not when the payment was made. The payment
     * itself is attached as data, and the message is left empty.
     */
    private fun createNotification(payment: Payment) =
        Notification(NotificationType.PaymentPending, message = "", timestamp = System.currentTimeMillis(), data = payment)
}
