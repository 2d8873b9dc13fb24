package com.zennovex.zennovex.fragments.booking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CalendarView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.bindView
import java.util.Calendar
import java.util.TimeZone

/**
 * Dialog for picking a pickup day. Days before the one given in ARG_MIN_DATE cannot be confirmed.
 */
class SelectBookingPickupDayDialogFragment : AppCompatDialogFragment() {
    private val dayPicker: CalendarView by bindView(this, R.id.select_day)
    private val okButton: View by bindView(this, R.id.button_ok)
    private val cancelButton: View by bindView(this, R.id.button_cancel)
    private val guideText: TextView by bindView(this, R.id.guide_text)

    private var customView: View? = null

    @Persistent private var dayChangeListener: DayChangeCallback? = null
    @Persistent private var minDate: Date = Date(0,0,0)
    /**
     * Months are zero-based, as from Calendar.MONTH and CalendarView. A day before minDate is not
     * stored and disables OK, so the last accepted day is kept. Year, then month, then day are
     * compared.
     */
    @Persistent private var selectedDate: Date = Date(0,0,0)
        set(value) {
            //check if this is a valid range
            if (minDate.year > value.year
                    || (minDate.year == value.year && minDate.month > value.month)
                    || (minDate.year == value.year && minDate.month == value.month && minDate.day > value.day)) {
                okButton.isEnabled = false
            } else {
                okButton.isEnabled = true
                field = value
            }
        }


    /**
     * Timestamp of the day the picker starts on. Falls back to the timestamp of the [minDate]
     * when no current date is given.
     */
    @Persistent private var currentDateMillis = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated once per instance and reused on later onCreateView calls.
        if (customView == null) {
            customView = inflater.inflate(R.layout.fragment_dialog_booking_pickup_day, container)
        }
        return customView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong yields 0 for a missing key, so this fallback only applies when there is
        // no arguments bundle at all.
        val minDateMillis = arguments?.getLong(ARG_MIN_DATE) ?: 0L
        minDate = minDateMillis.let {
            // minDate is read in the device's default time zone.
            Calendar.getInstance().apply { setTimeInMillis(it) }.run { Date(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE)) }
        }
        // A bundle that lacks ARG_CURRENT_DATE gives 0 here, not minDateMillis.
        currentDateMillis = arguments?.getLong(ARG_CURRENT_DATE) ?: minDateMillis
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setup text top
        val selectedCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = currentDateMillis }
        // The hint formats currentDateMillis in UTC, while minDate uses the default zone.
        guideText.text = getString(R.string.activity_booking_set_details_pickup_date_dialog_hint, DateTimeConverter().fromDateToLocalizedPrettyDate(selectedCal.time))

        //setup day picker
        dayPicker.date = currentDateMillis
        // The day the picker starts on is the one OK confirms until another day is tapped.
        selectedDate = Calendar.getInstance().apply { timeInMillis = currentDateMillis }.run { Date(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DATE)) }
        dayPicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            selectedDate = Date(year, month, dayOfMonth)
        }

        //setup buttons
        okButton.setOnClickListener {
            //callback info
            dayChangeListener?.onDayChanged(selectedDate)
            //dismiss
            dialog?.cancel()
        }
        cancelButton.setOnClickListener {
            //dismiss
            dialog?.cancel()
        }
    }

    /**
     * Sets which [DayChangeCallback] will receive callback whenever the user presses "OK".
     *
     * The new day picked by the user will be given to the callback.
     */
    fun setOnDayChangeListener(listener: DayChangeCallback) {
        dayChangeListener = listener
    }

    //a picked day as year, month and day of month
    data class Date(val year: Int, val month: Int, val day: Int)

    //receives the day picked by the user
    interface DayChangeCallback {
        fun onDayChanged(date: Date)
    }

    companion object {
        /**
         * Both arguments are epoch milliseconds stored as Longs.
         */
        const val ARG_MIN_DATE = "minDate"
        const val ARG_CURRENT_DATE = "currentDate"
    }
}
