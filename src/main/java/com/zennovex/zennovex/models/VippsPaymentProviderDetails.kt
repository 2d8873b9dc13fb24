/*
 * Holds a Vipps scheme string and a flag telling whether it is the app variant.
 */
package com.zennovex.zennovex.models

data class VippsPaymentProviderDetails(val scheme: String, val isApp: Boolean)
