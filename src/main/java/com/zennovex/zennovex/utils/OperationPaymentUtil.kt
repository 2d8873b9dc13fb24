package com.zennovex.zennovex.utils

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.StartOperationResponseBody
import javax.inject.Inject

/**
 * PaymentUtil for payments made for the reply to a wash start.
 */
class OperationPaymentUtil @Inject constructor(
	configuration: Configuration
) : PaymentUtil<StartOperationResponseBody>(configuration)
