/*
 * Passes the payment history screen's goBack and editBilling calls from React Native to the native
 * side, where each one pushes Unit into its own subject.
 */
package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import timber.log.Timber

class PaymentHistoryBridge(reactContext: ReactApplicationContext) : BridgeBase(reactContext) {

	override fun getName(): String = "PaymentHistoryBridge"

	private val onEditBillingSubject = PublishSubject.create<Unit>()
	/**
	 * observeOn delivers each event to subscribers on the Android main thread.
	 */
	val onEditBilling: Observable<Unit> = onEditBillingSubject.observeOn(AndroidSchedulers.mainThread())

	@ReactMethod
	fun goBack() {
		Timber.d("goBack() ")
		onGoBackSubject.onNext(Unit)
	}


	@ReactMethod
	fun editBilling() {
		Timber.d("editBilling()")
		onEditBillingSubject.onNext(Unit)
	}
}
