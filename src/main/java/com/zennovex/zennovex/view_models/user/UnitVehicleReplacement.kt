package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.Vehicle

/**
 * Maps its input to the new vehicle.
 */
internal class UnitVehicleReplacement(private val newVehicle: Vehicle) : (Unit) -> Vehicle {
    /**
     * Every call returns the constructor's vehicle, whatever emitted the Unit.
     */
    override fun invoke(vehicle: Unit) = newVehicle
}
