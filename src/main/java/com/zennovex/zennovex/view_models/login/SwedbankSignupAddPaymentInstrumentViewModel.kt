package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The Swedbank payment choice made during signup: either an instrument type to create the payment
 * method with, or a verification already made. SignupViewModel reads both when it builds the
 * signup payment method.
 */
@Singleton
class SwedbankSignupAddPaymentInstrumentViewModel @Inject constructor() : ViewModel() {
    var instrumentType: SwedbankPaymentInstrumentType? = null

    val verification = ObsField<PaymentMethodVerification?>(null)
}
