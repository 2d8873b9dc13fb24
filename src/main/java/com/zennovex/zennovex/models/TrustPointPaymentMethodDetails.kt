/*
 * TrustPoint payment method details: only the shared card fields, each defaulted, nothing
 * provider-specific.
 */
package com.zennovex.zennovex.models

import android.content.Context

data class TrustPointPaymentMethodDetails(
    override val id: String? = null,
    override val last4digits: String? = null,
    override val expirationMonth: String? = null,
    override val expirationYear: String? = null,
    override val cardType: String = ""
) : PaymentMethodDetails() {
    /**
     * The name shown is the card type, empty when unset.
     */
    override fun localizedName(context: Context) = cardType
}
