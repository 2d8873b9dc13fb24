/*
 * Billing address holding only an optional postal code, null by default.
 */
package com.zennovex.zennovex.models

data class BillingAddress(
    var postalCode: String? = null
)
