/*
 * A RecyclerView adapter that, for each position, takes the first ItemType whose selector matches
 * and uses that type's index in itemTypes as the view type. The list and its metadata are held
 * together in one Items value; setItems runs it through onSetItems before storing it. Holders
 * receive the item, position and metadata on bind and hand off to their type's callbacks.
 * Selection is a single index, and changing it redraws only the old and new rows.
 */
package com.zennovex.zennovex.adapters.generic_recycler_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class GenericRecyclerAdapter<T : Any, M>(private val itemTypes: ArrayList<ItemType<T, M>>, private val onSetItems: (items: Items<T,M>) -> Items<T,M> = { it })  : RecyclerView.Adapter<Holder<T,M>>() {
    // Starts with no items and no metadata.
    private var data: Items<T,M> = Items(listOf(),null)
    // Set both as a property and through setSelectedIndex; the property's setter is renamed so the
    // two do not clash on the JVM.
    var selectedIndex = -1
        @JvmName("selectIndex") set(index) {
            val oldIdx = field
            field = index
            // An index of -1 or one beyond the list triggers no redraw; for example, moving from
            // -1 to 2 redraws only row 2.
            if (oldIdx >= 0 && oldIdx < data.items.size) notifyItemChanged(oldIdx)
            if (index >= 0 && index < data.items.size) notifyItemChanged(index)
        }

    /**
     * Read and set as a property and through getSelectedItem/setSelectedItem; the accessors are
     * renamed so the two forms do not clash on the JVM.
     */
    var selectedItem: T?
        @JvmName("selectedItem") get() = getSelectedItem()
        @JvmName("selectItem") set(item) { if (item != null) setSelectedItem(item) else selectedIndex = -1 }

    init {
        // Ids come from each type's idGetter, which must give distinct values for the rows to stay
        // stable.
        setHasStableIds(true) // derived from id of each item
    }

    override fun getItemCount() = data.items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder<T,M> {
        // viewType is the index that getItemTypeIdx returned for this row.
        val itemType = itemTypes[viewType]
        val view = if (itemType.viewCreator != null)
            itemType.viewCreator.invoke()
        else
            LayoutInflater.from(viewGroup.context).inflate(itemType.layout, viewGroup, false)

        // A holderClass needs a public constructor taking (View, ItemType,
        // GenericRecyclerAdapter), or getConstructor throws; with no holderClass, a plain Holder
        // is used.
        @Suppress("UNCHECKED_CAST")
        val holder = itemType.holderClass?.java
                ?.getConstructor(View::class.java, ItemType::class.java, GenericRecyclerAdapter::class.java)
                ?.newInstance(view!!, itemType, this) as Holder<T, M>?
                ?: Holder(view!!, itemType, this)
        // The listener is set once per created view and receives the holder, whose item changes
        // each time the view is rebound.
        itemType.onClick?.let { view.setOnClickListener { _ -> it(holder) } }
        itemType.onCreate.invoke(holder)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return getItemTypeIdx(position)
    }

    override fun onBindViewHolder(holder: Holder<T,M>, position: Int) {
        holder.item = data.items[position]
        holder.index = position
        holder.metaData = data.metaData
        holder.type.onBind.invoke(holder)
        // Selection is applied after onBind, so it overrides any isSelected value that onBind set.
        holder.itemView.isSelected = position == selectedIndex
    }

    override fun onViewRecycled(holder: Holder<T,M>) {
        holder.type.onRecycle.invoke(holder)
    }

    override fun getItemId(position: Int): Long {
        val itemType = getItemType(position)
        return itemType.idGetter.invoke(data.items[position], position, data.metaData).toLong()
    }

    val items: List<T> get() = data.items
    fun getMetadata() : M? = data.metaData
    fun setItems(itm: List<T>, metaData: M? = null) {
        // selectedIndex is kept across new data; if index 3 was selected and the new list has 2
        // items, no item counts as selected.
        data = onSetItems.invoke(Items(itm, metaData))
        notifyDataSetChanged()
    }
    fun setItems(itm: Array<T>, metaData: M? = null) = setItems(itm.toList(), metaData)

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setSelectedItem(item: T) {
        // indexOf uses equals and takes the first match; an item not in the list gives -1, which
        // clears the selection.
        selectedIndex = data.items.indexOf(item)
    }

    fun getSelectedItem(): T? {
        return if (selectedIndex >= 0 && selectedIndex < data.items.size) data.items[selectedIndex] else null
    }

    fun refreshAll() = notifyDataSetChanged()

    private fun getItemTypeIdx(pos: Int): Int {
        // The order of itemTypes matters, because the first matching selector wins; if none
        // matches, error throws IllegalStateException.
        val idx = itemTypes.indexOfFirst { it.selector.invoke(data.items[pos], pos, data.metaData) }
        if (idx == -1) error("no type found for item ${data.items[pos]}")
        return idx
    }

    private fun getItemType(pos: Int): ItemType<T,M> {
        return itemTypes[getItemTypeIdx(pos)]
    }
}
