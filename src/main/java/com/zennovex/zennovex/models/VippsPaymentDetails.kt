/*
 * Holds a Vipps payment's order id, URL and recurring reference; all are nullable and default to
 * null.
 */
package com.zennovex.zennovex.models

data class VippsPaymentDetails(
    val orderId: String? = null,
    val url: String? = null,
    val ref: VippsRecurringRef? = null
)
