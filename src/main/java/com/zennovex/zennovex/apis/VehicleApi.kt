/*
 * Retrofit calls to read one vehicle or a customer's vehicles, and to create, update and archive
 * vehicles. Each returns an Rx Observable.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Vehicle

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Observable

interface VehicleApi {
    @GET("vehicles/{vehicleId}")
    fun get(@Path("vehicleId") vehicleId: Int): Observable<Vehicle>

    /**
     * The list is keyed by customer id.
     */
    @GET("customers/{customerId}/vehicles")
    fun list(@Path("customerId") customerId: Int): Observable<List<Vehicle>>

    /**
     * A productConfiguration with a productId also buys that product for the new vehicle.
     */
    @POST("vehicles")
    fun create(@Body vehicle: Vehicle): Observable<Vehicle>

    @PUT("vehicles/{vehicleId}")
    fun update(@Path("vehicleId") vehicleId: Int, @Body vehicle: Vehicle): Observable<Vehicle>

    /**
     * The reply is typed Any, so callers act only on whether the call succeeds or fails.
     */
    @POST("vehicles/{vehicleId}/archive")
    fun archive(@Path("vehicleId") vehicleId: Int): Observable<Any>
}
