/*
 * Passes product, timeslot and add-booking calls straight through to BookingApi with their ids.
 * listBookings asks for bookings from today, sending the current date as a zero-time string built
 * by DateTimeConverter. The service also holds one BookingViewModel created with it and a
 * field-injected UserService.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.BookingApi
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.models.BookingTimeslot
import com.zennovex.zennovex.models.BookingToAdd
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.view_models.booking.BookingViewModel
import java.util.Calendar
import javax.inject.Inject
import rx.Observable

class BookingServiceImpl @Inject constructor(private val api: BookingApi) : BookingService {

    override val bookingViewModel: BookingViewModel = BookingViewModel()
    /**
     * Because it is field-injected, it is set only after the injector has populated this instance;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var userService: UserService

    override fun listBookingProducts(siteId: Int, vehicleId: Int): Observable<List<BookableProduct>> {
        return api.products(siteId, vehicleId)
    }

    override fun listBookingSlots(siteId: Int, bookingProductId: Int): Observable<List<BookingTimeslot>> {
        return api.timeslots(siteId, bookingProductId)
    }

    override fun addBooking(siteId: Int, bookingProductId: Int, booking: BookingToAdd): Observable<Booking> {
        return api.addBooking(siteId, bookingProductId, booking)
    }

    override fun listBookings(): Observable<List<Booking>> {
        // Calendar.getInstance uses the device's default time zone, so "today" is the local date.
        val today = Calendar.getInstance().time
        return api.list(DateTimeConverter().fromDateToZeroDateTimeString(today))
    }
}
