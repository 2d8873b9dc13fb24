// Stand-in for the Swedbank Pay Mobile SDK (com.swedbankpay.mobilesdk), which is not served by any
// public Maven repository: the merchant configuration the PaymentFragment asks for the payment
// order to show.
package com.swedbankpay.mobilesdk

import android.content.Context

/**
 * The app's side of a payment: given the payment order passed to the PaymentFragment, it answers
 * where the payment page is, or null when there is none to show.
 */
abstract class Configuration {
    abstract fun postPaymentorders(context: Context, paymentOrder: PaymentOrder?): ViewPaymentOrderInfo?
}
