/*
 * Collects the pickup time and an optional note for a booked service. The pickup defaults to the
 * end of the booked slot. A day dialog and a time dialog report back through the onDayChanged and
 * onTimeChanged callbacks. Those callbacks move selectedTime, and setTimeFrame recomputes the
 * hours allowed on the chosen day. getSelectedItem packs selectedTime as a zero date-time string,
 * together with the note or null.
 */
package com.zennovex.zennovex.fragments.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.DateTimeConverter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SelectBookingAdditionalInfoFragment : SelectBaseFragment<SelectBookingAdditionalInfoFragment.AdditionalInfo>(), SelectBookingPickupTimeDialogFragment.TimeChangeCallback, SelectBookingPickupDayDialogFragment.DayChangeCallback {
    /**
     * pickupTime comes from fromDateToZeroDateTimeString; userText is null when the note field is
     * blank.
     */
    data class AdditionalInfo(val pickupTime: String, val userText: String?)

    @Persistent
    lateinit var bookingTimeslot: BookingTime

    @Persistent
    lateinit var serviceName: String

    @Persistent
    lateinit var vehicleLicensePlate: String

    @Persistent
    private var initialized = false

    /**
     * The earliest allowed pickup, which is the end of the booked slot; day selection and clamping
     * are measured against it.
     */
    @Persistent
    private val initialTime = Calendar.getInstance()

    @Persistent
    private val selectedTime = Calendar.getInstance()

    /**
     * Holds the earliest and latest selectable time on the selected day. Both stay null until
     * setupPickupInfo runs, and the !! calls in updatePickupInfo and showSelectTimeDialog depend
     * on that.
     */
    @Persistent
    private val currentTimeFrame = PickupSlotTimeFrame()

    private val serviceAndVehicle: TextView by bindView(R.id.service_name_and_vehicle)
    private val serviceTime: TextView by bindView(R.id.service_time)

    private val pickupTime: TextView by bindView(R.id.pickup_time)
    private val pickupDay: TextView by bindView(R.id.pickup_day)
    private val info: TextView by bindView(R.id.additional_info)


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_set_booking_additional_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialized = true
        setupPickupInfo()
        setupServiceInfo()
    }

    private fun setupServiceInfo() {
        serviceAndVehicle.text = getString(R.string.activity_booking_set_details_service_and_vehicle_format, serviceName, vehicleLicensePlate)
        val converter = DateTimeConverter()
        val tz = TimeZone.getDefault()
        val start = converter.fromZeroDateTimeStringToDate(bookingTimeslot.start)
        val end = converter.fromZeroDateTimeStringToDate(bookingTimeslot.end)
        // Shows the slot start as weekday, date and time, then the end time, all in the device's
        // default zone.
        serviceTime.text = converter.fromDateToPrettyDayOfWeek(start, tz) + " " + converter.fromDateToLocalizedPrettyDate(start, tz) + " " +
            converter.fromDateToTime(start, tz) + " - " + converter.fromDateToTime(end, tz)
    }

    /**
     * Starts the pickup at the slot end and allows times up to 23:50 that day. For a slot ending
     * at 14:30, the frame is 14:30–23:50, and initialTime and selectedTime are both set to 14:30.
     * This runs from onViewCreated and again from fetchContent on each resume, so any earlier
     * choice is reset each time.
     */
    private fun setupPickupInfo() {
        val converter = DateTimeConverter()
        val start = converter.fromZeroDateTimeStringToDate(bookingTimeslot.end)
        val start2 = Calendar.getInstance()
        val end2 = Calendar.getInstance()
        start2.timeInMillis = start.time
        end2.timeInMillis = start.time
        // Only the hour and minute are changed, so seconds and milliseconds stay as they were at
        // the slot end.
        end2.set(Calendar.HOUR_OF_DAY, 23)
        end2.set(Calendar.MINUTE, 50)

        currentTimeFrame.start = start2
        currentTimeFrame.end = end2
        initialTime.timeInMillis = start2.timeInMillis
        selectedTime.timeInMillis = start2.timeInMillis
        pickupDay.setOnClickListener { showSelectDayDialog() }
        pickupTime.setOnClickListener { showSelectTimeDialog() }
        updatePickupInfo(currentTimeFrame.start!!.time)
    }

    override fun fetchContent() {
        setupPickupInfo()
        // A default pickup always exists, so the setter marks the selection valid as soon as
        // content is loaded.
        selectedId = 1
    }

    override fun getSelectedItem(): AdditionalInfo {
        val pickupTimeString = DateTimeConverter().fromDateToZeroDateTimeString(selectedTime.time)
        val additionalInfoString = if (info.text.isNullOrBlank()) null else info.text.toString()
        return AdditionalInfo(pickupTimeString, additionalInfoString)
    }

    private fun showSelectDayDialog() {
        val dialogFragment = SelectBookingPickupDayDialogFragment()
        val args = Bundle()
        // The day dialog receives the slot-end time as minDate and the current pick as
        // currentDate, both in epoch milliseconds.
        args.putLong("minDate", initialTime.timeInMillis)
        args.putLong("currentDate", selectedTime.timeInMillis)
        dialogFragment.arguments = args
        dialogFragment.setOnDayChangeListener(this)
        dialogFragment.show(baseActivity.supportFragmentManager, "pickup_day")
    }

    override fun onDayChanged(newDate: SelectBookingPickupDayDialogFragment.Date) {
        // Year, month and day are copied below.
        val oldMonth = selectedTime.get(Calendar.MONTH)
        val oldDay = selectedTime.get(Calendar.DAY_OF_MONTH)
        selectedTime.set(Calendar.YEAR, newDate.year)
        selectedTime.set(Calendar.MONTH, newDate.month)
        selectedTime.set(Calendar.DAY_OF_MONTH, newDate.day)

        // The frame is rebuilt only when the month or day differs. A change of year alone keeps
        // the previous frame.
        if (newDate.month != oldMonth || newDate.day != oldDay) {
            setTimeFrame(newDate.month, newDate.day)
        }
        updatePickupInfo(selectedTime.time)
    }

    /**
     * isInitial compares only the month and day with initialTime. If 5 June has initialTime 14:30,
     * choosing 5 June gives a frame of 14:30–23:50, and a selectedTime of 09:00 is raised to
     * 14:30. Choosing 6 June gives 00:00–23:50.
     */
    private fun setTimeFrame(month: Int, day: Int) {
        // On the initial day the pickup can't be earlier than the initial time
        val isInitial = month == initialTime.get(Calendar.MONTH) && day == initialTime.get(Calendar.DAY_OF_MONTH)
        val minHour = if (isInitial) initialTime.get(Calendar.HOUR_OF_DAY) else 0
        val minMinute = if (isInitial) initialTime.get(Calendar.MINUTE) else 0
        // The comparison uses the full instant. Clamping copies initialTime's whole value, date
        // included, into selectedTime.
        if (isInitial && selectedTime < initialTime) {
            selectedTime.timeInMillis = initialTime.timeInMillis
        }
        currentTimeFrame.start = Calendar.getInstance().apply {
            timeInMillis = selectedTime.timeInMillis
            set(Calendar.HOUR_OF_DAY, minHour)
            set(Calendar.MINUTE, minMinute)
        }
        currentTimeFrame.end = Calendar.getInstance().apply {
            timeInMillis = selectedTime.timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 50)
        }
    }

    private fun showSelectTimeDialog() {
        val dialogFragment = SelectBookingPickupTimeDialogFragment()
        val args = Bundle()
        // The time dialog receives the frame's hour and minute bounds plus the current pick as
        // plain integers.
        args.putInt("minMinute", currentTimeFrame.start!!.get(Calendar.MINUTE))
        args.putInt("minHour", currentTimeFrame.start!!.get(Calendar.HOUR_OF_DAY))
        args.putInt("maxMinute", currentTimeFrame.end!!.get(Calendar.MINUTE))
        args.putInt("maxHour", currentTimeFrame.end!!.get(Calendar.HOUR_OF_DAY))
        args.putInt("currentMinute", selectedTime.get(Calendar.MINUTE))
        args.putInt("currentHour", selectedTime.get(Calendar.HOUR_OF_DAY))
        dialogFragment.arguments = args
        dialogFragment.setOnTimeChangeListener(this)
        dialogFragment.show(baseActivity.supportFragmentManager, "pickup_time")
    }

    override fun onTimeChanged(newHour: Int?, newMinute: Int?) {
        // A null hour or minute becomes 0. The chosen time is not checked against currentTimeFrame
        // here; the bounds are only passed to the dialog.
        selectedTime.set(Calendar.HOUR_OF_DAY, newHour ?: 0)
        selectedTime.set(Calendar.MINUTE, newMinute ?: 0)
        updatePickupInfo(selectedTime.time)
    }

    /**
     * Shows the date and time in the device's default zone; selectedTime itself is not changed.
     */
    private fun updatePickupInfo(selectedDate: Date) {
        val converter = DateTimeConverter()
        val tz = TimeZone.getDefault()
        pickupDay.text = converter.fromDateToLocalizedPrettyDate(selectedDate, tz)
        pickupTime.text = converter.fromDateToTime(selectedDate, tz)
    }

    /**
     * Nothing to redraw here, because the pickup fields are kept current by updatePickupInfo.
     */
    override fun refreshSelection() {
    }

    /**
     * Calendar bounds of the selectable pickup window on one day; both are null until they are
     * first assigned.
     */
    private data class PickupSlotTimeFrame(var start: Calendar? = null, var end: Calendar? = null)
}
