/*
 * Each call stores the given value, null included, in the target ObservableField, so data binding
 * sees the change.
 */
package com.zennovex.zennovex.fragments.product

import androidx.databinding.ObservableField

class ObservableFieldSetter2<T>(private val target: ObservableField<T?>) : (T?) -> Unit {
    override fun invoke(value: T?) {
        target.set(value)
    }
}
