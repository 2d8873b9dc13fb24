/*
 * Formats dates with the device's default locale and shifts them by calendar days or months; each
 * shift works on a fresh Calendar copy, so the receiver is left unchanged.
 */
package com.zennovex.zennovex.extensions.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Date.formatSimple(): String {
    return SimpleDateFormat.getDateInstance().format(this)
}

fun Date.formatSimpleWithTime(): String {
    return SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM,SimpleDateFormat.SHORT).format(this)
}

fun Date.addDays(days: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.DATE, days)
    return c.time
}

/**
 * Calendar clamps the day of month, so 31 January plus one month gives the last day of February.
 */
fun Date.addMonths(months: Int): Date {
    val c = Calendar.getInstance()
    c.time = this
    c.add(Calendar.MONTH, months)
    return c.time
}
