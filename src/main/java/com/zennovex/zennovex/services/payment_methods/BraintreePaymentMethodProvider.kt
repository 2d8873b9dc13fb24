/*
 * Turns card data into a Braintree payment method nonce and wraps it in a PaymentMethod or
 * SignupPaymentMethod marked as default. Both public methods share one path: they take the card
 * from the data, build a BraintreeClient whose authorization comes from the operator group
 * service, and tokenize the card with a CardClient. The callback result is adapted into an
 * Observable that emits one nonce string and then completes, or fails.
 */
package com.zennovex.zennovex.services.payment_methods

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.PaymentMethodData
import com.zennovex.zennovex.services.PaymentMethodProvider
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import javax.inject.Inject
import rx.Emitter
import rx.Observable

class BraintreePaymentMethodProvider @Inject constructor(
        private val ogService: OperatorGroupService)
    : PaymentMethodProvider {
    override fun createPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<PaymentMethod> {
        return createToken(paymentMethodData, activity).map {
            PaymentMethod(PaymentProvider.Braintree, paymentMethodNonce = it, default = true)
        }

    }

    override fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<SignupPaymentMethod> {
        return createToken(paymentMethodData, activity).map {
            SignupPaymentMethod(PaymentProvider.Braintree,
                    default = true,
                    paymentMethodNonce = it)
        }
    }

    private fun createToken(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<String> {
        // Precondition: the data must carry a card, because a null card throws
        // NullPointerException here before any network call.
        val card = paymentMethodData.card!!
        return createBraintreeToken(card, activity)
    }

    private fun createBraintreeToken(card: CreditCardViewModel.CreditCard, activity: BaseActivity): Observable<String> {
        // The lambda is the client's authorization provider. When Braintree needs a client token,
        // it fetches one from the operator group service and answers through the callback.
        val client = BraintreeClient(activity) { callback ->
            ogService.getPaymentProviderToken(PaymentProvider.Braintree).lifeCycleCreateDestroy(activity).subscribe({
                callback.onSuccess(it.token)
            }, {
                logException(it)
                // Throwables that are not Exceptions are wrapped, so the callback, which takes an
                // Exception, still gets the cause.
                callback.onFailure(it as? Exception ?: Exception("Failed to get token", it))
            })
        }
        val cardClient = CardClient(client)
        // Tokenization starts on subscription, so each subscriber triggers its own request.
        return Observable.create<String>( {
            cardClient.tokenize(card.toBraintreeCard()) { cardNonce: CardNonce?, error: Exception? ->
                if (error != null) {
                    it.onError(error)
                } else if (cardNonce != null) {
                    it.onNext(cardNonce.string)
                    it.onCompleted()
                } else {
                    it.onError(IllegalStateException("Nonce missing!"))
                }
            }
        }, Emitter.BackpressureMode.NONE)
    }


}
