/*
 * Shows the final review of a booking held in the shared booking view model and submits it. The
 * overridden getters feed the inherited details screen from the view model. The confirm button
 * builds a BookingToAdd and sends it through bookingService. On success it clears the view model
 * and reopens the site list with the stack cleared. Back, home and close each step the view model
 * back one stage before leaving, and close also returns EXTRA_OUT_CLOSED to the caller.
 */
package com.zennovex.zennovex.activities.booking

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.BookingToAdd
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog

class BookingConfirmationActivity: BookingDetailsActivity() {

	private val doneButton: View by bindView(R.id.confirm_button)
	override val viewModel
		get() = bookingService.bookingViewModel
	/**
	 * These `!!` getters throw if the view model reaches this screen without a product, service
	 * time or pickup time set, while vehicle and notes may be null.
	 */
	override val bookingProduct
		get() = viewModel.bookingProduct!!
	override val vehicle
		get() = viewModel.vehicle
	override val bookingSlot
		get() = viewModel.bookingServiceTime!!
	override val bookingPickupTime
		get() = viewModel.bookingPickupTime!!
	override val bookingNotes
		get() = viewModel.bookingAdditionalInfo

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		buttonContainer.setVisibility(View.VISIBLE)
		subtitle.setVisibility(View.GONE)

		detailHeader.setVisibility(View.VISIBLE)
		actionBarManager.title(viewModel.title)

		doneButton.setOnClickListener {
			// The button is disabled at once so repeated taps cannot submit the booking twice, and
			// it is enabled again only in the error branch.
			doneButton.setEnabled(false)

			// The service time supplies both the start and the resource number of the new booking.
			val bookingToAdd = BookingToAdd(viewModel.vehicle!!.id!!, viewModel.bookingServiceTime!!.start, viewModel.bookingPickupTime!!, viewModel.bookingServiceTime!!.resourceNumber, viewModel.bookingAdditionalInfo)

			bookingService.addBooking(site!!.id, viewModel.bookingProduct!!.id, bookingToAdd)
				.delayedLoadingDialog(this@BookingConfirmationActivity)
				.lifeCycleCreateDestroy(this@BookingConfirmationActivity)
				.subscribe ({
					// Clearing before navigating means the next booking starts from an empty view
					// model.
					viewModel.clear()
					startActivity(SiteListActivity::class) { clearStack() }
				}, {
					doneButton.setEnabled(true)
					val action = defaultErrorHandler(this@BookingConfirmationActivity, it)

					// A dialog appears only for errors the handler maps to ShowDialog, and a null
					// action shows nothing.
					if(action?.type == ErrorActionType.ShowDialog)
						displayErrorDialog(this@BookingConfirmationActivity, action)
				})

		}
	}

	override fun onBackPressed() {
		// prevStage runs before finishing so the view model's stage matches the screen shown after
		// returning.
		viewModel.prevStage()
		super.onBackPressed()
	}

	override fun onActionBarConfigure(abManager: ActionBarManager) {
		super.onActionBarConfigure(abManager)
		abManager
			.menu(R.menu.close)
			.menuItemAction(android.R.id.home) {
				viewModel.prevStage()
				finish()
			}
			.menuItemAction(R.id.action_close) {
				viewModel.prevStage()
				finish(Activity.RESULT_OK) { putExtra(BookingActivity.EXTRA_OUT_CLOSED, true) }
			}
	}

	companion object {
		const val EXTRA_OUT_CONFIRMED = "confirmed"
	}
}
