/*
 * Purchase request: product configuration plus payment provider details, null when none apply.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.ProductConfiguration

data class PurchaseProductRequestBody(val configuration: ProductConfiguration, val paymentProviderDetails: PaymentProviderDetails?)
