package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.Vehicle
import rx.Observable

/**
 * Vehicles of the logged-in customer.
 */
interface VehicleService {
    fun get(vehicleId: Int): Observable<Vehicle>
    fun list(): Observable<List<Vehicle>>
    /**
     * Like list(), ordered by licence plate.
     */
    fun listOrdered(): Observable<List<Vehicle>>
    fun create(vehicle: Vehicle): Observable<Vehicle>
    fun update(vehicle: Vehicle): Observable<Vehicle>
    fun archive(vehicleId: Int): Observable<Unit>
}
