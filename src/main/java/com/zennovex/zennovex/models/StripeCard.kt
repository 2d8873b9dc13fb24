package com.zennovex.zennovex.models

/**
 * Private, so it can be used only inside this file.
 */
private data class StripeCard(
    val brand: String? = null,
    val exp_month: Int? = null,
    val exp_year: Int? = null,
    val last4: String? = null
)
