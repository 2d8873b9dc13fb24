/*
 * Wraps a BehaviorSubject so obs replays the current value to new subscribers and then emits later
 * changes.
 */
package com.zennovex.zennovex.utils

import com.zennovex.zennovex.reflection.Persistent
import rx.Observable
import rx.subjects.BehaviorSubject

class ObsField<T>{
	@Persistent
	private val subject: BehaviorSubject<T>
	val obs: Observable<T>

	init {
		subject = BehaviorSubject.create()
		obs = subject
	}

	constructor(defaultValue: T) {
		subject.onNext(defaultValue)
	}

	constructor() {}

	var value: T
		get() = subject.value
		set(value) {
			// Equal values are dropped, so subscribers only see actual changes.
			if(value == subject.value)
				return
			subject.onNext(value)
			return
		}
}
