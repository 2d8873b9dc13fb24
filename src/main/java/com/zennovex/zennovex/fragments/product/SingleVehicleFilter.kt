/*
 * A predicate that is true only for a list with exactly one vehicle, so empty lists fail.
 */
package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.Vehicle

private object SingleVehicleFilter : (List<Vehicle>) -> Boolean {
    override fun invoke(vehicles: List<Vehicle>): Boolean {
        return vehicles.size == 1
    }
}
