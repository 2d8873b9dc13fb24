package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.Vehicle

internal object NonEmptyVehicleListFilter : (Triple<Vehicle?, Int?, NameIdList?>) -> Boolean {
    override fun invoke(triple: Triple<Vehicle?, Int?, NameIdList?>): Boolean {
        val (vehicle, selectedVehicleId, vehicles) = triple
        val vehicleIsSet = vehicle != null && selectedVehicleId != null
        // Passes only when a vehicle is set and the selected id is -1. A null list makes the
        // filter return false.
        return vehicleIsSet && selectedVehicleId == -1 && vehicles?.isNotEmpty() == true
    }
}
