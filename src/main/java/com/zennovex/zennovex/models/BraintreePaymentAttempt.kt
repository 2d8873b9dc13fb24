/*
 * Braintree payment attempt: an authentication flag plus an optional nonce.
 */
package com.zennovex.zennovex.models

data class BraintreePaymentAttempt(
    val authenticated: Boolean,
    val nonce: String?
)
