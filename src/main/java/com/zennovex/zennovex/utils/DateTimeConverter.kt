/*
 * Converts between Date values, fixed-pattern date and time strings, Calendar values and
 * locale-dependent display text. Each method builds a new SimpleDateFormat (or a style-based
 * DateFormat) from a pattern in the companion, sets the caller's time zone (UTC by default), then
 * formats or parses once. No formatter is kept between calls, so calls share no mutable state and
 * can run in any order.
 */
package com.zennovex.zennovex.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Suppress("MagicNumber", "MemberVisibilityCanBePrivate", "unused")
class DateTimeConverter {
    /**
     * The patterns live in the companion so they can be read without an instance; the converter
     * methods read them directly by name.
     */
    companion object Format {
        val shortWeekdayFormatPattern = "EEE"
        val fullWeekdayFormatPattern = "EEEE"
        val dayOfMonthFormatPattern = "d"
        val monthFormatPattern = "MMM"
        val dateFormatPattern = "yyyy-MM-dd"
        val shortDateFormatPattern = "d.M"
        /**
         * The offset is quoted literal text, so it is written as shown whatever timeZone is used,
         * and parsing needs that exact suffix. Only the UTC default makes the suffix match the
         * field values.
         */
        val isoZeroDateTimeFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'+00:00'"
        val isoUTCDateTimeFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * These two are DateFormat style constants, not pattern strings, and are only passed to
         * getDateInstance and getTimeInstance.
         */
        val dayFormatPattern = DateFormat.MEDIUM
        val timeFormatPattern = DateFormat.SHORT

        /**
         * Every occurrence is removed. For example, "14:00" becomes "14", "9.00" becomes "9" and
         * "10:00:00" becomes "10".
         */
        fun removeZeroMinutesFromTime(time: String): String {
            return time.replace(":00", "").replace(".00", "")
        }
    }

    fun fromDateToZeroDateTimeString(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        val formatter = SimpleDateFormat(isoZeroDateTimeFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    /**
     * The input must carry the literal Z suffix. Parsing throws ParseException when the start of
     * the string does not match the pattern.
     */
    @Throws(ParseException::class)
    fun fromUTCDateTimeStringToDate(dateTimeString: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
        val formatter = SimpleDateFormat(isoUTCDateTimeFormatPattern)
        formatter.timeZone = timeZone
        return formatter.parse(dateTimeString)!!
    }

    fun fromZeroDateTimeStringToDate(dateTimeString: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
        val formatter = SimpleDateFormat(isoZeroDateTimeFormatPattern)
        formatter.timeZone = timeZone
        return formatter.parse(dateTimeString)!!
    }

    fun from24HourTimeStringToCalendar(timeString: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Calendar {
        // The calendar starts at the current instant, so only hour and minute are replaced. The
        // date, seconds and milliseconds still come from now, for example "08:30" gives today at
        // 08:30.
        val calendar = Calendar.getInstance(timeZone)

        val dateParts = timeString.split(":")
        // An input without a colon fails on dateParts[1] with IndexOutOfBoundsException. A
        // non-numeric part throws NumberFormatException.
        calendar.set(Calendar.HOUR_OF_DAY, dateParts[0].toInt())
        calendar.set(Calendar.MINUTE, dateParts[1].toInt())

        return calendar!!
    }

    fun fromDateToTime(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // This uses the SHORT time style of the default locale, so the output form depends on the
        // device.
        val formatter = SimpleDateFormat.getTimeInstance(timeFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateStringToDate(dateString: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date {
        // Date-only input is parsed as midnight in timeZone.
        val formatter = SimpleDateFormat(dateFormatPattern)
        formatter.timeZone = timeZone
        return formatter.parse(dateString)!!
    }

    fun fromDateStringToLocalizedPrettyDateWithDayOfWeek(dateString: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // The date string is parsed as midnight in timeZone, so the formatted output keeps the
        // same calendar date.
        val date = fromDateStringToDate(dateString, timeZone)
        // The result is the full weekday name, a space, then the MEDIUM-style date. Both parts use
        // the same zone, so they describe the same day.
        return "${fromDateToPrettyDayOfWeek(date, timeZone)} ${fromDateToLocalizedPrettyDate(date, timeZone)}"
    }

    fun fromDateToDayOfMonth(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // The day is not zero-padded, so the fifth gives "5".
        val formatter = SimpleDateFormat(dayOfMonthFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateToMonth(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        val formatter = SimpleDateFormat(monthFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateToShortDateString(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // Day and month are not zero-padded and are joined by a dot, so day 5 of month 3 gives
        // "5.3".
        val formatter = SimpleDateFormat(shortDateFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateToPrettyShortDayOfWeek(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        val formatter = SimpleDateFormat(shortWeekdayFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateToPrettyDayOfWeek(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        val formatter = SimpleDateFormat(fullWeekdayFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }

    fun fromDateToLocalizedPrettyDate(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        val formatter = SimpleDateFormat.getDateInstance(dayFormatPattern)
        formatter.timeZone = timeZone
        return formatter.format(date)
    }
}
