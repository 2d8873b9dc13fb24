/*
 * Rx bindings and layout helpers for any View. Clicks become an Observable that drops repeat taps,
 * and Observables drive the enabled state and visibility. The margin properties read and write the
 * view's MarginLayoutParams.
 */
package com.zennovex.zennovex.extensions.view

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * After a click, further clicks within 2 seconds are dropped, so taps at 0s, 1s and 2.5s emit at
 * 0s and 2.5s.
 */
fun View.observeClick(): Observable<Any?> =
    Observable
        .create<Any?>({ emitter ->
            setOnClickListener {
                // Clicks carry no payload, so null is emitted and subscribers only react to the
                // event.
                emitter.onNext(null)
            }
        }, Emitter.BackpressureMode.BUFFER)
        .doOnUnsubscribe {
            // Clearing the listener on unsubscribe also removes any other click listener set on
            // this view.
            setOnClickListener(null)
        }
        .throttleFirst(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())

fun View.bindEnabled(observable: Observable<Boolean>): Subscription =
    observable.subscribe { isEnabled = it }

fun View.bindVisibility(observable: Observable<Int>): Subscription =
    observable.subscribe { visibility = it }

fun View.addTopPadding(padding: Int) {
    // Adds to the current top padding rather than replacing it, so two calls with 8 give 16 extra.
    setPadding(paddingLeft, paddingTop + padding, paddingRight, paddingBottom)
}

var View.topMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    set(value) {
        // The cast throws if the parent's layout params do not support margins.
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = value
        // Assigning layoutParams back requests a layout, so the new margin takes effect.
        this.layoutParams = layoutParams
    }

var View.leftMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    set(value) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = value
        this.layoutParams = layoutParams
    }

var View.rightMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
    set(value) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = value
        this.layoutParams = layoutParams
    }

var View.bottomMargin: Int
    get() = (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    set(value) {
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = value
        this.layoutParams = layoutParams
    }
