/*
 * Describes a service with its equipment, type and translated texts.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonObject
import com.zennovex.zennovex.extensions.jsonObject.translation

data class Service(
        val id: Int,
        val equipments: List<Equipment>,
        val translations: JsonObject,
        val type: ServiceType?,
        val vehicleNeeded: Boolean,
        val selectEquipmentWithQRCode: Boolean) {

    /**
     * Reads the "name" entry from translations, falling back to an empty string when absent.
     */
    val name: String
        get() {
            return translations.translation("name") ?: ""
        }

    /**
     * Both conditions needed: a VacuumCleaner service with an empty equipment list is not counted.
     */
    val isVacuum: Boolean
        get() {
            return type == ServiceType.VacuumCleaner && equipments.isNotEmpty()
        }
}
