/*
 * Receives signup calls from React Native and republishes them as observables that SignupActivity
 * subscribes to, delivered on the main thread. Each @ReactMethod only wraps its arguments and
 * emits on a PublishSubject, so a call made while nothing is subscribed is not kept.
 */
package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.zennovex.zennovex.models.Tokens
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import timber.log.Timber

class SignupBridge(reactContext: ReactApplicationContext) : BridgeBase(reactContext) {

	/**
	 * Carries the card together with the JavaScript Promise, so whatever handles the event can
	 * resolve or reject it later.
	 */
	data class PaymentMethodData(val creditCard: CreditCardViewModel.CreditCard, val result: Promise)

	override fun getName(): String = "SignupBridge"

	private val onTryDemoSubject = PublishSubject.create<Unit>()
	val onTryDemo: Observable<Unit> = onTryDemoSubject.observeOn(AndroidSchedulers.mainThread())

	private val onLoginSubject = PublishSubject.create<Tokens>()
	val onLogin: Observable<Tokens> = onLoginSubject.observeOn(AndroidSchedulers.mainThread())

	private val onCreatePaymentMethodTokenSubject = PublishSubject.create<PaymentMethodData>()
	val onCreatePaymentMethodToken: Observable<PaymentMethodData> = onCreatePaymentMethodTokenSubject.observeOn(AndroidSchedulers.mainThread())

	@ReactMethod
	fun goBack() {
		Timber.d("goBack() ")
		onGoBackSubject.onNext(Unit)
	}

	@ReactMethod
	fun login(accessToken: String, refreshToken: String) {
		onLoginSubject.onNext(Tokens(accessToken, refreshToken))
	}

	@ReactMethod
	fun tryDemo() {
		onTryDemoSubject.onNext(Unit)
	}

	@ReactMethod
	fun createPaymentMethodToken(expMonth: Int, expYear: Int, cvc: String, number: String, result: Promise) {
		onCreatePaymentMethodTokenSubject.onNext(PaymentMethodData(CreditCardViewModel.CreditCard(number, expMonth, expYear, cvc), result))
	}
}
