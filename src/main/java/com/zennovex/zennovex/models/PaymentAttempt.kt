/*
 * Pairs an optional Braintree attempt with optional provider details.
 */
package com.zennovex.zennovex.models

data class PaymentAttempt(
    val braintree: BraintreePaymentAttempt?,
    val paymentProviderDetails: PaymentProviderDetails?
)
