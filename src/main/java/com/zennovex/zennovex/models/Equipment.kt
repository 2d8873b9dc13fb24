/*
 * Describes equipment at a site, derives an optional start-operation warning from JSON
 * translations, and builds the queue camera image URL from the backend base URL.
 */
package com.zennovex.zennovex.models

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.jsonObject.translation

data class Equipment(
    val id: Int,
    val name: String,
    val siteId: Int,
    val vehicleRecognitionType: VehicleRecognitionType,
    val service: Service?,
    val startOperationWarningEnabled: Boolean = false,
    val startOperationWarningTranslations: JsonElement? = null,
    val queueCameraImageCacheExpirySeconds: Int = 30,
    val details: EquipmentDetails?
) {

    /**
     * Only a JSON object is read for its translated "message"; null or any other JSON type yields
     * null.
     */
    val startOperationWarningMessage: String?
        get() = startOperationWarningTranslations?.let { if (it is JsonObject) it.translation("message") else null }

    /**
     * True only when enabled and the message has non-whitespace text.
     */
    val canShowOperationWarning: Boolean
        get() = startOperationWarningEnabled && !startOperationWarningMessage.isNullOrBlank()

    /**
     * No slash is inserted, so backendBaseUrl must already end with one.
     */
    fun queueCameraUrl(config: Configuration): String {
        return "${config.backendBaseUrl}equipments/$id/queue-camera-image"
    }

}
