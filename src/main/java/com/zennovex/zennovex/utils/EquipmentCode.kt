package com.zennovex.zennovex.utils

/**
 * The site and equipment a QR code on a piece of equipment names.
 */
data class EquipmentCode(val siteId: Int, val equipmentId: Int)

/**
 * Reads the text of an equipment QR code: `equipment:<siteId>:<equipmentId>`, both ids decimal
 * integers, e.g. `equipment:12:345`. Any other text gives null.
 */
fun parseEquipmentCode(code: String): EquipmentCode? {
    val parts = code.split(':')
    if (parts.size != 3 || parts[0] != "equipment") return null
    val siteId = parts[1].toIntOrNull() ?: return null
    val equipmentId = parts[2].toIntOrNull() ?: return null
    return EquipmentCode(siteId, equipmentId)
}
