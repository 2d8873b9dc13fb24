package com.zennovex.zennovex.models

/**
 * The booking times of one day, with the day as it is shown.
 */
data class BookingTimeslot(
    val dateToShow: String,
    val timeslots: List<BookingTime>
)
