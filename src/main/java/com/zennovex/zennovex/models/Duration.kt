/*
 * Splits a millisecond count into day, hour, minute and second parts, then formats it with the
 * localized string for the largest nonzero unit.
 */
package com.zennovex.zennovex.models

import android.content.Context
import com.zennovex.zennovex.R

data class Duration(val totalMillis: Int) {

    /**
     * Each part is the remainder within its larger unit; for example, 90061000 ms gives 1 day, 1
     * hour, 1 minute and 1 second.
     */
    val seconds: Int
        get() = totalMillis / 1000 % 60

    val minutes: Int
        get() = totalMillis / (1000 * 60) % 60

    val hours: Int
        get() = totalMillis / (1000 * 60 * 60) % 24

    /**
     * Days are not wrapped, so they keep any count.
     */
    val days: Int
        get() = totalMillis / (1000 * 60 * 60 * 24)

    fun localizedDuration(context: Context): String {
        // Smaller parts are passed even when zero; totals under one second use the seconds branch.
        return if (days > 0) {
            context.getString(R.string.common_duration_days, days, hours, minutes, seconds)
        } else if (hours > 0) {
            context.getString(R.string.common_duration_hours, hours, minutes, seconds)
        } else if (minutes > 0) {
            context.getString(R.string.common_duration_minutes, minutes, seconds)
        } else {
            context.getString(R.string.common_duration_seconds, seconds)
        }
    }

}
