package com.zennovex.zennovex.utils

import rx.Emitter
import rx.Observable
import rx.Subscription

/**
 * A class used to safely bind to an observable for the lifecycle of this object. Emissions are only passed on
 * while on the main thread and while the lifecycle is alive.
 *
 * Subscriptions created through the .bind method are tracked and unsubscribed when end() is called.
 *
 * The bind method returns a new observable. When this new observable is unsubscribed, its subscription is
 * removed from the tracked subscriptions.
 *
 * Errors are passed on while the lifecycle is alive; otherwise the observable never emits anything again.
 *
 * A bind method should be paired with a start method and an end method.
 */
class ObservableLifeCycle {
	private var _isAlive = false
	private val subscriptions = ArrayList<Subscription>()

	fun isAlive(): Boolean {
		return _isAlive
	}

	/**
	 * Values that arrive off the main thread or outside start/end are dropped, not deferred. After
	 * end, errors become a stream that never terminates.
	 */
	fun <T> bind(observable: Observable<T>): Observable<T> {
		var sub: Subscription? = null
		return Observable.create<T>({ s ->
			sub = observable.subscribe({ n ->
				s.onNext(n)
			}, { e ->
				s.onError(e)
			}, {
				s.onCompleted()
			})
			// sub stays null until the source is subscribed, so unsubscribing earlier removes
			// nothing from the list.
			subscriptions.add(sub!!)
		}, Emitter.BackpressureMode.BUFFER)
			.doOnUnsubscribe {
				sub?.let {
					subscriptions.remove(it)
				}
			}
			.filter {
				//Make sure main thread
				checkMainThread() && isAlive()
			}
			.onErrorResumeNext { e: Throwable ->
				if (isAlive())
					Observable.error(e)
				else
					Observable.never()
			}
	}

	fun start() {
		_isAlive = true
	}

	/**
	 * Any later emissions are filtered out because isAlive is now false.
	 */
	fun end() {
		_isAlive = false
		while (subscriptions.isNotEmpty()) {
			val s = subscriptions[0]
			s.unsubscribe()
			subscriptions.remove(s)
		}
	}
}
