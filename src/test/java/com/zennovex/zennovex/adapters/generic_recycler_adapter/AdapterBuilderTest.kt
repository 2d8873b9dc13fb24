/*
 * Checks that the generic adapter builder appends items through onSetItems and gives each item the
 * index of the first registered type, in declaration order, whose predicate accepts it.
 */
package com.zennovex.zennovex.adapters.generic_recycler_adapter

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AdapterBuilderTest {

    @Test
    fun eachItemGetsTheFirstTypeWhosePredicateAcceptsIt() {
        val footer = -1
        val adapter = adapter<Any, Any?> {
            onSetItems { items -> items + footer }
            simpleItemType<String>(R.layout.item_empty_list) {}
            simpleItemType(R.layout.list_item_empty, { it == footer })
            simpleItemType(R.layout.list_item_button)
        }

        adapter.setItems(listOf(7, "text"))

        assertEquals(listOf(7, "text", footer), adapter.items)
        // 7 is not a String and is not the footer, so it falls to the catch-all at index 2. "text"
        // matches index 0, and the footer -1 matches index 1.
        assertEquals(listOf(2, 0, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }
}
