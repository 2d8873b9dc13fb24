package com.zennovex.zennovex.services

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import rx.Observable

/**
 * One payment provider's way of turning what the user entered into a payment method. Provider
 * details and instrument verification exist only for the providers that authorize payments
 * themselves (Swedbank, Vipps).
 */
interface PaymentMethodProvider {
    fun createPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<PaymentMethod>

    fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<SignupPaymentMethod>

    fun getPaymentProviderDetails(): PaymentProviderDetails? = null

    fun createPaymentMethodVerification(instrumentType: SwedbankPaymentInstrumentType): Observable<PaymentMethodVerification> =
        Observable.error(UnsupportedOperationException("${javaClass.simpleName} does not verify payment instruments"))

    fun checkVerificationStatus(verification: PaymentMethodVerification): Observable<PaymentMethodVerification> =
        Observable.error(UnsupportedOperationException("${javaClass.simpleName} does not verify payment instruments"))
}
