// Stand-in for the Swedbank Pay Mobile SDK (com.swedbankpay.mobilesdk), which is not served by any
// public Maven repository: what the PaymentFragment needs to show a payment order's page.
package com.swedbankpay.mobilesdk

/**
 * The page is served from hostUrl and loads the view-paymentorder script at paymentOrderUrl. It
 * navigates to callbackUrl when the payment completes and to cancellationCallbackUrl when the user
 * cancels.
 */
data class ViewPaymentOrderInfo(
    val hostUrl: String,
    val paymentOrderUrl: String,
    val isChargePayment: Boolean,
    val callbackUrl: String?,
    val cancellationCallbackUrl: String?,
    val paymentLinkUrl: String?,
    val swedbankPayConsumerToken: String?,
    val instrumentMode: String?,
    val autoSwitchId: String?,
    val generatePaymentToken: Boolean?
)
