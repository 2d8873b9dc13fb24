/*
 * Returns the constructor's Vehicle for every call and ignores the permission passed in, so each
 * call yields the same Vehicle reference.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Vehicle

/**
 * Maps any [OperationPermission] to the new vehicle.
 */
internal class PermissionVehicleReplacement(private val newVehicle: Vehicle) : (OperationPermission) -> Vehicle {
    override fun invoke(previousPermission: OperationPermission) = newVehicle
}
