/*
 * Carries the new state of a payment and, optionally, its last error details.
 */
package com.zennovex.zennovex.models

data class PaymentStateChangeMessage(
    val id: Int,
    val state: PaymentState,
    val lastAttemptErrorDetails: PaymentErrorDetails? = null,
)
