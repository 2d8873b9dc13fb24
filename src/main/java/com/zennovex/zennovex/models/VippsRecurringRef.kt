/*
 * Identifies a recurring Vipps charge and the URL where it is confirmed.
 */
package com.zennovex.zennovex.models

data class VippsRecurringRef(
    val chargeId: String,
    val vippsConfirmationUrl: String,
)
