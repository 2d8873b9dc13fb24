/*
 * Pairs an equipment state with optional metadata and a start-time string, and derives elapsed and
 * remaining milliseconds from the current clock.
 */
package com.zennovex.zennovex.models

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

data class EquipmentStateModel(
    val state: EquipmentState,
    val metadata: EquipmentStateMetadata?,
    val startTime: String?
) {
    companion object {
        private val START_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    }

    /**
     * Recomputed on every access. Each "Z" becomes "+00:00" before parsing, and unparseable or
     * missing text gives null.
     */
    private val parsedStartTime: Date? get() {
        val normalized = startTime?.replace("Z", "+00:00")
        return normalized?.let { runCatching { START_TIME_FORMAT.parse(it) }.getOrNull() }
    }

    /**
     * Prefers the parsed start time, then the synthetic one, else null. The result is negative
     * when the start lies in the future.
     */
    fun elapsedTimeMs(syntheticStartTime: Long? = null): Long? {
        val startTimeSnapshot = parsedStartTime?.time ?: syntheticStartTime ?: return null
        val nowMs = Date().time

        return nowMs - startTimeSnapshot
    }

    /**
     * Example: a 30-second duration started 10 s ago gives 30000 − 10000 = 20000. A future start
     * clamps elapsed to 0, an overrun clamps the result to 0, and a missing start, a missing
     * duration or a duration ≤ 0 gives null.
     */
    fun remainingTimeFromNowMs(syntheticStartTime: Long? = null): Long? {
        val startTimeSnapshot = parsedStartTime?.time ?: syntheticStartTime
        val durationMs = metadata?.durationSeconds?.let { (it * 1000).toLong() }

        return if (startTimeSnapshot != null && durationMs != null && durationMs > 0) {
            val nowMs = Date().time
            val elapsedTime = nowMs - startTimeSnapshot
            val elapsedTimeClamped = max(0L, elapsedTime)
            val remainingTime = durationMs - elapsedTimeClamped

            max(0L, remainingTime)
        } else {
            null
        }
    }
}
