/*
 * Models a billing customer with saved payment methods and an id-selected default.
 */
package com.zennovex.zennovex.models

data class PaymentCustomer(
    var address: BillingAddress?,
    val paymentMethods: List<PaymentMethod>? = null,
    val defaultPaymentMethodId: Int? = null,
    val details: PaymentCustomerDetails? = null
) {
    /**
     * Picks the first method whose id equals defaultPaymentMethodId, or null when the list is
     * missing or nothing matches.
     */
    val defaultPaymentMethod get() = paymentMethods?.firstOrNull { method -> method.id == defaultPaymentMethodId }
}
