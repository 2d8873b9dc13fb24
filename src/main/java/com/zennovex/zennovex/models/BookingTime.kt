package com.zennovex.zennovex.models

/**
 * One bookable time. start and end are date-time strings as the backend sends them; end may be
 * blank.
 */
data class BookingTime(
    val start: String,
    val end: String,
    val resourceNumber: String
)
