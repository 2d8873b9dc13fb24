/*
 * Holds a payment error's raw type string, optional messages and optional original JSON.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject

data class PaymentErrorDetails(
    val type: String,
    val message: String?,
    val additionalError: String?,
    val rawError: JsonObject? = null
) {
    val paymentErrorType: PaymentErrorType
        get() = try {
            // The name must match exactly, including case; any unknown name falls back to Other
            // instead of throwing.
            PaymentErrorType.valueOf(type)
        } catch (e: IllegalArgumentException) {
            PaymentErrorType.Other
        }
}
