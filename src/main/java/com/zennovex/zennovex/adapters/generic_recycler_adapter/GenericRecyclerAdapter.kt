package com.zennovex.zennovex.adapters.generic_recycler_adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A type's index in itemTypes is its view type. onSetItems may rewrite the items before they are
 * shown.
 */
class GenericRecyclerAdapter<T : Any, M>(private val itemTypes: ArrayList<ItemType<T, M>>, private val onSetItems: (items: Items<T,M>) -> Items<T,M> = { it })  : RecyclerView.Adapter<Holder<T,M>>() {
    private var items: Items<T,M> = Items(listOf(),null)
    private var selectedIndex = -1

    init {
        // Ids come from each type's idGetter, so they must be unique across the list.
        setHasStableIds(true) // derived from id of each item
    }

    override fun getItemCount() = items.items.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder<T,M> {
        val itemType = itemTypes[viewType]
        val view = if (itemType.viewCreator != null)
            itemType.viewCreator.invoke()
        else
            LayoutInflater.from(viewGroup.context).inflate(itemType.layout, viewGroup, false)

        val holder = Holder(view!!, itemType, this)
        itemType.onClick?.let { view.setOnClickListener { _ -> it(holder) } }
        itemType.onCreate.invoke(holder)
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return getItemTypeIdx(position)
    }

    override fun onBindViewHolder(holder: Holder<T,M>, position: Int) {
        holder.item = items.items[position]
        holder.index = position
        holder.metaData = items.metaData
        holder.type.onBind.invoke(holder)
        // Selection is set after onBind, so it overrides any selected state set there.
        holder.itemView.isSelected = position == selectedIndex
    }

    override fun onViewRecycled(holder: Holder<T,M>) {
        holder.type.onRecycle.invoke(holder)
    }

    override fun getItemId(position: Int): Long {
        val itemType = getItemType(position)
        return itemType.idGetter.invoke(items.items[position], position, items.metaData).toLong()
    }

    fun getItems() = items.items
    fun getMetadata() : M? = items.metaData
    fun setItems(itm: List<T>, metaData: M? = null) {
        // selectedIndex survives new items, so it may point at another item or past the end, where
        // getSelectedItem returns null.
        items = onSetItems.invoke(Items(itm, metaData))
        notifyDataSetChanged()
    }
    fun setItems(itm: Array<T>, metaData: M? = null) = setItems(itm.toList(), metaData)

    fun setSelectedIndex(index: Int) {
        val oldIdx = selectedIndex
        selectedIndex = index
        // Old and new rows are both redrawn. An out-of-range index, such as -1 from indexOf on a
        // missing item, only clears the old row.
        if (oldIdx >= 0 && oldIdx < items.items.size) notifyItemChanged(oldIdx)
        if (index >= 0 && index < items.items.size) notifyItemChanged(index)
    }

    fun setSelectedItem(item: T) = setSelectedIndex(items.items.indexOf(item))

    fun getSelectedItem(): T? {
        return if (selectedIndex >= 0 && selectedIndex < items.items.size) items.items[selectedIndex] else null
    }

    fun refreshAll() = notifyDataSetChanged()

    private fun getItemTypeIdx(pos: Int): Int {
        // The first matching selector wins, so the order of itemTypes matters. No match throws
        // IllegalStateException.
        val idx = itemTypes.indexOfFirst { it.selector.invoke(items.items[pos], pos, items.metaData) }
        if (idx == -1) error("no type found for item ${items.items[pos]}")
        return idx
    }

    private fun getItemType(pos: Int): ItemType<T,M> {
        return itemTypes[getItemTypeIdx(pos)]
    }
}
