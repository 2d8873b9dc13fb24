/*
 * Describes a payment method for one provider by packing that provider's constructor arguments
 * into a JSON details object when the method is built. Arguments meant for other providers are
 * ignored. paymentMethodDetails reverses this by parsing that JSON back into the details class
 * chosen by provider. createPartialPaymentMethod builds a Swedbank method and then replaces its
 * details with just an instrument type.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject
import com.zennovex.zennovex.utils.Json

class PaymentMethod(
    val provider: PaymentProvider,
    // Stripe
    private val stripeToken: String? = null,
    // Braintree
    private val paymentMethodNonce: String? = null,
    // Swedbank
    private val verificationId2: Int? = null,
    private val externalId: String? = null,
    val default: Boolean = true,
    val subscriptionId: Int? = null,
    // Vipps
    phoneNumber: String? = null
) {
    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    var id: Int? = null

    // provider-specific details, built once from the constructor arguments
    private var details: JsonObject? = when (this.provider) {
        PaymentProvider.Stripe -> Json.toJsonObject(StripePaymentMethodDetails(this.stripeToken))
        PaymentProvider.Braintree -> Json.toJsonObject(BraintreePaymentMethodDetails(this.paymentMethodNonce))
        // Swedbank methods built here always record CreditCard; other instrument types are only
        // set through createPartialPaymentMethod.
        PaymentProvider.Swedbank -> Json.toJsonObject(SwedbankPaymentMethodDetails(
            SwedbankPaymentInstrumentType.CreditCard,
            this.verificationId2,
            this.externalId
        ))
        PaymentProvider.Vipps -> Json.toJsonObject(VippsPaymentMethodDetails(phoneNumber))
        else -> null
    }

    val paymentMethodDetails: PaymentMethodDetails?
        get() {
            val details = this.details
            // TrustPoint has a details class here but gets no details at construction, and
            // ManualInvoice maps to null.
            val c: Class<*>? = when (this.provider) {
                PaymentProvider.Stripe -> StripePaymentMethodDetails::class.java
                PaymentProvider.Braintree -> BraintreePaymentMethodDetails::class.java
                PaymentProvider.Swedbank -> SwedbankPaymentMethodDetails::class.java
                PaymentProvider.Vipps -> VippsPaymentMethodDetails::class.java
                PaymentProvider.TrustPoint -> TrustPointPaymentMethodDetails::class.java
                else -> null
            }
            return Json.parse(details, c) as PaymentMethodDetails?
        }

    companion object {
        fun createPartialPaymentMethod(instrumentType: SwedbankPaymentInstrumentType): PaymentMethod {
            val paymentMethod = PaymentMethod(PaymentProvider.Swedbank)
            // Overwrites the details the constructor built, which would otherwise hold CreditCard
            // with null ids.
            paymentMethod.details = Json.toJsonObject(SwedbankPaymentMethodDetails(instrumentType, null, null))
            return paymentMethod
        }
    }
}
