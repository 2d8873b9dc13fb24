/*
 * Signup payment method: only provider is required, default starts true, and provider-specific
 * fields start null.
 */
package com.zennovex.zennovex.models

class SignupPaymentMethod(
        val provider: PaymentProvider,
        val default: Boolean = true,
        val stripeToken: String? = null,
        val paymentMethodNonce: String? = null,
        val verificationId: Int? = null,
        val externalId: String? = null,
        val instrumentType: SwedbankPaymentInstrumentType? = null,
        val phoneNumber: String? = null
)
