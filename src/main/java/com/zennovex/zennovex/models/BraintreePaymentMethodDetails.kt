package com.zennovex.zennovex.models

import android.content.Context

/**
 * Sent with only the nonce; the card fields come back from the backend.
 */
data class BraintreePaymentMethodDetails(
    val paymentMethodNonce: String?,
    override val id: String? = null,
    override val last4digits: String? = null,
    override val expirationMonth: String? = null,
    override val expirationYear: String? = null,
    override val cardType: String = ""
) : PaymentMethodDetails() {
    override fun localizedName(context: Context) = cardType
}
