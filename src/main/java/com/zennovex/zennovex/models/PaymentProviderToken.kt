package com.zennovex.zennovex.models

/**
 * A client token of the payment provider, e.g. Braintree's.
 */
data class PaymentProviderToken(val token: String)
