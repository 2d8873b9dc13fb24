/*
 * Declares the booking flow's backend calls, each returning an RxJava Observable, plus one booking
 * view model shared by the flow's stages. Products are listed per site and vehicle, and timeslots
 * per site and product. A booking is added under a site and a product.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.models.BookingTimeslot
import com.zennovex.zennovex.models.BookingToAdd
import com.zennovex.zennovex.view_models.booking.BookingViewModel
import rx.Observable

interface BookingService {
    /**
     * The booking being put together, shared by every stage of the booking flow.
     */
    val bookingViewModel: BookingViewModel

    fun listBookingProducts(siteId: Int, vehicleId: Int): Observable<List<BookableProduct>>
    fun listBookingSlots(siteId: Int, bookingProductId: Int): Observable<List<BookingTimeslot>>
    fun addBooking(siteId: Int, bookingProductId: Int, booking: BookingToAdd): Observable<Booking>
    fun listBookings(): Observable<List<Booking>>
}
