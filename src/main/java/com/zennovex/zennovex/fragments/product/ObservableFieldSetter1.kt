/*
 * Wraps an ObservableField as a function that sets it to each value it receives, null included.
 */
package com.zennovex.zennovex.fragments.product

import androidx.databinding.ObservableField

class ObservableFieldSetter1<T>(private val target: ObservableField<T?>) : (T?) -> Unit {
    override fun invoke(value: T?) {
        target.set(value)
    }
}
