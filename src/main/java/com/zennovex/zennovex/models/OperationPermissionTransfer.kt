package com.zennovex.zennovex.models

/**
 * Moves the permissions with the given ids, in list order, to one vehicle.
 */
data class OperationPermissionTransfer(
    val vehicleId: Int,
    val ids: List<Int>
)
