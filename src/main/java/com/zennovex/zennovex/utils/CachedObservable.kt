package com.zennovex.zennovex.utils

import rx.Observable

/**
 * Makes the request from source on the first get and replays its result to later ones. A failed
 * request is not kept, so the next get asks again.
 */
class CachedObservable<T>(private val source: () -> Observable<T>) {
    private var cached: Observable<T>? = null

    fun get(): Observable<T> = cached ?: source()
            .doOnError { cached = null }
            .cache()
            .also { cached = it }
}
