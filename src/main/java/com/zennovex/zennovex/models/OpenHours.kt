/*
 * Describes an opening span from a start day and hour to an end day and hour.
 */
package com.zennovex.zennovex.models

data class OpenHours(
    val fromDay: DayOfWeek,
    val fromHour: String,
    val toDay: DayOfWeek,
    val toHour: String
)
