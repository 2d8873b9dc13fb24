// Stand-in for the Swedbank Pay Mobile SDK (com.swedbankpay.mobilesdk), which is not served by any
// public Maven repository: the payment order model, read from the backend's JSON with Gson.
package com.swedbankpay.mobilesdk

import com.google.gson.JsonObject

data class PaymentOrder(
    val operation: String?,
    val currency: String?,
    val amount: Long,
    val vatAmount: Long,
    val description: String?,
    val language: String?,
    val availableInstruments: List<String>?,
    val implementation: Boolean,
    val generateRecurrenceToken: Boolean,
    val restrictedToInstruments: List<String>?,
    val urls: PaymentOrderUrls,
    val payeeInfo: JsonObject?,
    val payer: JsonObject?,
    val orderItems: List<JsonObject>?,
    val riskIndicator: JsonObject?,
    val searchForSubsequentTestPayments: Boolean,
    val paymentToken: String?,
    val guestEmailAddress: String?
)

/**
 * The page's host and where it goes when the payment completes or is cancelled.
 */
data class PaymentOrderUrls(
    val hostUrls: List<String>,
    val completeUrl: String,
    val cancelUrl: String?,
    val paymentUrl: String?,
    val termsOfServiceUrl: String?
)

/**
 * One operation of a payment order: what it is for (rel) and its address (href).
 */
data class Operation(val rel: String?, val href: String?)
