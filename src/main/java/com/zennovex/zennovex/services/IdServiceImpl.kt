/*
 * Exposes the Firebase messaging token as observables. instanceIdResult is a getter, so each
 * access builds a new observable, and each subscription asks FirebaseMessaging for the token
 * again, then either emits it once and completes or errors. Both public properties turn errors
 * into an empty string, and pushToken also yields an empty string when the configuration disables
 * push notifications.
 */
package com.zennovex.zennovex.services

import com.google.firebase.messaging.FirebaseMessaging
import com.zennovex.zennovex.Configuration
import javax.inject.Inject
import rx.Emitter
import rx.Observable

class IdServiceImpl @Inject constructor(
    private val configuration: Configuration
) : IdService {
    private val instanceIdResult: Observable<String>
        // Emits the Firebase messaging token
        get() = Observable.create(
            { emitter ->
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onNext(task.result)
                        emitter.onCompleted()
                    } else {
                        emitter.onError(task.exception
                            ?: Throwable("Failed to get FirebaseInstanceId"))
                    }
                }
            },
            Emitter.BackpressureMode.NONE
        )

    override val applicationInstanceId: Observable<String>
        get() = instanceIdResult.onErrorReturn { "" }

    override val pushToken: Observable<String>
        get() = instanceIdResult
            .map { if (configuration.supportPushNotifications) it else "" }
            .onErrorReturn { "" }
}
