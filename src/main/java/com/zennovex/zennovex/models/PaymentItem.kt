/*
 * A payment item carrying only an optional description, null by default.
 */
package com.zennovex.zennovex.models

data class PaymentItem(
    val description: String? = null
)
