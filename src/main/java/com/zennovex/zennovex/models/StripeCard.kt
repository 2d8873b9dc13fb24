package com.zennovex.zennovex.models

import android.content.Context

/**
 * Private, so it can be used only inside this file.
 */
private data class StripeCard(
    val brand: String? = null,
    val exp_month: Int? = null,
    val exp_year: Int? = null,
    val last4: String? = null
)

/**
 * Sent with only the Stripe token; the id and card come back from the backend.
 */
data class StripePaymentMethodDetails(
    val stripeToken: String?,
    override val id: String? = null
) : PaymentMethodDetails() {
    private val card: StripeCard? = null

    override val last4digits: String? get() = card?.last4
    override val expirationMonth: String? get() = card?.exp_month?.toString()
    override val expirationYear: String? get() = card?.exp_year?.toString()
    override val cardType: String get() = card?.brand ?: ""
    override fun localizedName(context: Context) = cardType
}
