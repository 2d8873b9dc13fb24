package com.zennovex.zennovex.extensions.number

fun Int.toHexColor(): String {
    val alpha: Int = this shr 24 and 0xff
    val red: Int = this shr 16 and 0xff
    val green: Int = this shr  8 and 0xff
    val blue: Int = this and 0xff // blue
    // Output is in ARGB order, e.g. 0xFF336699 gives "#FF336699"; each byte is masked, so sign
    // bits never leak in.
    return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
}

/**
 * Returns this Int if it is greater than 0. Else, returns null.
 *
 * Useful for ID values where 0 stands for a missing ID.
 */
fun Int?.idOrNull(): Int? = this?.takeIf { it > 0 }
