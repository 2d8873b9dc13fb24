/*
 * Walks a view hierarchy lazily and depth-first, yielding each nested ViewGroup before its
 * descendants, with a reified filter by type.
 */
package com.zennovex.zennovex.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.allChildren(): Sequence<View> =
    children.flatMap { view ->
        when (view) {
            is ViewGroup -> sequenceOf(view) + view.allChildren()
            else -> sequenceOf(view)
        }
    }

inline fun <reified T> ViewGroup.childrenOfType(): Sequence<T> {
    return allChildren().filterIsInstance<T>()
}
