/*
 * Start request: operation id plus optional vehicle and payment provider details.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.PaymentProviderDetails

data class StartOperationRequestBody(val operationId: Int, val vehicleId: Int?, val paymentProviderDetails: PaymentProviderDetails?)
