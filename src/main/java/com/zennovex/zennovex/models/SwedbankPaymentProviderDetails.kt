package com.zennovex.zennovex.models

/**
 * Identifies the app to Swedbank Pay, so the payment can return to it.
 */
data class SwedbankPaymentProviderDetails(
    val packageName: String,
    val appName: String,
    val language: String,
    val platform: String
)
