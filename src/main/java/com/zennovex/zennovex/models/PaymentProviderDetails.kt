/*
 * Holds optional provider details, with a nullable field for each of Swedbank and Vipps.
 */
package com.zennovex.zennovex.models

data class PaymentProviderDetails(
    val Swedbank: SwedbankPaymentProviderDetails? = null,
    val Vipps: VippsPaymentProviderDetails? = null
)
