/*
 * Models one payment: amounts arrive as strings, and provider-specific data stays as raw JSON
 * until a typed view is requested. State checks, per-provider detail views and a numeric total are
 * derived on read, not stored.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject
import com.zennovex.zennovex.utils.Json
import java.math.BigDecimal
import java.util.Date

data class Payment(
    val id: Int,
    val paymentMethodId: String? = null,
    val authorizedAt: Date? = null,
    val state: PaymentState? = null,
    val currency: String? = null,
    val subtotal: String? = null,
    val surcharge: String? = null,
    val discount: String? = null,
    val applicationFee: String? = null,
    val total: String? = null,
    val tax: String? = null,
    val description: String? = null,
    val items: List<PaymentItem>? = null,
    val paymentMethod: PaymentMethod? = null,
    val details: JsonObject? = null,
    val lastAttemptErrorDetails: PaymentErrorDetails? = null
) {
    /**
     * Each flag is true for exactly one PaymentState, so at most one of these three holds at a
     * time.
     */
    val requiresAuthentication get() = this.state == PaymentState.Authenticating
    val requiresAuthorization get() = this.state == PaymentState.Authorizing
    val isRefund get() = this.state == PaymentState.Refunded

    /**
     * Every provider view re-parses the same details object on each access, and nothing here
     * checks which provider produced it.
     */
    val stripePaymentDetails
        get() = Json.parse(details, StripePaymentDetails::class.java)

    val braintreePaymentDetails
        get() = Json.parse(details, BraintreePaymentDetails::class.java)

    val swedbankPaymentDetails
        get() = Json.parse(details, SwedbankPaymentDetails::class.java)

    val vippsPaymentDetails
        get() = Json.parse(details, VippsPaymentDetails::class.java)

    /**
     * A null or unparsable total, such as "12,50", yields zero, while "12.50" yields 12.50.
     */
    val totalAsBigDecimal get() = total?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}

/**
 * True when either form of the Swedbank payment order is present.
 */
val SwedbankPaymentDetails.hasContent: Boolean
    get() = paymentOrder != null || paymentOrderDTO != null
