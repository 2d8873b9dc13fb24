/*
 * Lists the states a payment can be in.
 */
package com.zennovex.zennovex.models

enum class PaymentState {
    Pending,
    Authorizing,
    Authorized,
    Attempting,
    Authenticating,
    InvoiceSent,
    Captured,
    Closed,
    Refunded
}
