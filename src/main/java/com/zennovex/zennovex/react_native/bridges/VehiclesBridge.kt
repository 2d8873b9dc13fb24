/*
 * A React Native module whose JavaScript-callable goBack logs and emits on onGoBackSubject;
 * onGoBack subscribers receive that emission on the main thread.
 */
package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import timber.log.Timber

class VehiclesBridge(reactContext: ReactApplicationContext) : BridgeBase(reactContext) {
	override fun getName(): String = "VehiclesBridge"

	@ReactMethod
	fun goBack() {
		Timber.d("goBack() ")
		onGoBackSubject.onNext(Unit)
	}
}
