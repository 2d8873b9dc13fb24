package com.zennovex.zennovex.utils

/**
 * The site and equipment a QR code on a piece of equipment names.
 */
data class EquipmentCode(val siteId: Int, val equipmentId: Int)

private val EQUIPMENT_CODE = Regex("""zennovex://equipment\?siteId=(\d+)&equipmentId=(\d+)""")

/**
 * Reads the text of an equipment QR code: `zennovex://equipment?siteId=<siteId>&equipmentId=<equipmentId>`,
 * both ids decimal integers. Any other text gives null.
 */
fun parseEquipmentCode(code: String): EquipmentCode? {
    val (siteId, equipmentId) = EQUIPMENT_CODE.matchEntire(code.trim())?.destructured ?: return null
    return EquipmentCode(siteId.toIntOrNull() ?: return null, equipmentId.toIntOrNull() ?: return null)
}
