/*
 * Holds operator group settings: name, country, legal agreement URLs, support contacts and the raw
 * payment-method JSON. The Stripe publishable key is read from that JSON each time it is accessed.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject

data class OperatorGroupProperties(
        val name: String,
        val country: String,
        val eulaUrl: String,
        val personalDataUsageAgreementUrl: String?,
        val personalDataTransferAgreementUrl: String?,
        val personalDataProcessingAgreementUrl: String?,
        val customerServicePhoneNumber: String?,
        val customerServiceEmail: String?,
        val paymentMethods: JsonObject,
        val permissionTransferTimePeriod: Int? = null,
        val defaultReceiptDeliveryMethod: ReceiptDeliveryMethod = ReceiptDeliveryMethod.Email
) {
    /**
     * The publishable key of the "Stripe" payment method, or null if it is not configured.
     */
    val stripePublishableKey: String?
        get() {
            // Returns null when the "Stripe" or "publishableKey" key is absent, but Gson throws if
            // "Stripe" is not a JSON object.
            return this.paymentMethods?.get("Stripe")?.asJsonObject?.get("publishableKey")?.asString
        }
}
