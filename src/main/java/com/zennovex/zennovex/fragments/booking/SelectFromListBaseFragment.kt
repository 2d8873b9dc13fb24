/*
 * Base for booking pickers that show one list of choices: subclasses supply the adapter, the
 * empty-text string and fetchContent, and call setItems with the loaded data. setItems fills the
 * adapter, marks content initialized, recomputes selectedIndex through findFirstFilter and scrolls
 * to it. Subclasses decide which item counts as selected by overriding findFirstFilter.
 */
package com.zennovex.zennovex.fragments.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView

abstract class SelectFromListBaseFragment<T : Any> : SelectBaseFragment<T>() {

    //region View
    private lateinit var layoutManager: LinearLayoutManager
    private val list: RecyclerView by bindView(R.id.list)
    private val emptyText: TextView by bindView(R.id.empty_text)

    open val adapter: GenericRecyclerAdapter<Any, Any?> = adapter(SelectFromListAdapterBuilder)
    abstract val emptyTextResId: Int


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_content_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyText.setText(emptyTextResId)

        layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager

        list.adapter = adapter
    }
    //endregion

    @Persistent
    protected var selectedIndex: Int = -1

    override fun refreshSelection() {
        refreshSelection(null)
    }

    private fun refreshSelection(items: List<T>?) {
        if(!contentInitialized || selectedId == null) {
            return
        }

        // Uses the passed list, or else the adapter's current items; if both are missing or empty
        // there is nothing to mark, so it returns.
        val adapterItems = items ?: when {
            adapter.items.isNotEmpty() -> adapter.items as List<T>
            else -> return
        }


        // This is -1 when nothing matches, and with the default filter any non-empty list gives 0.
        selectedIndex = adapterItems.indexOfFirst { findFirstFilter(it) }

        adapter.selectedIndex = selectedIndex

        adapter.notifyDataSetChanged()
    }

    protected fun scrollToSelectedItem() {
        if (selectedIndex == -1) return
        // Places the selected row a third of the list's height below the top, for example 200 px
        // down in a 600 px list.
        layoutManager.scrollToPositionWithOffset(selectedIndex, list.measuredHeight / 3)
    }

    override fun getSelectedItem(): T? {
        return (adapter.items as List<T>).firstOrNull { findFirstFilter(it) }
    }

    protected open fun findFirstFilter (value: T): Boolean {
        // Because everything matches, getSelectedItem returns the first item.
        return true
    }

    open fun setItems(items: List<T>?) {
        adapter.setItems(items ?: listOf())
        // Set before refreshSelection, which would otherwise return early.
        contentInitialized = true
        refreshSelection(items)
        scrollToSelectedItem()
        emptyText.visibility = when {
            items.isNullOrEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }
}
