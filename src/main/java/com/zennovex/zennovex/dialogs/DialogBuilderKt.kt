/*
 * Adds Rx and shortcut extensions to MaterialDialog builders. On subscription, asObservable shows
 * the dialog and emits one DialogResult: the pressed action, or null when the dialog is dismissed,
 * plus any text captured by the input helpers, which all route through
 * DialogBuilder.observableInput. Both asObservable and input throw unless the receiver is a
 * DialogBuilder.
 */
@file:JvmName("DialogBuilderKt")

package com.zennovex.zennovex.dialogs

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog.Builder
import com.zennovex.zennovex.R
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

fun Builder.asObservable(): Observable<DialogResult> {
    if (this !is DialogBuilder)
        throw RuntimeException("asObservable extension only works for com.zennovex.zennovex.dialogs.DialogBuilder")

    // Each subscription registers callbacks and shows a new dialog; subscribing on the main thread
    // keeps show() on the UI thread.
    return Observable.create<DialogResult>({ emitter ->
        // emit only once, whichever of button press or dismiss comes first
        var handled = false
        fun commit(dialogAction: DialogAction?) {
            if (!handled) {
                handled = true
                emitter.onNext(DialogResult(dialogAction, inputText ?: ""))
                emitter.onCompleted()
            }
        }

        // Registered before show() so the dialog that show() builds carries this callback.
        onAny { _, action ->
            commit(action)
        }

        show().setOnDismissListener { commit(null) }

    }, Emitter.BackpressureMode.NONE)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
}

fun Builder.input(hint: String, preFill: String): Builder {
    if (this !is DialogBuilder)
        throw RuntimeException("input extension only works for com.zennovex.zennovex.dialogs.DialogBuilder")

    return this.observableInput(hint, preFill)
}

fun Builder.input(hint: Int, preFill: String): Builder = input(context.getString(hint), preFill)

fun Builder.input(hint: Int, preFill: Int): Builder = input(context.getString(hint), context.getString(preFill))

fun Builder.input(hint: Int): Builder = input(context.getString(hint), "")


fun Builder.question(formatResId: Int, vararg args: Any) =
        content(context.getString(formatResId, *args))
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)

/**
 * Shows an indeterminate spinner and cannot be cancelled by the user, so the caller must dismiss
 * it.
 */
fun Builder.loading(loadingText: Int, vararg args: Any) =
    content( String.format(context.getString(loadingText), *args))
        .progress(true, 0)
        .cancelable(false)
