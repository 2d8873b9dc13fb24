/*
 * Declares payment operations: fetching, listing and watching payments, verifying and creating
 * payment methods, and capturing, attempting or reverting a payment. Both creation calls take a
 * PaymentMethodData together with the calling BaseActivity.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.models.PaymentStateChangeMessage
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import rx.Observable

/**
 * Results arrive as rx Observables. paymentProviderDetailsForPurchase is the only synchronous
 * member and may be null.
 */
interface PaymentMethodService {
    val paymentProviderDetailsForPurchase: PaymentProviderDetails?
    fun getPayment(paymentId: Int): Observable<Payment>
    /**
     * Emits state change messages for one payment id; getPayment fetches the whole Payment
     * instead.
     */
    fun listenPaymentChanges(paymentId: Int): Observable<PaymentStateChangeMessage>
    fun checkVerificationStatus(verification: PaymentMethodVerification): Observable<PaymentMethodVerification>
    /**
     * Being vararg, it may be called with no states at all.
     */
    fun listPayments(vararg includedStates: PaymentState): Observable<List<Payment>>
    fun createPaymentMethodVerification(instrumentType: SwedbankPaymentInstrumentType): Observable<PaymentMethodVerification>
    fun createPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<PaymentMethod>
    fun capturePayment(payment: Payment): Observable<Payment>
    /**
     * The caller supplies the authenticated flag, and nonce is nullable, so an attempt may carry
     * none.
     */
    fun attemptPayment(payment: Payment, authenticated: Boolean, nonce: String?): Observable<Payment>
    fun revertPendingPayment(payment: Payment): Observable<Payment>
    /**
     * Takes the same inputs as createPaymentMethod but yields a SignupPaymentMethod rather than a
     * PaymentMethod.
     */
    fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<SignupPaymentMethod>
    /**
     * A Stripe card token for the card; only the Stripe provider can make one.
     */
    fun createStripePaymentMethodToken(card: CreditCardViewModel.CreditCard, activity: BaseActivity): Observable<String>
}
