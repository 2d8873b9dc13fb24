package com.zennovex.zennovex.models

/**
 * True when either Swedbank payment order form is present.
 */
val SwedbankPaymentDetails.hasContent: Boolean
    get() = paymentOrder != null || paymentOrderDTO != null
