/*
 * Pairs a provider with the details of a verification request.
 */
package com.zennovex.zennovex.models

data class PaymentMethodVerificationRequest(
    val provider: PaymentProvider,
    val details: PaymentMethodVerificationDetails
)
