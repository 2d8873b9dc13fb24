/*
 * Holds optional vehicle limits as strings; isNotEmpty is true when at least one limit is neither
 * null nor blank.
 */
package com.zennovex.zennovex.models

data class EquipmentDetails(
    val vehicleMaxWidth: String?,
    val vehicleMaxHeight: String?,
    val vehicleMaxLength: String?
) {
    fun isNotEmpty(): Boolean {
        return !(vehicleMaxWidth.isNullOrBlank() && vehicleMaxHeight.isNullOrBlank() && vehicleMaxLength.isNullOrBlank())
    }
}
