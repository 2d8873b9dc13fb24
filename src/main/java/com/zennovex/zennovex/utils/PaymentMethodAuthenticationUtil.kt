/*
 * Fixes the generic payment-method authentication helper to PaymentMethod for injection, adding no
 * behavior of its own.
 */
package com.zennovex.zennovex.utils

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.PaymentMethod
import javax.inject.Inject

class PaymentMethodAuthenticationUtil @Inject constructor(
	configuration: Configuration
) : PaymentMethodUtil<PaymentMethod>(configuration)
