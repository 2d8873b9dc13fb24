/*
 * Turns data binding observables into RxJava Observables that emit the current value on subscribe
 * and then each later change. Each subscription registers its own property-changed callback and
 * removes that callback on unsubscribe. The emitter buffers values the subscriber has not yet
 * requested. A private inline helper covers the primitive Observable types through a getter
 * lambda.
 */
package com.zennovex.zennovex.extensions

import androidx.databinding.BaseObservable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableByte
import androidx.databinding.ObservableChar
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.databinding.ObservableShort
import rx.Emitter
import rx.Observable

fun <T> ObservableField<T>.asObservable(): Observable<T> {
    // Because of defer, each subscriber gets its own callback variable, so unsubscribing removes
    // only that subscriber's listener.
    return Observable.defer<T> {
        var callback: OnPropertyChangedCallback? = null
        Observable.create<T>({ emitter ->
        callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(dataBindingObservable: androidx.databinding.Observable, propertyId: Int) {
                // Only changes reported for this same field are forwarded, and propertyId is
                // ignored.
                if (dataBindingObservable === this@asObservable) {
                    @Suppress("UNCHECKED_CAST")
                    emitter.onNext(get() as T)
                }
            }
        }.also {
            addOnPropertyChangedCallback(it)
        }

        // The current value is emitted after the callback is registered, so a change made during
        // subscription is not lost, though it may arrive twice.
        emitter.onNext(get())
    }, Emitter.BackpressureMode.BUFFER).doOnUnsubscribe {
        // The callback is null only if the create block never assigned it, and then there is
        // nothing to remove.
        callback?.let { removeOnPropertyChangedCallback(it) }
    }
    }
}

/**
 * Follows the same pattern as the ObservableField version, with getter supplying the value. Getter
 * is crossinline because it is called inside the callback object.
 */
private inline fun <T> BaseObservable.asObservable(crossinline getter: () -> T): Observable<T> {
    return Observable.defer<T> {
        var callback: OnPropertyChangedCallback? = null
        Observable.create<T>({ emitter ->
        callback = object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(dataBindingObservable: androidx.databinding.Observable, propertyId: Int) {
                if (dataBindingObservable === this@asObservable) {
                    emitter.onNext(getter())
                }
            }
        }
        // The callback was assigned just above, so the non-null assertion holds.
        addOnPropertyChangedCallback(callback!!)

        emitter.onNext(getter())
    }, Emitter.BackpressureMode.BUFFER)
        .doOnUnsubscribe {
            callback?.let { removeOnPropertyChangedCallback(it) }
        }
    }
}

/**
 * Each primitive wrapper passes its own get as the getter.
 */
fun ObservableBoolean.asObservable(): Observable<Boolean> = asObservable { get() }

fun ObservableInt.asObservable(): Observable<Int> = asObservable { get() }

fun ObservableLong.asObservable(): Observable<Long> = asObservable { get() }

fun ObservableFloat.asObservable(): Observable<Float> = asObservable { get() }

fun ObservableDouble.asObservable(): Observable<Double> = asObservable { get() }

fun ObservableChar.asObservable(): Observable<Char> = asObservable { get() }

fun ObservableByte.asObservable(): Observable<Byte> = asObservable { get() }

fun ObservableShort.asObservable(): Observable<Short> = asObservable { get() }
