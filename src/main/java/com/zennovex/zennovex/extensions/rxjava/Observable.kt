/*
 * Extensions on RxJava 1 Observables that bind a stream to a lifecycle object, show a loading
 * dialog while a subscription is pending, or mirror subscription state into a Boolean subject or
 * data-binding field. Each dialog helper keeps its dialog in a local var captured by the operator
 * lambdas, so that state belongs to one call of the extension rather than to each subscriber. The
 * dialog is shown from doOnSubscribe or a timer and dismissed by doOnEach or doOnUnsubscribe,
 * except in loadingDialogWhenTrue, where the emitted Boolean itself drives show and hide.
 */
package com.zennovex.zennovex.extensions.rxjava

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.utils.ObservableLifeCycle
import com.zennovex.zennovex.view_models.ViewModel
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.Subject

fun <T> Observable<T>.lifeCycle(lifeCycle: ObservableLifeCycle): Observable<T> = lifeCycle.bind(this)

/**
 * Each overload picks either the resume/pause or the create/destroy lifecycle of the given
 * activity, fragment or view model and delegates to its bind.
 */
fun <T> Observable<T>.lifeCycleResumePause(activity: BaseActivity): Observable<T> = activity.resumePauseLifeCycle.bind(this)
fun <T> Observable<T>.lifeCycleCreateDestroy(activity: BaseActivity): Observable<T> = activity.createDestroyLifeCycle.bind(this)
fun <T> Observable<T>.lifeCycleResumePause(fragment: BaseFragment): Observable<T> = fragment.resumePauseLifeCycle.bind(this)
fun <T> Observable<T>.lifeCycleCreateDestroy(fragment: BaseFragment): Observable<T> = fragment.createDestroyLifeCycle.bind(this)
fun <T> Observable<T>.lifeCycleResumePause(viewModel: ViewModel): Observable<T> = viewModel.resumePauseLifeCycle.bind(this)
fun <T> Observable<T>.lifeCycleCreateDestroy(viewModel: ViewModel): Observable<T> = viewModel.createDestroyLifeCycle.bind(this)

fun <T> Observable<T>.loadingDialog(
    activity: BaseActivity,
    @StringRes message: Int = R.string.common_please_wait
): Observable<T> {
    var dialog: MaterialDialog? = null
    return this
        .doOnSubscribe {
            dialog = DialogBuilder(activity)
                .loading(message)
                .show()
        }
        .doOnUnsubscribe {
            dialog?.dismiss()
        }
        .doOnEach {
            // doOnEach runs for onNext, onError and onCompleted, so the first item already closes
            // the dialog even if more items follow.
            dialog?.dismiss()
        }
}

fun Observable<Boolean>.loadingDialogWhenTrue(
        activity: BaseActivity,
        @StringRes message: Int = R.string.common_please_wait
): Observable<Boolean> {
    var dialog: MaterialDialog? = null
    return this
            .distinctUntilChanged() // skip repeated values
            .onBackpressureBuffer()
            .debounce(300L, TimeUnit.MILLISECONDS) // ignore short flickers
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A true that arrives while the activity is not RESUMED is dropped, and because of
                // distinctUntilChanged another dialog can only appear after a false and then a
                // true.
                val canShow = activity.lifecycle.currentState == Lifecycle.State.RESUMED
                if (it && dialog == null && canShow) {
                    dialog = DialogBuilder(activity)
                            .loading(message)
                            .show()

                } else if (!it) {
                    dialog?.dismiss()
                    // Clearing the reference lets the next true show a fresh dialog.
                    dialog = null
                }
            }
            .doOnUnsubscribe {
                dialog?.dismiss()
            }
            .onErrorReturn { false }
}

/**
 * Displays a loading dialog unless the observable emits shortly after.
 * The dialog will disappear on subscription termination.
 *
 * Note: listening on a BehaviorSubject<Boolean>.observe() will not work.
 * Use a loadingDialogWhenTrue instead.
 */
fun <T> Observable<T>.delayedLoadingDialog(
    fragment: BaseFragment,
    @StringRes message: Int = R.string.common_please_wait
): Observable<T> {
    // requireContext throws if the fragment is not attached when this is called.
    return delayedLoadingDialog(fragment.requireContext(), fragment.lifecycle, message)
}

/**
 * @see [delayedLoadingDialog]
 */
fun <T> Observable<T>.delayedLoadingDialog(
    activity: BaseActivity,
    @StringRes message: Int = R.string.common_please_wait
): Observable<T> {
    // The cast selects the Context overload.
    return delayedLoadingDialog(activity as Context, activity.lifecycle, message)
}

/**
 * @see [delayedLoadingDialog]
 */
fun <T> Observable<T>.delayedLoadingDialog(
    context: Context,
    lifecycle: Lifecycle,
    @StringRes message: Int = R.string.common_please_wait
): Observable<T> {
    var dialog: MaterialDialog? = null
    // Set by any event or by unsubscription, so a pending timer never shows a dialog afterwards.
    var subscriptionTerminated = false
    return this
        .doOnSubscribe {
            // Example: if the source emits at 400 ms, the flag is already set when the timer fires
            // at 1000 ms and nothing is shown; if it emits at 1500 ms, the dialog shows at 1000 ms
            // and closes at 1500 ms.
            Observable
                .timer(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { !subscriptionTerminated && lifecycle.currentState == Lifecycle.State.RESUMED }
                .subscribe {
                    dialog = DialogBuilder(context)
                        .loading(message)
                        .show()
                }
        }
        .doOnUnsubscribe {
            subscriptionTerminated = true
            dialog?.dismiss()
        }
        .doOnEach {
            subscriptionTerminated = true
            dialog?.dismiss()
        }
}

fun <T> Observable<T>.whileSubscribedSetTrue(subject: Subject<Boolean, Boolean>): Observable<T> {
    return this
        .doOnSubscribe {
            subject.onNext(true)
        }
        .doOnUnsubscribe {
            subject.onNext(false)
        }
}

fun <T> Observable<T>.whileSubscribedSetTrue(field: ObservableBoolean): Observable<T> {
    return this
        .doOnSubscribe {
            field.set(true)
        }
        .doOnUnsubscribe {
            field.set(false)
        }
}
