/*
 * Turns card data into a Stripe token and wraps the token id in a PaymentMethod or
 * SignupPaymentMethod marked as default. A Stripe instance is built from the publishable key in
 * the public properties and cached in a BehaviorSubject that later calls share. Each request waits
 * for that instance, takes one value, and then tokenizes the card. The SDK callback is adapted
 * into a single-value Observable.
 */
package com.zennovex.zennovex.services.payment_methods

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.PaymentMethodData
import com.zennovex.zennovex.services.PaymentMethodProvider
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

class StripePaymentMethodProvider @Inject constructor(
        private val ogService: OperatorGroupService
) : PaymentMethodProvider {

    override fun createPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<PaymentMethod> {
        val card = paymentMethodData.card!!
        return createStripeToken(card.toStripeCard(), activity).take(1).map {
            PaymentMethod(PaymentProvider.Stripe, stripeToken = it.id, default = true)
        }
    }

    override fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<SignupPaymentMethod> {
        val card = paymentMethodData.card!!
        return createStripeToken(card.toStripeCard(), activity).take(1).map {
            SignupPaymentMethod(PaymentProvider.Stripe, default = true, stripeToken = it.id)
        }
    }

    /**
     * Null until the first token request. It is reset to null when loading the key fails. Once it
     * holds an instance, later callers get it replayed without a new fetch.
     */
    private var stripe: BehaviorSubject<Stripe>? = null

    fun createStripeToken(card: Card, activity: BaseActivity): Observable<Token> {
        // Only a call that finds the field null starts a fetch. Calls made before the fetch
        // finishes share the same subject and wait. The instance uses the application context from
        // the activity of the call that started the fetch.
        if (stripe == null) {
            stripe = BehaviorSubject.create()
            ogService.publicProperties()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        stripe?.onNext(Stripe(activity.applicationContext, it.stripePublishableKey!!))
                    }, {
                        stripe?.onError(it)
                        // Subscribers that were already waiting receive the error. Clearing the
                        // field lets the next call start a fresh fetch.
                        stripe = null
                    })
        }
        // If the field is null when it is read here, the caller gets an error Observable instead
        // of a token.
        return stripe?.take(1)?.flatMap {
            createToken(it, card)
        } ?: Observable.error(RuntimeException("could not initialize stripe"))
    }

    private fun createToken(stripe: Stripe, card: Card): Observable<Token> {
        return Observable.create<Token>( {
            stripe.createToken(card, object : ApiResultCallback<Token> {
                override fun onSuccess(result: Token) {
                    it.onNext(result)
                    it.onCompleted()
                }
                override fun onError(e: Exception) {
                    e.printStackTrace()
                    it.onError(e)
                }
            })
        }, Emitter.BackpressureMode.NONE)
    }

}
