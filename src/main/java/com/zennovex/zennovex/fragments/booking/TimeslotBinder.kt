/*
 * Binds one timeslot row: the checkmark shows only when the fragment's selectedId equals the row's
 * adapter position, so a null selectedId hides every checkmark. The slot's start and end strings
 * are parsed and shown in the device's default time zone.
 */
package com.zennovex.zennovex.fragments.booking

import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.utils.DateTimeConverter
import java.util.TimeZone

class TimeslotBinder(private val fragment: SelectBookingTimeslotFragment, private val dateTimeConverter: DateTimeConverter): (Holder<Any, Any?>) -> Unit {
    override fun invoke(holder: Holder<Any, Any?>) {
        // Checkmark ImageView
        val checkmarkSelected = holder.imageView(R.id.selected_checkmark)
        val positionIndex = fragment.selectedId
        checkmarkSelected.visibility = if (positionIndex == null || positionIndex != holder.bindingAdapterPosition) View.GONE else View.VISIBLE

        val start = dateTimeConverter.fromZeroDateTimeStringToDate((holder.item as BookingTime).start)
        val end = dateTimeConverter.fromZeroDateTimeStringToDate((holder.item as BookingTime).end)

        // The title shows the start time, the detail shows the localized start date, and the right
        // overlay shows the end time.
        holder.textView(R.id.title).run {
            text = dateTimeConverter.fromDateToTime(start, TimeZone.getDefault())
        }

        holder.textView(R.id.detail).run {
            text = dateTimeConverter.fromDateToLocalizedPrettyDate(start, TimeZone.getDefault())
        }

        holder.textView(R.id.right_overlay_text).run {
            text = dateTimeConverter.fromDateToTime(end, TimeZone.getDefault())
        }
        holder.textView(R.id.right_overlay_text).run {
            // Puts the minus drawable to the left of the end time, at its own size.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus, 0, 0, 0)
        }
    }
}
