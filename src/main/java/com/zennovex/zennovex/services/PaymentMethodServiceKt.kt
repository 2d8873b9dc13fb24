/*
 * Wraps a credit card or a payment method verification as PaymentMethodData for the create calls.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.view_models.user.CreditCardViewModel

fun CreditCardViewModel.CreditCard.asPaymentMethodData() =
    PaymentMethodData(this)

fun PaymentMethodVerification.asPaymentMethodData() =
    PaymentMethodData(instrument = this)
