package com.zennovex.zennovex.utils

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.Payment
import javax.inject.Inject

/**
 * PaymentUtil for payments made for a payment retried from the payment history.
 */
class PaymentPaymentUtil @Inject constructor(
	configuration: Configuration
) : PaymentUtil<Payment>(configuration)
