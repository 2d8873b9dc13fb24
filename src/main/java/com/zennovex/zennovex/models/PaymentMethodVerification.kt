/*
 * Records a Swedbank payment method verification, which counts as verified once verifiedAt is set.
 */
package com.zennovex.zennovex.models

import java.util.Date

data class PaymentMethodVerification(
    val id: Int,
    val provider: PaymentProvider,
    val details: SwedbankPaymentDetails,
    val verifiedAt: Date? = null,
    val subscriptionId: Int? = null
) {
    fun isVerified() : Boolean {
        return this.verifiedAt != null
    }

    val externalId: String
        get() {
            val paymentOrder = this.details.paymentOrder
            // Reads paymentOrder.id from the nested JSON; throws if paymentOrder is null or those
            // keys are missing.
            val externalId = paymentOrder!!.get("paymentOrder").asJsonObject.get("id").asString
            return externalId
        }
}
