/*
 * Counts the requests in flight through this interceptor and publishes a busy flag. The
 * BehaviorSubject starts at false and replays the latest value to each new subscriber.
 */
package com.zennovex.zennovex.utils

import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response
import rx.Observable
import rx.subjects.BehaviorSubject

class NetworkTrafficListener : Interceptor {
    private val ongoingRequests = AtomicInteger()
    private val isBusySubject = BehaviorSubject.create<Boolean>(false)

    val isBusy: Observable<Boolean> = isBusySubject.onErrorReturn { false }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            isBusySubject.onNext(ongoingRequests.incrementAndGet() != 0)

            return chain.proceed(chain.request())
        } finally {
            // The finally block decrements the count even when proceed throws.
            isBusySubject.onNext(ongoingRequests.decrementAndGet() != 0)
        }
    }
}
