/*
 * Customer payment details holding only an optional receipt delivery method.
 */
package com.zennovex.zennovex.models

data class PaymentCustomerDetails(
    val receiptDeliveryMethod: ReceiptDeliveryMethod? = null
)
