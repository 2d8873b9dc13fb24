/*
 * Wraps VehicleApi calls so each one acts for the signed-in customer, whose id is read from the
 * UserService session whenever a call needs it. Lists are fetched by that id, and creates and
 * updates stamp it onto a copy of the vehicle. Single gets and archives pass the vehicle id
 * straight through.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.VehicleApi
import com.zennovex.zennovex.models.Vehicle
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VehicleServiceImpl
@Inject constructor(
        private val api: VehicleApi,
        private val userService: UserService
) : VehicleService {

    // Read again on every access, so session changes are picked up. It throws
    // IllegalStateException when there is no session, user or customer id, and it does so when the
    // service method is called, not when the Observable is subscribed.
    private val customerId: Int
        get() = checkNotNull(userService.session?.user?.customerId)

    override fun get(vehicleId: Int): Observable<Vehicle> =
        api.get(vehicleId)

    // The sort runs on the computation scheduler, and the result is delivered on the Android main
    // thread.
    override fun listOrdered(): Observable<List<Vehicle>> =
            api.list(customerId)
                    .observeOn(Schedulers.computation())
                    .map { vehicles -> vehicles.sortedBy { v -> v.licensePlate } }
                    .observeOn(AndroidSchedulers.mainThread())

    override fun list(): Observable<List<Vehicle>> =
            api.list(customerId)

    // The caller's customerId is replaced with the session's on a copy, so the vehicle passed in
    // is not modified.
    override fun create(vehicle: Vehicle): Observable<Vehicle> =
            api.create(vehicle.copy(customerId = customerId))

    // A vehicle with no id fails with IllegalStateException before any request is built.
    override fun update(vehicle: Vehicle): Observable<Vehicle> =
            api.update(
                    vehicleId = checkNotNull(vehicle.id),
                    vehicle = vehicle.copy(customerId = customerId)
            )

    // Turns whatever the archive call emits into Unit, so callers see only completion or error.
    override fun archive(vehicleId: Int): Observable<Unit> =
        api.archive(vehicleId)
            .map {  }
}
