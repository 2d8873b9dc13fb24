/*
 * Bundles the inputs for creating a payment method; each field is optional and defaults to null.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.view_models.user.CreditCardViewModel

data class PaymentMethodData(val card: CreditCardViewModel.CreditCard? = null,
                             val instrument: PaymentMethodVerification? = null,
                             val phoneNumber: String? = null)
