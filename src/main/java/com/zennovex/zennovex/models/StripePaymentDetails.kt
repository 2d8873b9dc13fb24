package com.zennovex.zennovex.models

/**
 * Field names follow Stripe's PaymentIntent: the client secret and the payment method id.
 */
@Suppress("PropertyName")
data class StripePaymentDetails(
    val client_secret: String? = null,
    val payment_method: String? = null
)
