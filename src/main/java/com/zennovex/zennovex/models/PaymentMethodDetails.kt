package com.zennovex.zennovex.models

import android.content.Context

/**
 * The provider-specific part of a payment method, as shown to the user.
 */
abstract class PaymentMethodDetails {
    abstract val id: String?
    abstract val last4digits: String?
    abstract val expirationMonth: String?
    abstract val expirationYear: String?
    abstract val cardType: String
    abstract fun localizedName(context: Context): String
}
