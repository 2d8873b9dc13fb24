package com.zennovex.zennovex.models

/**
 * Moves a permission to another vehicle.
 */
data class OperationPermissionPatch(val vehicleId: Int)
