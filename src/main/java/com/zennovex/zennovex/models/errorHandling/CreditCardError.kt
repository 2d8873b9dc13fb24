/*
 * Maps a parsed PaymentMethodError onto a coarse card failure reason. The provider, taken from the
 * error's type prefix, selects either the Braintree rules or the Stripe rules. Each rule set looks
 * for an expiry signal and otherwise falls back to CardDeclined, so PaymentAuthenticationFailed is
 * never produced here.
 */
package com.zennovex.zennovex.models.errorHandling

class CreditCardError(val errorReason: ErrorReason) {
    enum class ErrorReason {
        CardExpired,
        CardDeclined,
        PaymentAuthenticationFailed
    }

    companion object {
        fun fromPaymentMethodError(paymentError: PaymentMethodError): CreditCardError? {
            val errorReason = when (paymentError.cardErrorType) {
                PaymentMethodError.CardErrorType.Braintree -> fromBraintreeError(paymentError)
                PaymentMethodError.CardErrorType.Stripe -> fromStripeError(paymentError)
                // An error from neither provider yields no CreditCardError at all, rather than a
                // default reason.
                PaymentMethodError.CardErrorType.none -> return null
            }
            return CreditCardError(errorReason)
        }

        private fun fromBraintreeError(paymentError: PaymentMethodError): ErrorReason {
            if (paymentError.type == "BraintreeCardExpiredError") {
                return ErrorReason.CardExpired
            }
            if (paymentError.type == "BraintreeCardVerificationError") {
                // Processor code 2004 on a failed verification counts as expired. A null
                // verification makes the safe call yield null, and null.equals("2004") is false.
                if (paymentError.verification?.processorResponseCode.equals("2004", ignoreCase = false)) {
                    return ErrorReason.CardExpired
                }
            }
            if (paymentError.type == "BraintreeTransactionError") {
                if (paymentError.transaction?.processorResponseCode.equals("2004", ignoreCase = false)) {
                    return ErrorReason.CardExpired
                }
            }
            // Any other Braintree type or code ends here. For example, type
            // BraintreeTransactionError with code 2000 becomes CardDeclined.
            return ErrorReason.CardDeclined
        }

        private fun fromStripeError(paymentError: PaymentMethodError): ErrorReason {
            if (paymentError.type == "StripeCardError") {
                // Only a StripeCardError whose code is exactly expired_card counts as expired; a
                // null code compares false.
                if (paymentError.code.equals("expired_card", ignoreCase = false)) {
                    return ErrorReason.CardExpired
                }
            }
            return ErrorReason.CardDeclined
        }
    }
}
