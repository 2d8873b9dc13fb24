/*
 * Push an ObsField's values into data-binding fields for a lifecycle, and for booleans also copy
 * changes back.
 */
@file:JvmName("ObsFieldKt")

package com.zennovex.zennovex.utils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.zennovex.zennovex.extensions.asObservable
import com.zennovex.zennovex.extensions.rxjava.lifeCycle

fun <T> ObsField<T>.bind(target: ObservableField<T>, lifeCycle: ObservableLifeCycle) {
	this.obs
		.lifeCycle(lifeCycle)
		.subscribe({ target.set(it) })
}

fun ObsField<Boolean>.twoWayBind(target: ObservableBoolean, lifeCycle: ObservableLifeCycle) {
	this.obs
		.lifeCycle(lifeCycle)
		.subscribe({
			target.set(it)
		})

	// Target changes flow back; ObsField's setter ignores equal values, so the echo stops.
	target.asObservable()
		.lifeCycle(lifeCycle)
		.subscribe {
			this.value = it
		}
}
