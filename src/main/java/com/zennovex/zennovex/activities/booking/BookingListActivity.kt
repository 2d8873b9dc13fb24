/*
 * Lists the user's bookings in a SelectUserBookingFragment and opens the details screen for the
 * tapped one. The subtitle and done button from the shared selection layout are hidden, because
 * choosing an item navigates straight away.
 */
package com.zennovex.zennovex.activities.booking

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.fragments.booking.SelectUserBookingFragment
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import javax.inject.Inject

class BookingListActivity : BaseActivity() {

	@Inject protected lateinit var bookingService: BookingService

	private val doneButton: View by bindView(R.id.button_done)
	private val subtitle: TextView by bindView(R.id.subtitle)

	override fun createView() {
		setContentView(R.layout.activity_booking_select_any)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		subtitle.setVisibility(View.GONE)
		doneButton.setVisibility(View.GONE)

		// The cast assumes the fragment found or inserted in selection_container is a
		// SelectUserBookingFragment.
		val fragment = insertFragmentIfNotExists(R.id.selection_container, SelectUserBookingFragment::class) as SelectUserBookingFragment

		// Only true emissions lead to navigation, and the selected booking is copied before it is
		// passed under the "booking" key.
		fragment.isItemClickedObs.filter { it == true }.subscribe {
			val booking = fragment.getSelectedItem() as Booking
			startActivity(BookingDetailsActivity::class) {
				putObjectExtra("booking", booking.copy())
			}
		}
	}

	override fun onActionBarConfigure(abManager: ActionBarManager) {
		super.onActionBarConfigure(abManager)
		abManager.elevation(0).title(R.string.activity_booking_list_title)
	}
}
