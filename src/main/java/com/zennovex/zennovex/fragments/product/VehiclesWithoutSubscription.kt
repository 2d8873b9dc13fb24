/*
 * Returns the vehicles that have no subscription, in their input order.
 */
package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.Vehicle

private object VehiclesWithoutSubscription : (List<Vehicle>) -> List<Vehicle> {
    override fun invoke(vehicles: List<Vehicle>): List<Vehicle> {
        // The results go into a new ArrayList, so the input list is left unchanged and an empty
        // input gives an empty list.
        return vehicles.filterTo(ArrayList<Vehicle>()) { vehicle ->
            vehicle.subscription == null
        }
    }
}
