/*
 * Holds the card details typed into a payment form and turns them into a payment method saved on
 * the user. addPaymentMethodToUser first creates a payment method from creditCard, then hands it
 * to userService, setting isLoading before the call and clearing it on the first emitted user or
 * on error. retryAddPaymentMethodAfterSCA skips the creation step and only registers a method that
 * already exists. isValid reads and writes _isValid, so subscribers of isValidObs see each change.
 */
package com.zennovex.zennovex.view_models.user

import com.stripe.android.model.Card
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.asPaymentMethodData
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class CreditCardViewModel : ViewModel() {
    var isCardOptional = false

    @Inject
    protected lateinit var paymentMethodService: PaymentMethodService
    @Inject
    protected lateinit var userService: UserService

    @Persistent
    var hasNextView = BehaviorSubject.create<Boolean>(true)

    @Persistent
    var creditCard = CreditCard()

    @Persistent
    private val _isValid = BehaviorSubject.create<Boolean>()
    fun isValidObs(): Observable<Boolean> = _isValid
    /**
     * Reads false until a value is pushed, because the subject is created without an initial
     * value.
     */
    var isValid: Boolean
        get() = _isValid.value ?: false
        set(value) {
            _isValid.onNext(value)
        }

    // Cleans card values.
    fun clearCardValues() {
        // The whole instance is replaced because the card fields of CreditCard are vals.
        creditCard = CreditCard()
    }

    fun createPaymentMethod(activity: BaseActivity): Observable<PaymentMethod> =
        paymentMethodService.createPaymentMethod(creditCard.asPaymentMethodData(), activity)

    fun addPaymentMethodToUser(activity: BaseActivity): Observable<User> {
        isLoading = true
        return createPaymentMethod(activity)
            .flatMap { userService.createPaymentMethod(it!!) }
            .lifeCycleResumePause(this)
            .doOnNext { isLoading = false }
            .doOnError { isLoading = false }
    }

    fun retryAddPaymentMethodAfterSCA(paymentMethod: PaymentMethod): Observable<User> {
        isLoading = true
        return userService
            .createPaymentMethod(paymentMethod)
            .lifeCycleResumePause(this)
            .doOnNext { isLoading = false }
            .doOnError { isLoading = false }
    }

    data class CreditCard(val cardNumber: String? = null,
                          val expMonth: Int? = null,
                          val expYear: Int? = null,
                          val securityCode: String? = null,
                          var zipCode: String? = null) {

        /**
         * True only when the number and code are non-blank and both expiry parts are set; zipCode
         * is not checked.
         */
        val hasValues get() = !cardNumber.isNullOrBlank() && expMonth != null && expYear != null && !securityCode.isNullOrBlank()

        fun toStripeCard() = Card.Builder(cardNumber, expMonth, expYear, securityCode).addressZip(zipCode).build()
        fun toBraintreeCard(): com.braintreepayments.api.Card {
            val card = com.braintreepayments.api.Card()
            card.number = cardNumber
            // Month and year become plain strings, so 7 is sent as "7" with no padding.
            card.expirationMonth = "$expMonth"
            card.expirationYear = "$expYear"
            card.cvv = securityCode
            card.postalCode = zipCode
            return card
        }

        companion object {
            /**
             * Stripe's cvc maps to securityCode and addressZip maps to zipCode.
             */
            fun fromStripe(card: Card) = CreditCard(card.number, card.expMonth, card.expYear, card.cvc, card.addressZip)
        }
    }
}
