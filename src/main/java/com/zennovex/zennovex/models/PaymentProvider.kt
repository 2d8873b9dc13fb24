/*
 * Names the payment providers; PaymentMethod chooses its details class by these values.
 */
package com.zennovex.zennovex.models

enum class PaymentProvider {
    Stripe,
    TrustPoint,
    ManualInvoice,
    Braintree,
    Swedbank,
    Vipps
}
