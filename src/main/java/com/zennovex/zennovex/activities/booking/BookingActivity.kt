/*
 * Runs a multi-step booking flow in which each step is a new instance of this same activity
 * stacked on the previous one. The BookingViewModel held by BookingService keeps the current stage
 * and the choices made so far, so every instance in the stack reads and changes the same state.
 * onCreate shows the fragment for the current stage and wires its observables to store the user's
 * pick and move on. navigateToNextView advances the stage, then starts either another
 * BookingActivity or BookingConfirmationActivity for a result. Back, up and close step the stage
 * back before finishing, and close or confirm results are passed down the stack through
 * onActivityResult so each earlier instance finishes too.
 */
package com.zennovex.zennovex.activities.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.fragments.booking.SelectBaseFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingAdditionalInfoFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingProductFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingTimeslotFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.view_models.booking.BookingStage
import com.zennovex.zennovex.view_models.booking.BookingViewModel
import javax.inject.Inject

class BookingActivity : BaseActivity() {

    @Inject
    protected lateinit var bookingService: BookingService

    /**
     * Used for every next-stage launch and checked again in onActivityResult.
     */
    private val REQUEST_CODE_BOOKING_STAGE = 1

    /**
     * Required on launch and kept across recreation; each next stage receives the same site.
     */
    @IntentExtra(required = true, value = EXTRA_IN_SITE)
    @Persistent
    protected val site: Site = Site()

    private val doneButton: View by bindView(R.id.button_done)
    private val subtitle by bindView<TextView>(R.id.subtitle)

    /**
     * The activity does not own this view model: all stacked instances share it through the
     * service, so a stage change made here is what the next instance sees.
     */
    override val viewModel: BookingViewModel
        get() = bookingService.bookingViewModel

    override fun createView() {
        setContentView(R.layout.activity_booking_select_any)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening at VEHICLE means the flow is at its first step, so selections left in the shared
        // view model from an earlier run are cleared.
        if (viewModel.currentStage == BookingStage.VEHICLE) {
            viewModel.clear()
        }

        actionBarManager.title(viewModel.title)

        val fragment: SelectBaseFragment<*>? = when (viewModel.currentStage) {
            BookingStage.VEHICLE -> insertFragmentIfNotExists(R.id.selection_container, SelectBookingVehicleFragment::class)
            BookingStage.PRODUCT -> insertFragmentIfNotExists(R.id.selection_container, SelectBookingProductFragment::class)
            BookingStage.RESERVATION_TIME -> insertFragmentIfNotExists(R.id.selection_container, SelectBookingTimeslotFragment::class)
            // This stage needs the product, vehicle and timeslot set by the earlier stages; each
            // !! throws if one of them is still null.
            BookingStage.ADDITIONAL_DETAILS -> insertFragmentIfNotExists(R.id.selection_container, SelectBookingAdditionalInfoFragment::class, {
                it.serviceName = viewModel.bookingProduct!!.product.name ?: ""
                it.vehicleLicensePlate = viewModel.vehicle!!.licensePlate
                it.bookingTimeslot = viewModel.bookingServiceTime!!
            })
            else -> null
        }

        // The product and timeslot fragments need ids from the site and from earlier choices
        // before they can load anything.
        when (viewModel.currentStage) {
            BookingStage.PRODUCT -> {
                (fragment as SelectBookingProductFragment).siteId = site.id
                (fragment as SelectBookingProductFragment).vehicleId = viewModel.vehicle!!.id!!
            }
            BookingStage.RESERVATION_TIME -> {
                (fragment as SelectBookingTimeslotFragment).siteId = site.id
                (fragment as SelectBookingTimeslotFragment).bookingProductId = viewModel.bookingProduct!!.id
            }
            else -> Unit
        }

        // The stage must be one of the four handled above, or fragment is null here. The done
        // button's enabled state follows the fragment's validity only between resume and pause.
        fragment!!.isSelectionValidObs
                .lifeCycleResumePause(this)
                .subscribe { isValid -> doneButton.isEnabled = isValid!! }

        // Only true clicks pass. In the first three stages a single tap stores the chosen item in
        // the matching view model field and advances at once, so no done button is needed there.
        fragment.isItemClickedObs
                .filter { yes -> yes == true }
                .subscribe { yes ->

                    when (viewModel.currentStage) {
                        BookingStage.VEHICLE -> {
                            viewModel.vehicle = (fragment as SelectBookingVehicleFragment).getSelectedItem() as Vehicle
                            navigateToNextView()
                        }
                        BookingStage.PRODUCT -> {
                            viewModel.bookingProduct = (fragment as SelectBookingProductFragment).getSelectedItem() as BookableProduct
                            navigateToNextView()
                        }
                        BookingStage.RESERVATION_TIME -> {
                            viewModel.bookingServiceTime = (fragment as SelectBookingTimeslotFragment).getSelectedItem()
                            navigateToNextView()
                        }
                        else -> Unit
                    }
                }

        subtitle.text = viewModel.getSubtitle()
        // A null or blank subtitle gives false or null from the check, so the view is hidden.
        subtitle.visibility = if (subtitle.text?.isBlank() == false) View.VISIBLE else View.GONE

        // Only the additional-details stage is confirmed with the done button.
        doneButton.visibility = if (viewModel.currentStage == BookingStage.ADDITIONAL_DETAILS) View.VISIBLE else View.GONE
        doneButton.setOnClickListener {

            when (viewModel.currentStage) {
                BookingStage.ADDITIONAL_DETAILS -> {
                    // The pickup time and user text are copied into the view model before
                    // advancing, so later stages can read them.
                    val info = fragment.getSelectedItem() as SelectBookingAdditionalInfoFragment.AdditionalInfo
                    viewModel.bookingPickupTime = info.pickupTime
                    viewModel.bookingAdditionalInfo = info.userText
                }
                else -> Unit
            }

            navigateToNextView()
        }
    }

    private fun navigateToNextView() {

        // The stage is advanced first, so the when below branches on the new stage, not the one
        // just shown.
        viewModel.nextStage()

        when (viewModel.currentStage) {
            // Only this branch passes a copy of the site; the other branch passes the same object.
            BookingStage.CONFIRMATION -> startActivity(BookingConfirmationActivity::class) {
                forResult(REQUEST_CODE_BOOKING_STAGE)
                putObjectExtra(EXTRA_IN_SITE, site.copy())
            }
            else -> startActivity(BookingActivity::class) {
                forResult(REQUEST_CODE_BOOKING_STAGE)
                putObjectExtra(EXTRA_IN_SITE, site)
            }
        }
    }

    override fun onBackPressed() {
        // Stepping back makes the shared stage match the previous instance, which is still in the
        // stack.
        viewModel.prevStage()
        super.onBackPressed()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager
                .elevation(0)
                .menu(R.menu.close)
                .menuItemAction(android.R.id.home, {
                    viewModel.prevStage()
                    finish()
                })
                .menuItemAction(R.id.action_close, {
                    // Returning RESULT_OK with the closed flag makes the previous instance step
                    // back and finish as well, which unwinds the whole flow one screen at a time.
                    viewModel.prevStage()
                    finish(Activity.RESULT_OK) { putExtra(EXTRA_OUT_CLOSED, true) }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored, so a plain back from the next stage leaves this screen
        // open.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_BOOKING_STAGE -> {
                // Closed steps back and passes the flag down the stack; confirmed is passed down
                // without any stage change.
                if (data?.getBooleanExtra(EXTRA_OUT_CLOSED, false) ?: false) {
                    viewModel.prevStage()
                    finish(Activity.RESULT_OK) { putExtra(EXTRA_OUT_CLOSED, true) }
                } else if (data?.getBooleanExtra("confirmed", false) ?: false) {
                    finish(Activity.RESULT_OK) { putExtra("confirmed", true) }
                }
            }
        }
    }

    override fun makeRoomForActionBar() {
        // The root view is padded by the action bar height so content starts below the bar.
        findViewById<View>(R.id.root_view).addTopPadding(actionBarHeight())
    }

    companion object {
        /**
         * Key for the required site extra, also used when starting each next stage.
         */
        const val EXTRA_IN_SITE = "site"

        /**
         * Result flag that unwinds the stack when the user closes the flow.
         */
        const val EXTRA_OUT_CLOSED = "closed"
    }
}
