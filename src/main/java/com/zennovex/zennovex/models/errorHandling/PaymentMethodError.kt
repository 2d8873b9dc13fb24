/*
 * Models a payment method error deserialized from JSON. Its type string's prefix names the
 * provider, and it carries optional Braintree processor response codes from verification and
 * transaction. CreditCardError reads cardErrorType and these codes to pick a reason.
 */
package com.zennovex.zennovex.models.errorHandling

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennovex.zennovex.extensions.any.log

class PaymentMethodError(
    val type: String,
    val code: String?,
    val verification: BraintreeResponseCode?,
    val transaction: BraintreeResponseCode?
) {
    class BraintreeResponseCode(val processorResponseCode: String?)

    /**
     * Recomputed on each access from the type prefix. For example, "StripeCardError" gives Stripe,
     * and an unprefixed type gives none.
     */
    val cardErrorType: CardErrorType
        get() {
            return when {
                type.startsWith("Braintree") -> CardErrorType.Braintree
                type.startsWith("Stripe") -> CardErrorType.Stripe
                else -> CardErrorType.none
            }
        }

    enum class CardErrorType { Braintree, Stripe, none }

    fun isVerificationAuthenticationRequiredError(): Boolean {
        return when (cardErrorType) {
            // Processor code 2099 on the verification is read as authentication required; Stripe
            // errors never qualify.
            CardErrorType.Braintree -> verification?.processorResponseCode == "2099"
            else -> false
        }
    }

    companion object {
        fun fromJson(gson: Gson, json: JsonObject?): PaymentMethodError? {
            if (json == null) {
                return null;
            }

            try {
                val paymentError: PaymentMethodError =
                    gson.fromJson(json, PaymentMethodError::class.java)

                // Gson can leave the non-null type field null, so a missing or blank type discards
                // the whole error.
                if (paymentError.type.isNullOrBlank()) {
                    return null
                }

                return paymentError
            } catch (throwable: Throwable) {
                // A parse failure is logged by its message and reported as null, the same as a
                // null input.
                log(throwable.localizedMessage ?: "")
                return null
            }
        }
    }
}
