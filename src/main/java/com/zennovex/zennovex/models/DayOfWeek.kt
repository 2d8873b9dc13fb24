/*
 * Weekdays in Monday-first order, each mapped to its Calendar constant; ordinal 0 is Monday,
 * whereas in Calendar SUNDAY is 1.
 */
package com.zennovex.zennovex.models

import java.util.Calendar

/**
 * calendarDay is the matching java.util.Calendar day constant.
 */
enum class DayOfWeek(val calendarDay: Int) {
    Monday(Calendar.MONDAY),
    Tuesday(Calendar.TUESDAY),
    Wednesday(Calendar.WEDNESDAY),
    Thursday(Calendar.THURSDAY),
    Friday(Calendar.FRIDAY),
    Saturday(Calendar.SATURDAY),
    Sunday(Calendar.SUNDAY)
}
