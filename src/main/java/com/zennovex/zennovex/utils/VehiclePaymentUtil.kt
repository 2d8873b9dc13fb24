package com.zennovex.zennovex.utils

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.Vehicle
import javax.inject.Inject

/**
 * PaymentUtil for payments made for the vehicle whose product is bought.
 */
class VehiclePaymentUtil @Inject constructor(
	configuration: Configuration
) : PaymentUtil<Vehicle>(configuration)
