/*
 * Retrofit calls for bookings at a site: the products a vehicle can book, a product's timeslots
 * and creating a booking, plus a list of the customer's bookings. Each call returns an Rx
 * Observable.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.models.BookingTimeslot
import com.zennovex.zennovex.models.BookingToAdd

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface BookingApi {
    /**
     * The products offered at the site for the given vehicle.
     */
    @GET("sites/{siteId}/booking-products")
    fun products(@Path("siteId") siteId: Int, @Query("vehicleId") vehicleId: Int): Observable<List<BookableProduct>>

    @GET("sites/{siteId}/booking-products/{bookingProductId}/timeslots")
    fun timeslots(@Path("siteId") siteId: Int, @Path("bookingProductId") bookingProductId: Int): Observable<List<BookingTimeslot>>

    /**
     * Posts a new booking for one product at the site; the reply is the booking as created.
     */
    @POST("sites/{siteId}/booking-products/{bookingProductId}/bookings")
    fun addBooking(@Path("siteId") siteId: Int, @Path("bookingProductId") bookingProductId: Int, @Body booking: BookingToAdd): Observable<Booking>

    /**
     * Lists the customer's bookings from the given date on.
     */
    @GET("bookings")
    fun list(@Query("from") from: String): Observable<List<Booking>>
}
