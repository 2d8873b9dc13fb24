/*
 * Logging helpers for any object: messages go to Timber at debug level and to the Crashlytics log,
 * and exceptions go to both as errors.
 */
package com.zennovex.zennovex.extensions.any

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.zennovex.zennovex.utils.ErrorUtils
import timber.log.Timber

fun Any.log(tag: String, message: String) {
    Timber.tag(tag)
    Timber.d(message)

    Firebase.crashlytics.log("$tag:$message")
}

fun Any.log(message: String) = log(javaClass.simpleName, message)

/**
 * A null error logs the message alone.
 */
fun Any.log(message: String, error: Throwable?) =
        log(if (error != null) message + "\n" + ErrorUtils.stackTraceToString(error) else message)

fun Any.logException(error: Throwable) {
    Timber.e(error)
    Firebase.crashlytics.recordException(error)
}
