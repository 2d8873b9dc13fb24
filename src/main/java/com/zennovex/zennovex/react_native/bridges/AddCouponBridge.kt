/*
 * Lets React Native's add-coupon screen ask the native side to go back; goBack emits Unit on
 * onGoBackSubject.
 */
package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import timber.log.Timber

class AddCouponBridge(reactContext: ReactApplicationContext) : BridgeBase(reactContext) {
	override fun getName(): String = "AddCouponBridge"

	@ReactMethod
	fun goBack() {
		Timber.d("goBack() ")
		onGoBackSubject.onNext(Unit)
	}
}
