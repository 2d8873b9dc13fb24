/*
 * Packs a vehicle, selected id and vehicle list into one Triple, nulls kept, the shape
 * VehicleListInitializer takes.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.Vehicle

internal object VehicleListTripleFactory : (Vehicle?, Int?, NameIdList?) -> Triple<Vehicle?, Int?, NameIdList?> {
    override fun invoke(vehicle: Vehicle?, selectedVehicleId: Int?, vehicles: NameIdList?) = Triple(vehicle, selectedVehicleId, vehicles)
}
