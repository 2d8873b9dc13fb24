package com.zennovex.zennovex.models

/**
 * The body of a new booking.
 */
data class BookingToAdd(
    val vehicleId: Int,
    val start: String,
    val pickup: String,
    val resourceNumber: String,
    val notes: String? = null
)
