@file:JvmName("BindViewKt")

package com.zennovex.zennovex.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Lazy view look-ups: `val title: TextView by bindView(R.id.title)` inside an activity, fragment,
 * view, dialog or view holder, or `by bindView(this, R.id.title)` naming the owner. A view that is
 * missing throws on first read; bindOptionalView gives null instead.
 */

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Any?, V> = required(id) { findViewById(id) }
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Any?, V> = required(id, { view }) { findView(id) }
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<Any?, V> = required(id) { findViewById(id) }
fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Any?, V> = required(id) { findViewById(id) }
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<Any?, V> = required(id) { itemView.findViewById(id) }

fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Any?, V?> = optional { findViewById(id) }
fun <V : View> Fragment.bindOptionalView(id: Int): ReadOnlyProperty<Any?, V?> = optional({ view }) { findView(id) }
fun <V : View> View.bindOptionalView(id: Int): ReadOnlyProperty<Any?, V?> = optional { findViewById(id) }

@JvmName("bindActivityView")
fun <V : View> bindView(owner: Activity, id: Int): ReadOnlyProperty<Any?, V> = owner.bindView(id)

@JvmName("bindFragmentView")
fun <V : View> bindView(owner: Fragment, id: Int): ReadOnlyProperty<Any?, V> = owner.bindView(id)

@JvmName("bindViewView")
fun <V : View> bindView(owner: View, id: Int): ReadOnlyProperty<Any?, V> = owner.bindView(id)

@JvmName("bindHolderView")
fun <V : View> bindView(owner: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<Any?, V> = owner.bindView(id)

/**
 * A dialog fragment's views may live in its dialog rather than in its view.
 */
private fun <V : View> Fragment.findView(id: Int): V? =
        (this as? DialogFragment)?.dialog?.findViewById(id) ?: view?.findViewById(id)

private fun <V : View> required(id: Int, root: () -> Any? = { null }, find: () -> V?): ReadOnlyProperty<Any?, V> =
        ViewLookup(root) { property ->
            find() ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

private fun <V : View> optional(root: () -> Any? = { null }, find: () -> V?): ReadOnlyProperty<Any?, V?> =
        ViewLookup(root) { find() }

/**
 * Caches the view found; the look-up runs again when root gives another value (a fragment whose
 * view was created anew).
 */
private class ViewLookup<V>(private val root: () -> Any?, private val find: (KProperty<*>) -> V) : ReadOnlyProperty<Any?, V> {
    private var cachedRoot: Any? = null
    private var cached: Any? = UNSET

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val currentRoot = root()
        if (cached === UNSET || cachedRoot !== currentRoot) {
            cached = find(property)
            cachedRoot = currentRoot
        }
        @Suppress("UNCHECKED_CAST")
        return cached as V
    }

    private object UNSET
}
