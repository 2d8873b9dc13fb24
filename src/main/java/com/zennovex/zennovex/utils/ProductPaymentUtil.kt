package com.zennovex.zennovex.utils

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.Product
import javax.inject.Inject

/**
 * PaymentUtil for payments made for the product bought.
 */
class ProductPaymentUtil @Inject constructor(
	configuration: Configuration
) : PaymentUtil<Product>(configuration)
