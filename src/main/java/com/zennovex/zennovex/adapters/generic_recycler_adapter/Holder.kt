/*
 * A ViewHolder that carries the bound item, its position and the list metadata, all set by the
 * adapter just before each bind. It also caches child views by id so each id is looked up only
 * once per view.
 */
package com.zennovex.zennovex.adapters.generic_recycler_adapter

import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

open class Holder<T : Any, M>(view: View, val type: ItemType<T,M>, val adapter: GenericRecyclerAdapter<T,M>) : RecyclerView.ViewHolder(view) {
    /**
     * Reading item before the first bind throws, because it is lateinit.
     */
    lateinit var item: T
    var metaData: M? = null
    var index: Int = -1

    private val views = SparseArray<View>()
    fun view(id: Int): View = findView(id)
    fun textView(id: Int): TextView = findView(id) as TextView
    fun imageView(id: Int): ImageView = findView(id) as ImageView
    fun recyclerView(id: Int): RecyclerView = findView(id) as RecyclerView
    fun button(id: Int): Button = findView(id) as Button

    /**
     * Fills the row of a Holder subclass given to register or simpleItemType<I, H>; it is their
     * item type's onBind.
     */
    open fun bind() {}

    /**
     * If an id is missing from itemView, the lookup gives null and the !! throws.
     */
    private fun findView(id: Int): View {
        var res = views.get(id)
        if (res == null) {
            res = itemView.findViewById(id)
            views.put(id, res)
        }
        return res!!
    }
}
