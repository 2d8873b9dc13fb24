/*
 * Restricts a TimePicker to an hour window and a minute step by finding the platform's internal
 * hour and minute NumberPickers and replacing their displayed values with sliced lists. The
 * spinner values then become positions in those lists, so currentVisibleHour and
 * currentVisibleMinute map positions back to real times. The time-changed listener remembers the
 * previous hour to re-slice minutes when the hour moves onto or off a bound. It also swaps the AM
 * and PM hour lists when the half of the day changes. The hour lists stay full until setMinTime or
 * setMaxTime slices them, so the bounds should be set before setCurrentTime.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.NumberPicker
import android.widget.TimePicker
import java.text.DecimalFormat

class SuperTimePicker : TimePicker {

    /**
     * Index 0 holds 12, so an index equals the hour modulo 12.
     */
    private val available12Hours = mutableListOf("12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11")
    private val available24Hours = mutableListOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23")
    /**
     * Stays empty until the minuteResolution setter fills it.
     */
    private var availableMinutes = mutableListOf<String>()
    private var visibleMinutes = listOf<String>()
    private var visible12AMHours = available12Hours.toList()
    private var visible12PMHours = available12Hours.toList()
    private var visible24Hours = available24Hours.toList()
    private var minHour = 9
    private var maxHour = 20
    private var minMinute = 0
    private var maxMinute = 59
    /**
     * The value -100 means no hour has been recorded yet, so the first listener call always
     * re-slices the minutes.
     */
    private var previousHour: Int = -100
    private var visiblePreviousHour: Int = -100
    var minuteResolution: Int = 10
        private set(value) {
            // Worked example: with value 10, amount steps through 50, 40 … 0, and each is inserted
            // at the front, giving "00", "10" … "50"; a value of 7 throws because 60 % 7 != 0.
            if (60 % value != 0) throw IllegalArgumentException("minuteResolution value must go even to 60 (minutes)")
            availableMinutes = mutableListOf()
            var amount = 60
            while (amount != 0) {
                amount -= value
                availableMinutes.add(0, twoDigitFormatter.format(amount).toString())
            }
            setVisibleMinutes(minMinute, maxMinute)
            field = value
        }

    private fun initSuperTimePicker() {
        // The initializer of the property does not run its custom setter, so without this
        // assignment availableMinutes would stay empty.
        minuteResolution = 10
        this.setIs24HourView(DateFormat.is24HourFormat(context))
        setOnTimeChangedListener { picker, hour, _ ->
            val visibleHour = currentVisibleHour?.toInt() ?: 0
            if (previousHour >= 0) {
                if (previousHour != currentHour) {
                    // Both branches make the same call, so minutes are re-sliced whenever the hour
                    // moved and either the old or the new visible hour sits on minHour or maxHour.
                    if (
                            visiblePreviousHour != maxHour &&
                            (visiblePreviousHour == minHour || (visibleHour == maxHour || visibleHour == minHour))
                            ) {
                        setVisibleMinutes(minMinute, maxMinute)
                    } else if (visiblePreviousHour == maxHour) {
                        setVisibleMinutes(minMinute, maxMinute)
                    }
                }
            } else {
                setVisibleMinutes(minMinute, maxMinute)
            }

            visiblePreviousHour = visibleHour

            if (picker.is24HourView()) {
                previousHour = hour
            } else {
                val dHour = hour - previousHour
                // A jump of exactly 12 means only the AM/PM toggle changed; for example, position
                // 3 becoming 15 means AM switched to PM.
                val clockChanged = dHour == 12 || dHour == -12

                if (clockChanged) applyVisibleHours(hour)

                previousHour = hour

                if (clockChanged) {
                    // Applying visible hours will reset hour to zero (necessary as it seems),
                    // so set correct hour again back here.
                    currentHour = (if (hour < 12) visible12AMHours else visible12PMHours)[0].toInt()

                    if (currentHour != hour) {
                        if (dHour == -12 || visible12PMHours.size == 1) {
                            setVisibleMinutes(minMinute, maxMinute)
                        }
                    }

                    visiblePreviousHour = currentVisibleHour?.toInt() ?: 0
                    previousHour = currentHour
                }
            }
        }
    }

    constructor(context: Context): super(context) {
        initSuperTimePicker()
    }

    constructor(context: Context, attributes: AttributeSet?): super(context, attributes) {
        initSuperTimePicker()
    }

    constructor(context: Context, attributes: AttributeSet?, defStyleAttributes: Int): super(context, attributes, defStyleAttributes) {
        initSuperTimePicker()
    }


    private fun setMinHour(value: Int) {
        setVisibleHours(value, maxHour)
        minHour = value
    }

    private fun setMaxHour(value: Int) {
        setVisibleHours(minHour, value)
        maxHour = value
    }

    private fun setVisibleHours(minHour: Int, maxHour: Int) {
        if (minHour < 12) {
            // Worked example: with bounds 9 and 20, AM becomes "09".."11", PM becomes "12",
            // "01".."08" and the 24-hour list becomes "09".."20".
            visible12AMHours = available12Hours.slice(minHour..(if (maxHour <= 11) maxHour else 11))

            visible12PMHours = if (maxHour >= 12) {
                available12Hours.slice(0..(maxHour - 12))
            } else if (maxHour == 0) {
                available12Hours.toList()
            } else mutableListOf() // No PM hours
        } else {
            visible12AMHours = mutableListOf()
            visible12PMHours = available12Hours.slice((minHour - 12)..(maxHour - 12))
        }

        visible24Hours = available24Hours.slice(minHour..maxHour)
    }

    /**
     * currentHour is a spinner position, not a real hour. In PM it is offset past the AM entries:
     * with bounds 9..20, PM position 14 maps to index 3 + 2 = 5, which is "14".
     */
    val currentVisibleHour: String?
        get() {
            return if (is24HourView)
                visible24Hours.getOrNull(currentHour)
            else if (currentHour >= 12) { // PM
                visible24Hours.getOrNull(visible12AMHours.size + (currentHour - 12))
            } else { // AM
                visible24Hours.getOrNull(currentHour)
            }
        }

    private fun setMinMinute(value: Int) {
        setVisibleMinutes(value, null)
        minMinute = value
    }

    private fun setMaxMinute(value: Int) {
        setVisibleMinutes(null, value)
        maxMinute = value
    }

    /**
     * Minutes are trimmed only when the visible hour equals a bound, and the minimum check takes
     * precedence. For example, with a step of 10, a minimum of 15 at minHour gives index 2 ("20")
     * as the first entry.
     */
    private fun setVisibleMinutes(minMinute: Int?, maxMinute: Int?) {
        var minIndex = 0
        var maxIndex = availableMinutes.size - 1
        val visibleHour = currentVisibleHour?.toInt() ?: 0

        if (minMinute != null && visibleHour == minHour) {
            // Find from which index on the minimum value is equal or greater
            minIndex = availableMinutes.indexOfFirst { it.toInt() >= minMinute }
        } else if (maxMinute != null && visibleHour == maxHour) {
            // Find with which index on the maximum value is equal or less
            maxIndex = availableMinutes.indexOfLast { it.toInt() <= maxMinute }
        }

        // Only set the minutes if needed
        if (!(minIndex == 0 && maxIndex == visibleMinutes.size - 1 && maxIndex - minIndex == visibleMinutes.size - 1 && availableMinutes[maxIndex] == visibleMinutes.last())) {
            visibleMinutes = availableMinutes.slice(minIndex..maxIndex)
            applyVisibleMinutes()
        }
    }

    val currentVisibleMinute: String?
        get() {
            // currentMinute is likewise a position in visibleMinutes, not the minute itself.
            return visibleMinutes.getOrNull(currentMinute)
        }

    fun setMinTime(hour: Int, minute: Int) {
        // The hour is set first so that setMinMinute compares against the updated minHour.
        setMinHour(hour)
        setMinMinute(minute)
    }

    fun setMaxTime(hour: Int, minute: Int) {
        setMaxHour(hour)
        setMaxMinute(minute)
    }

    fun setCurrentTime(hour: Int, minute: Int) {
        // The hour goes first because changing it can re-slice the minutes, and the minute lookup
        // must use the list for the new hour.
        currentHour = hour
        currentMinute = minute
    }

    override fun setCurrentMinute(currentMinute: Int) {
        if (available12Hours == null) return // May happen when calling from parent's constructor as variable not yet initialised

        val min = visibleMinutes.toList()
        // Two-digit strings order like numbers, so the request rounds up to the next step. With a
        // step of 10, 23 becomes "30" at index 3, while 55 finds nothing and throws.
        val index = min.indexOfFirst { it >= twoDigitFormatter.format(currentMinute) }
        if (index < 0 || index >= min.size) throw IllegalArgumentException("given currentMinute $currentMinute can not be found from available values: $min")

        super.setCurrentMinute(index)
    }

    override fun setCurrentHour(currentHour: Int) {
        if (available12Hours == null) return // May happen when calling from parent's constructor as variable not yet initialised

        val hourDoubleDigit = currentHour.run {
            // In 12-hour mode, 15 becomes 3 and is looked up as "03".
            if (!is24HourView && this > 12) this - 12 else this
        }

        val hours = (
                if (is24HourView)
                    visible24Hours.toList()
                else {
                    if (currentHour < 12) visible12AMHours.toList()
                    else visible12PMHours.toList()
                }
                )

        val index = hours.indexOfFirst { it == twoDigitFormatter.format(hourDoubleDigit) }
        if (index < 0 || index >= hours.size) throw IllegalArgumentException("given currentHour $currentHour can not be found from available values: $hours")

        var correctedIndex = index
        // PM positions are offset by 12 so the base picker reads them as PM. For example, "03" at
        // index 3 of the list for bounds 9..20 becomes position 15.
        if (!is24HourView && currentHour >= 12) correctedIndex += 12

        // The list for the requested half is installed before the position is set, so the index
        // refers to the right entries.
        applyVisibleHours(currentHour)

        val visibleHour = currentVisibleHour?.toInt() ?: 0
        // This applies the same boundary rule as the listener, but compares against the requested
        // hour.
        if (visibleHour != currentHour) {
            if (
                    currentHour != maxHour &&
                    (currentHour == minHour || (visibleHour == maxHour || visibleHour == minHour))
                    ) {
                setVisibleMinutes(minMinute, maxMinute)
            } else if (currentHour == maxHour) {
                setVisibleMinutes(minMinute, maxMinute)
            }
        }

        super.setCurrentHour(correctedIndex)
        // In 12-hour mode the base picker turns positions 0 and 12 into 12, past the shortened list's
        // end, so the position goes to the hour spinner itself and the listener's record follows it.
        if (!is24HourView) {
            timeSpinner("hour").value = index
            previousHour = this.currentHour
            visiblePreviousHour = currentVisibleHour?.toInt() ?: 0
            setVisibleMinutes(minMinute, maxMinute)
        }
    }

    private fun applyVisibleMinutes() {
        applyVisibleTimeInSpinner("minute", visibleMinutes.toTypedArray())
    }

    private fun applyVisibleHours(visibleHour: Int) {
        if (is24HourView) applyVisibleTimeInSpinner("hour", visible24Hours.toTypedArray())
        else if (visibleHour < 12) applyVisibleTimeInSpinner("hour", visible12AMHours.toTypedArray())
        else applyVisibleTimeInSpinner("hour", visible12PMHours.toTypedArray())
    }

    /**
     * The internal spinners are found through their platform id names "hour" and "minute".
     */
    private fun timeSpinner(name: String): NumberPicker =
        findViewById(Resources.getSystem().getIdentifier(name, "id", "android"))

    private fun applyVisibleTimeInSpinner(name: String, timeList: Array<String>) {
        val timeSpinner = timeSpinner(name)
        // Blocking descendant focus keeps the spinner's text field from taking input, so only
        // listed values can be picked.
        timeSpinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        timeSpinner.setFormatter { twoDigitFormatter.format(it).toString() }
        // The old labels are cleared and the range is reset before the new labels are set last, so
        // the label array always matches minValue..maxValue when NumberPicker checks it.
        timeSpinner.value = 0
        timeSpinner.displayedValues = null
        timeSpinner.minValue = 0
        timeSpinner.maxValue = timeList.size - 1
        timeSpinner.displayedValues = timeList
        timeSpinner.setOnLongPressUpdateInterval(100)
    }


    companion object {
        /**
         * Pads to two digits, so 5 formats as "05" and matches the list entries.
         */
        private val twoDigitFormatter = DecimalFormat("00")
    }

}
