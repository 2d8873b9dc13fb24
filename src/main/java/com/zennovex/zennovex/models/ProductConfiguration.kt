/*
 * Holds optional product settings; every field has a default, so an empty configuration can be
 * built with no arguments.
 */
package com.zennovex.zennovex.models

data class ProductConfiguration(
        val productId: Int? = null,
        val startOnVehicleRecognition: Boolean = false,
        val defaultOperationId: Int? = null,
        val vehicleId: Int? = null,
        val coupon: String? = null,
        val primarySiteId: Int? = null,
        val doNotAutoRenewSubscription: Boolean? = null,
        val paymentProviderDetails: PaymentProviderDetails? = null
)
