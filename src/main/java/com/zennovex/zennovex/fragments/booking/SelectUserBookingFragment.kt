/*
 * Shows the user's bookings for selection using the base list fragment. fetchContent asks the
 * booking service for the list, shows a delayed loading dialog, ties the subscription to the
 * fragment's lifecycle, and hands the result to setItems or to the default error handler. Each row
 * is drawn by BookingItemBinder. A click stores the booking id and then calls itemClicked.
 */
package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.defaultErrorHandler
import java.util.TimeZone
import javax.inject.Inject

/** Lets the user select one of their bookings from a list. */
class SelectUserBookingFragment : SelectFromListBaseFragment<Booking>() {

    @Inject protected lateinit var bookingService: BookingService

    @Inject protected lateinit var config: Configuration

    override fun onResume() {
        // Both the stored id and the adapter's highlighted row are reset before super.onResume
        // runs, so each resume starts with nothing selected.
        selectedId = null
        adapter.selectedIndex = -1
        super.onResume()
    }

    override fun fetchContent() {
        bookingService.listBookings()
                .delayedLoadingDialog(baseActivity)
                .lifeCycleCreateDestroy(this).subscribe(this::setItems) { defaultErrorHandler(baseActivity, it) }
    }

    override fun findFirstFilter(value: Booking): Boolean {
        // Matches the booking whose id equals the stored selectedId; a null selectedId matches
        // only a booking whose id is also null.
        return value.id == selectedId
    }

    override val adapter: GenericRecyclerAdapter<Any, Any?> = adapter {
        // The converter and time zone are created once, when the adapter is built, and shared by
        // every row. A later change to the default zone is not picked up.
        val dateConverter = DateTimeConverter()
        val localZone = TimeZone.getDefault()
        simpleItemType {
            layout(R.layout.list_item_booking)
            onBind(BookingItemBinder(this@SelectUserBookingFragment, dateConverter, localZone))
            onClick {
                // The id is set before itemClicked runs, so the new selection is already in place
                // when that call runs.
                setSelectedItemId((item as Booking).id)
                itemClicked()
            }
        }
    }

    override val emptyTextResId: Int = R.string.activity_booking_list_empty_text
}
