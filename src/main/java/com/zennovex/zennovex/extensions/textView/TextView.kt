/*
 * Connects TextView events to RxJava 1 Observables and back, and adds small display helpers.
 * observeText adds a TextWatcher for each subscription that emits only when the text differs from
 * the last value it saw, and removes that watcher on unsubscribe. bindText goes the other way: it
 * pushes an Observable's strings into the view and skips writes that would leave the text
 * unchanged. Editor actions are bridged the same way through the view's single editor-action
 * listener.
 */
package com.zennovex.zennovex.extensions.textView

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.zennovex.zennovex.extensions.drawable.withTint
import kotlin.jvm.internal.Ref
import rx.Emitter
import rx.Observable
import rx.Subscription

fun TextView.observeTextChange(): Observable<String> =
    observeText(initial = false)

private fun TextView.observeText(initial: Boolean): Observable<String> {
    // This sits outside create so that doOnUnsubscribe can reach the watcher added on subscribe.
    var watcher: TextWatcher? = null

    return Observable.create<String>({ emitter ->
        val prevValue = Ref.ObjectRef<String?>()
        // Seeded with the current text, so the first callback emits only if the text really
        // changed.
        prevValue.element = toString(text)

        if (initial)
            // The non-null assertion holds because toString maps null to "".
            emitter.onNext(prevValue.element!!)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = toString(s)
                // Drops callbacks that leave the text the same, for example when "a" is replaced
                // by "a".
                if (value != prevValue.element) {
                    prevValue.element = value
                    emitter.onNext(value)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        watcher = textWatcher
        addTextChangedListener(textWatcher)
    }, Emitter.BackpressureMode.BUFFER)
        .doOnUnsubscribe {
            // Removing the watcher stops callbacks after the subscriber has gone.
            watcher?.let { removeTextChangedListener(it) }
            watcher = null
        }
}

fun TextView.observeImeAction(): Observable<KeyEvent> {
    return Observable.create<KeyEvent>({ emitter ->
        setOnEditorActionListener { _, _, event: KeyEvent? ->
            // Events with Shift pressed are not emitted and not consumed
            var handled = false
            if (event != null) {
                if (!event.isShiftPressed) {
                    emitter.onNext(event)
                    handled = true
                }
            } else {
                // A null event means the action did not come from an Enter key; it is still
                // emitted, as null, and consumed.
                emitter.onNext(event)
                handled = true
            }
            // Returning true tells the TextView that the action was handled.
            handled
        }
    }, Emitter.BackpressureMode.BUFFER)
        .doOnUnsubscribe {
            // A view holds only one editor-action listener, so clearing it also drops any listener
            // set elsewhere.
            setOnEditorActionListener(null)
        }
}

fun TextView.bindText(observable: Observable<String>): Subscription =
    observable.subscribe { setTextIfChanged(it) }

fun TextView.setCompoundDrawableTint(color: Int) {
    // Drawables come in left, top, right, bottom order; empty slots stay null after tinting.
    compoundDrawables
        .map { it?.withTint(color) }
        .let { list ->
            setCompoundDrawablesWithIntrinsicBounds(
                list.getOrNull(0),
                list.getOrNull(1),
                list.getOrNull(2),
                list.getOrNull(3)
            )
        }
}

private fun TextView.setTextIfChanged(text: CharSequence?) {
    val str = toString(text)
    // Comparing as strings avoids setting identical text again, which would move the cursor and
    // fire the watchers.
    if (str != toString(this.text)) {
        this.text = str
    }
}

private fun toString(str: CharSequence?): String = str?.toString() ?: ""

fun TextView.setVisibleText(text: String) {
    setText(text)
    // Blank text such as "  " sets GONE, so the view takes no layout space.
    visibility = if (text.isBlank()) View.GONE else View.VISIBLE
}

fun TextView.setVisibleText(textRes: Int) {
    setVisibleText(context.getString(textRes))
}

fun TextView.enableLinkSpans() {
    isClickable = true
    isFocusable = true
    // LinkMovementMethod lets clicks on URL spans open their targets.
    movementMethod = LinkMovementMethod.getInstance()
}
