package com.zennovex.zennovex.fragments.booking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.zennovex.zennovex.R
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.views.SuperTimePicker
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragments that lets the user pick a time in the order of hours and minutes, within a set
 * min-max range.
 */
class SelectBookingPickupTimeDialogFragment : AppCompatDialogFragment() {
    private val timePicker: SuperTimePicker by bindView(this, R.id.select_time)
    private val okButton: View by bindView(this, R.id.button_ok)
    private val cancelButton: View by bindView(this, R.id.button_cancel)

    private var customView: View? = null

    @Persistent private var timeChangeListener: TimeChangeCallback? = null
    @Persistent private var minHour: Int = 0
    @Persistent private var minMinute: Int = 0
    @Persistent private var maxHour: Int = 23
    /**
     * Without arguments the allowed range is 00:00 to 23:50.
     */
    @Persistent private var maxMinute: Int = 50
    /**
     * These copy minHour and minMinute at construction, so they start at 0. onCreate overwrites
     * them.
     */
    @Persistent private var initialHour: Int = minHour
    @Persistent private var initialMinute: Int = minMinute


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (customView == null) {
            customView = inflater.inflate(R.layout.fragment_dialog_booking_pickup_time, container)
        }
        return customView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, so each default only applies when there is no
        // arguments bundle. For example, a bundle lacking ARG_MAX_HOUR gives a max hour of 0.
        minHour = arguments?.getInt(ARG_MIN_HOUR) ?: minHour
        minMinute = arguments?.getInt(ARG_MIN_MINUTE) ?: minMinute
        maxHour = arguments?.getInt(ARG_MAX_HOUR) ?: maxHour
        maxMinute = arguments?.getInt(ARG_MAX_MINUTE) ?: maxMinute
        //initial time shown by the picker, the min time when there are no arguments
        initialHour = arguments?.getInt(ARG_CURRENT_HOUR) ?: minHour
        initialMinute = arguments?.getInt(ARG_CURRENT_MINUTE) ?: minMinute
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setup picker
        timePicker.setMinTime(minHour, minMinute)
        timePicker.setMaxTime(maxHour, maxMinute)
        // Applied after both bounds are set on the picker.
        timePicker.setCurrentTime(initialHour, initialMinute)

        //setup buttons
        okButton.setOnClickListener {
            //callback info
            timeChangeListener?.onTimeChanged(timePicker.currentVisibleHour?.toInt() ?: 0, timePicker.currentVisibleMinute?.toInt() ?: 0)
            //dismiss
            dialog?.cancel()
        }
        // Closing without OK never calls the listener.
        cancelButton.setOnClickListener {
            //dismiss
            dialog?.cancel()
        }
    }

    /**
     * Sets which [TimeChangeCallback] will receive callback whenever the user presses "OK".
     *
     * The new time picked by the user will be given to the callback.
     */
    fun setOnTimeChangeListener(listener: TimeChangeCallback) {
        timeChangeListener = listener
    }

    //receives the time picked by the user
    interface TimeChangeCallback {
        /**
         * The OK button always passes non-null values, 0 when the picker has no visible hour or
         * minute.
         */
        fun onTimeChanged(hour: Int?, minute: Int?)
    }

    companion object {
        /**
         * All arguments are read with getInt.
         */
        const val ARG_MIN_HOUR = "minHour"
        const val ARG_MIN_MINUTE = "minMinute"
        const val ARG_MAX_HOUR = "maxHour"
        const val ARG_MAX_MINUTE = "maxMinute"
        const val ARG_CURRENT_HOUR = "currentHour"
        const val ARG_CURRENT_MINUTE = "currentMinute"
    }
}
