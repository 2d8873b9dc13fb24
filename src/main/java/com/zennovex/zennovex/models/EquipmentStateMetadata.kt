package com.zennovex.zennovex.models

/**
 * The vehicle the equipment recognised and the expected duration of the running operation.
 */
data class EquipmentStateMetadata(
    val vehicleId: Int? = null,
    val durationSeconds: Double? = null
)
