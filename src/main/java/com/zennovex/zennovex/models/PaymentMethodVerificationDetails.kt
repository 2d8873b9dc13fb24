/*
 * Carries the instrument type plus app and locale information for a verification request.
 */
package com.zennovex.zennovex.models

data class PaymentMethodVerificationDetails(
    val instrumentType: SwedbankPaymentInstrumentType,
    val packageName: String,
    val appName: String,
    val language: String,
    val platform: String
)
