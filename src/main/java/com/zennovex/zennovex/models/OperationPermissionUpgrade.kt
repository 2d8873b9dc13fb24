/*
 * Describes an upgrade request where only productId is required and the remaining fields default
 * to null.
 */
package com.zennovex.zennovex.models

data class OperationPermissionUpgrade(
        val productId: Int,
        val primarySiteId: Int? = null,
        val coupon: String? = null,
        val paymentProviderDetails: PaymentProviderDetails? = null,
		val downgradeImmediately: Boolean? = null
)
