package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.SimpleItemTypeBuilder
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.utils.DateTimeConverter

/**
 * A booking time row, drawn by TimeslotBinder. A tap chooses it by its position in the day's list
 * and tells the fragment an item was clicked.
 */
internal class TimeslotItemType(private val fragment: SelectBookingTimeslotFragment, private val dateTimeConverter: DateTimeConverter) : (SimpleItemTypeBuilder<Any, Any?>) -> Unit {
    override fun invoke(type: SimpleItemTypeBuilder<Any, Any?>) = with(type) {
        layout(R.layout.list_item_detail_button)
        matches { it is BookingTime }
        onBind(TimeslotBinder(fragment, dateTimeConverter))
        onClick {
            fragment.setSelectedItemId(bindingAdapterPosition)
            fragment.itemClicked()
        }
    }
}
