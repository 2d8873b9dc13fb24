/*
 * Small general helpers: copying through JSON, a main-thread timer, a paired null check,
 * main-thread checks and a string-to-int id mapper.
 */
@file:JvmName("UtilsKt")

package com.zennovex.zennovex.utils

import android.os.Looper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Makes the copy by serializing obj and parsing the result back into its runtime class.
 */
fun <T : Any> clone(obj: T): T = Json.parse(Json.stringify(obj), obj.javaClass)

fun delay(delay: Long): Observable<Long> = Observable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

/**
 * Runs block only when both arguments are non-null. Otherwise, or if block returns null, the
 * result is null.
 */
inline fun <T1: Any, T2: Any, R: Any> let2(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? = if(p1 != null && p2 != null) block(p1, p2) else null

fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

/**
 * True on the main thread; anywhere else it throws.
 */
fun checkMainThread(): Boolean {
    check(isMainThread()) { "Expected the main thread, but was ${Thread.currentThread().name}" }
    return true
}

// Maps string ids to sequential int ids starting at 1
fun intIdMapper(): (String) -> Int
{
    val idMap = HashMap<String, Int>()
    var nextId = 0

    // Each intIdMapper() call gets its own map and counter. For example, the inputs a, b, a map to
    // 1, 2, 1.
    return { id ->
        val existingId = idMap[id]
        existingId ?: (++nextId).also { idMap[id] = it }
    }
}
