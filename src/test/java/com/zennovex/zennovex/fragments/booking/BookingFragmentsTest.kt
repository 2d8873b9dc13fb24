/*
 * Exercises the timeslot and additional-info stages of BookingActivity by filling the shared
 * booking view model directly and then building the activity, without clicking through earlier
 * stages. Each test starts from a reset backend with the user logged in. bookingStage sets the
 * vehicle and the given choices, then advances the stage count, and the activity shows that
 * stage's fragment in selection_container. Dialogs are found by fragment tag, and the main looper
 * is idled after each click so that pending fragment transactions have run before the dialog is
 * looked up.
 */
package com.zennovex.zennovex.fragments.booking

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.booking.BookingActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.views.NamedSelectView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The booking stages for the stand-in's bookable hand wash (301) at site 1, for vehicle 801.
 */
@RunWith(AppTestRunner::class)
class BookingFragmentsTest {

    private lateinit var app: ZennovexApplicationBase
    private lateinit var bookingService: BookingService

    @Before
    fun login() {
        BackendStandIn.startAndReset()
        app = startApp()
        app.loggedIn("ola@example.com")
        // A new SelectBookingProductFragment, never shown, serves only as the object whose
        // bookingService field is read.
        bookingService = app.injected(SelectBookingProductFragment(), "bookingService")
    }

    @Test
    fun timeslotsAreShownOneDayAtATime() {
        // The slots are fetched independently to get the expected days and their order.
        val days = bookingService.listBookingSlots(1, 301).await()
        // Two stages past the vehicle stage is the timeslot stage, which needs only the product.
        val activity = bookingStage(2) { bookingProduct = BookableProduct(301, 1) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.selection_container) as SelectBookingTimeslotFragment
        val dayPicker = activity.findViewById<NamedSelectView>(R.id.select_filter).select
        // daysObs fills after the slots load, so the comparison waits for it to be non-empty.
        waitUntil { fragment.daysObs.await().isNotEmpty() }

        assertEquals(days.map { it.dateToShow }, fragment.daysObs.await())
        // Picking the second day must replace the list with that day's timeslots. This requires
        // the backend to offer at least two days.
        dayPicker.setSelectedIndex(1)

        assertEquals(days[1].dateToShow, dayPicker.value.text.toString())
        assertEquals(days[1].timeslots, fragment.adapter.items)
        // This guards against both lists being empty, which would make the equality above pass
        // trivially.
        assertTrue(fragment.adapter.items.isNotEmpty())
    }

    @Test
    fun pickupIsOfferedFromTheEndOfTheSlotToTheEndOfThatDayThenFromMidnightOnLaterDays() {
        val slot = bookingService.listBookingSlots(1, 301).await().first().timeslots.first()
        // Stage 3 is additional info, which needs both the product and the chosen timeslot.
        val activity = bookingStage(3) {
            bookingProduct = bookingService.listBookingProducts(1, 801).await().first()
            bookingServiceTime = slot
        }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.selection_container) as SelectBookingAdditionalInfoFragment
        // The slot end is converted to a local Calendar so its hour and minute can be compared
        // with the dialog bounds.
        val slotEnd = Calendar.getInstance().apply { time = DateTimeConverter().fromZeroDateTimeStringToDate(slot.end) }

        // Confirming the day dialog untouched keeps the day.
        activity.findViewById<View>(R.id.pickup_day).performClick()
        idle()
        dialog(activity, "pickup_day").view!!.findViewById<View>(R.id.button_ok).performClick()
        idle()
        // With no change made, the pickup equals the slot end exactly, round-tripped through the
        // same converter format.
        assertEquals(DateTimeConverter().fromDateToZeroDateTimeString(slotEnd.time), fragment.getSelectedItem().pickupTime)

        // On the slot's own day the earliest pickup is the slot's end time and the latest is
        // 23:50.
        assertEquals(listOf(slotEnd.get(Calendar.HOUR_OF_DAY), slotEnd.get(Calendar.MINUTE), 23, 50), timeBounds(activity))

        // clone leaves slotEnd unchanged, and add rolls over the ends of months and years.
        val nextDay = (slotEnd.clone() as Calendar).apply { add(Calendar.DATE, 1) }
        fragment.onDayChanged(SelectBookingPickupDayDialogFragment.Date(nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DATE)))
        // Any later day offers the full range from 00:00.
        assertEquals(listOf(0, 0, 23, 50), timeBounds(activity))

        // A day in January of the next year keeps that year.
        val year = slotEnd.get(Calendar.YEAR) + 1
        // Months are zero-based as in Calendar, so this is 2 January of the following year. The
        // stored pickup must keep that year.
        fragment.onDayChanged(SelectBookingPickupDayDialogFragment.Date(year, Calendar.JANUARY, 2))
        val pickup = Calendar.getInstance().apply { time = DateTimeConverter().fromZeroDateTimeStringToDate(fragment.getSelectedItem().pickupTime) }
        assertEquals(listOf(year, Calendar.JANUARY, 2), listOf(pickup.get(Calendar.YEAR), pickup.get(Calendar.MONTH), pickup.get(Calendar.DATE)))
    }

    @Test
    fun onATwelveHourClockThePickupTimeDialogKeepsTheCurrentPickupTime() {
        // The system clock setting is switched to 12-hour before the screen is built, so the time
        // dialog opens in that mode.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        val slot = bookingService.listBookingSlots(1, 301).await().first().timeslots.first()
        val activity = bookingStage(3) {
            bookingProduct = bookingService.listBookingProducts(1, 801).await().first()
            bookingServiceTime = slot
        }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.selection_container) as SelectBookingAdditionalInfoFragment
        // The pickup is captured before the dialog opens, to compare with the value after
        // confirming it untouched.
        val pickup = fragment.getSelectedItem().pickupTime

        activity.findViewById<View>(R.id.pickup_time).performClick()
        idle()
        dialog(activity, "pickup_time").view!!.findViewById<View>(R.id.button_ok).performClick()
        idle()

        // Confirming without a change must leave the time identical, including which half of the
        // day it falls in.
        assertEquals(pickup, fragment.getSelectedItem().pickupTime)
    }

    /**
     * The earliest and latest pickup hour and minute the time dialog offers.
     */
    private fun timeBounds(activity: BookingActivity): List<Int> {
        // Opens the time dialog and reads its bounds from the arguments bundle. It is then
        // dismissed and the looper idled so the next call opens a fresh dialog under the same tag.
        activity.findViewById<View>(R.id.pickup_time).performClick()
        idle()
        val args = dialog(activity, "pickup_time").requireArguments()
        (activity.supportFragmentManager.findFragmentByTag("pickup_time") as SelectBookingPickupTimeDialogFragment).dismiss()
        idle()
        // The bounds are returned in a fixed order: minimum hour, minimum minute, maximum hour,
        // maximum minute. getInt gives 0 for a missing key.
        return listOf("minHour", "minMinute", "maxHour", "maxMinute").map { args.getInt(it) }
    }

    /**
     * !! fails the test when no fragment has that tag, for example if the looper was not idled
     * after the click.
     */
    private fun dialog(activity: BookingActivity, tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!

    /**
     * The booking screen at the given stage (counted from the vehicle stage), with vehicle 801 and
     * what the earlier stages chose.
     */
    private fun bookingStage(stagesDone: Int, choices: com.zennovex.zennovex.view_models.booking.BookingViewModel.() -> Unit): BookingActivity {
        val vehicleService: VehicleService = app.injected(SelectBookingVehicleFragment(), "vehicleService")
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        // The booking view model held by bookingService is what the activity shows, so this stage
        // setup is prepared on the service before the screen is built.
        bookingService.bookingViewModel.run {
            // clear drops any choices left from earlier use before vehicle 801 and the given
            // choices are set.
            clear()
            vehicle = vehicleService.get(801).await()
            choices()
            // nextStage is called once per completed stage, after the choices are set, so each
            // stage is passed only once its data is in place.
            repeat(stagesDone) { nextStage() }
        }
        // Site 1 is passed as JSON in the extra the booking screen reads.
        val intent = Intent(app, BookingActivity::class.java).putExtra(BookingActivity.EXTRA_IN_SITE, Json.stringify(siteService.get(1).await()))
        return Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
    }

    /**
     * Runs all work posted to the main looper, which includes dialog fragment transactions and
     * click results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
