package com.zennovex.zennovex.react_native.bridges

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * A native module that JavaScript calls; every bridge can ask to go back.
 */
abstract class BridgeBase(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
	protected val onGoBackSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
	val onGoBack: Observable<Unit> = onGoBackSubject.observeOn(AndroidSchedulers.mainThread())
}
