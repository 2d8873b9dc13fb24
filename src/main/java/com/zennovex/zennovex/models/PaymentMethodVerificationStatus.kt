package com.zennovex.zennovex.models

/**
 * The body of a verification status check: the payment order id at Swedbank.
 */
data class PaymentMethodVerificationStatus(val externalId: String)
