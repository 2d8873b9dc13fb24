/*
 * Adapts a Vipps account, identified by phone number, to the PaymentMethodDetails contract. The
 * card-only fields return null, and the type and name are fixed strings.
 */
package com.zennovex.zennovex.models

import android.content.Context

data class VippsPaymentMethodDetails(val phoneNumber: String?) : PaymentMethodDetails() {
    override val id: String? get() = null
    override val last4digits: String?
        get() = phoneNumber
    override val expirationMonth: String?
        get() = null
    override val expirationYear: String?
        get() = null
    override val cardType: String get() = "Phone"
    override fun localizedName(context: Context) = "Vipps"
}
