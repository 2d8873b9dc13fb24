/*
 * Turns a booking notification into a reminder card with a fixed title, a message built from the
 * booking's start date, start time and product name, and a click that opens the booking details
 * screen. The data cast runs at construction, so a non-Booking payload throws inside the factory's
 * try block.
 */
package com.zennovex.zennovex.view_models.notifications

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.booking.BookingDetailsActivity
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.utils.DateTimeConverter
import java.util.TimeZone

class BookingNotificationViewModel(activity: BaseActivity, notification: Notification) : NotificationViewModel(activity, notification) {
    val booking = notification.data as Booking

    override fun initTitle() = activity.getString(R.string.activity_booking_details_title)

    override fun initMessage(): String {
        val converter = DateTimeConverter()
        val zone = TimeZone.getDefault()
        val product = booking.bookingProduct.product.name
        // One parsed Date feeds both the date and the time part, each shown in the device's
        // default zone.
        val date = converter.fromZeroDateTimeStringToDate(booking.start)
        return activity.getString(R.string.activity_site_list_booking_reminder_format,
                converter.fromDateToShortDateString(date, zone),
                converter.fromDateToTime(date, zone),
                product)
    }

    override fun onClick() {
        // we're passing a copy of the object rather than the instance in the Intent
        activity.startActivity(BookingDetailsActivity::class) {
            putObjectExtra("booking", booking.copy())
        }
    }
}
