package com.zennovex.zennovex.models

import com.google.gson.JsonObject

/**
 * The Swedbank payment order as the backend sends it, in either of its two forms.
 */
data class SwedbankPaymentDetails(
    val paymentOrder: JsonObject? = null,
    val paymentOrderDTO: JsonObject? = null
)
