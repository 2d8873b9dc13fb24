/*
 * RxJava helpers linking check state and streams: one turns check changes into an Observable, and
 * the others apply emitted values to a widget.
 */
package com.zennovex.zennovex.extensions.compoundButton

import android.widget.CheckBox
import android.widget.CompoundButton
import com.kyleduo.switchbutton.SwitchButton
import rx.Emitter
import rx.Observable
import rx.functions.Action1

/**
 * Each subscription replaces the button's single checked-change listener, and LATEST backpressure
 * keeps only the newest state.
 */
fun CompoundButton.observeChecked(): Observable<Boolean> =
        Observable.create(Action1<Emitter<Boolean>> { emitter ->
            setOnCheckedChangeListener { _, isChecked -> emitter.onNext(isChecked) }
        }, Emitter.BackpressureMode.LATEST)

    /**
     * Writing only when the value differs avoids re-setting an already matching state.
     */
    fun SwitchButton.bindChecked(observable: Observable<Boolean>) =
            observable.subscribe { if (isChecked != it) setCheckedImmediately(it!!) }

fun CheckBox.bindChecked(observable: Observable<Boolean>) =
        observable.subscribe { if (isChecked != it) isChecked = it!! }
