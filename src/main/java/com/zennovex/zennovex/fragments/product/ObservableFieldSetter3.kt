/*
 * Pushes each received value, including null, into the wrapped ObservableField so its binding
 * observers are notified.
 */
package com.zennovex.zennovex.fragments.product

import androidx.databinding.ObservableField

class ObservableFieldSetter3<T>(private val target: ObservableField<T?>) : (T?) -> Unit {
    override fun invoke(value: T?) {
        target.set(value)
    }
}
