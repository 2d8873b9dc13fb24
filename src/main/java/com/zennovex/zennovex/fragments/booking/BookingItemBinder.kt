/*
 * Fills one booking row: the holder's item is cast to Booking, and its product name and vehicle
 * plate go into their text views. The start string is parsed once, and that single date is split
 * into weekday, day of month, month and start time. Only the start time is given the stored local
 * time zone.
 */
package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.utils.DateTimeConverter
import java.util.TimeZone

/**
 * Sets up the view for a booking item.
 */
internal class BookingItemBinder(private val fragment: SelectUserBookingFragment,
                                 private val dateConverter: DateTimeConverter,
                                 private val localZone: TimeZone)
    : (Holder<Any, Any?>) -> Unit
{
    override fun invoke(holder: Holder<Any, Any?>) {
        // The item must be a Booking; any other item type throws ClassCastException here.
        val product = (holder.item as Booking).bookingProduct.product

        with(holder) {
            textView(R.id.service).text = product.name
            textView(R.id.vehicle).text = fragment.getString(R.string.activity_booking_list_vehicle_format,
                    (item as Booking).vehicle.licensePlate)

            // All four date fields come from this one parsed value, so they always describe the
            // same moment.
            val dateTime = dateConverter.fromZeroDateTimeStringToDate((item as Booking).start)
            textView(R.id.weekday).text = dateConverter.fromDateToPrettyShortDayOfWeek(dateTime)
            textView(R.id.day_number).text = dateConverter.fromDateToDayOfMonth(dateTime)
            textView(R.id.month).text = dateConverter.fromDateToMonth(dateTime)

            with(textView(R.id.start_time)) {
                text = fragment.getString(R.string.activity_booking_list_start_time_format,
                        dateConverter.fromDateToTime(dateTime, localZone))
            }
        }
    }
}
