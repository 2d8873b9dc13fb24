/*
 * Braintree payment data: optional nonce and first-use flag, both defaulted.
 */
package com.zennovex.zennovex.models

data class BraintreePaymentDetails(
    val paymentMethodNonce: String? = null,
    val isFirstPaymentForPaymentMethod: Boolean = false
)
