/*
 * Keeps a screen's loading flag in a BehaviorSubject and drives two ObservableLifeCycle objects
 * from the create/destroy and resume/pause callbacks, with create/destroy counted by reference.
 */
package com.zennovex.zennovex.view_models

import android.content.Context

import com.zennovex.zennovex.utils.ObservableLifeCycle

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

open class ViewModel {
    @Transient lateinit var context: Context

    val loadingSubject = BehaviorSubject.create<Boolean>(false)
    var isLoading: Boolean
        get() = loadingSubject.value
        set(value) = loadingSubject.onNext(value)

    val loading: Observable<Boolean>
        get() = loadingSubject.doOnNext { Timber.d("${this::class.java.simpleName} loading = $it") }

    val resumePauseLifeCycle = ObservableLifeCycle()
    val createDestroyLifeCycle = ObservableLifeCycle()

    protected var refCount = 0
        private set

    open fun onCreate() {
        refCount++
        if(refCount == 1){
            createDestroyLifeCycle.start()
        }

    }
    open fun onResume() {
        resumePauseLifeCycle.start()
    }
    open fun onPause() {
        resumePauseLifeCycle.end()
    }
    open fun onDestroy() {
        // After two onCreate calls and one onDestroy, refCount is still 1, so the cycle ends only
        // on the second onDestroy.
        refCount--
        if (refCount == 0) {
            createDestroyLifeCycle.end()
        }
    }
}
