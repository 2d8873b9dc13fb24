package com.zennovex.zennovex.activities.booking

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.fragments.booking.SelectBookingProductFragment
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BookingActivitiesTest {

    @Test
    fun aConfirmedBookingIsAddedListedAndOpened() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val bookingService: BookingService = app.injected(SelectBookingProductFragment(), "bookingService")
        val vehicleService: VehicleService = app.injected(SelectBookingVehicleFragment(), "vehicleService")
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        val slot = bookingService.listBookingSlots(1, 301).await().first().timeslots.first()
        bookingService.bookingViewModel.run {
            // The view model lives on the service, so it is cleared before the fields are set. It
            // is then advanced four stages before the confirmation screen reads it.
            clear()
            vehicle = vehicleService.get(801).await()
            bookingProduct = bookingService.listBookingProducts(1, 801).await().first()
            bookingServiceTime = slot
            bookingPickupTime = slot.end
            bookingAdditionalInfo = "Inside too"
            repeat(4) { nextStage() }
        }
        val intent = Intent(app, BookingConfirmationActivity::class.java).putExtra(BookingActivity.EXTRA_IN_SITE, Json.stringify(siteService.get(1).await()))
        val confirmation = Robolectric.buildActivity(BookingConfirmationActivity::class.java, intent).setup().get()

        confirmation.findViewById<View>(R.id.confirm_button).performClick()
        // Confirming finishes the screen only after its work completes, so the test polls before
        // reading the started intent.
        waitUntil { confirmation.isFinishing }
        assertEquals(SiteListActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component?.className)

        val list = Robolectric.buildActivity(BookingListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)
        waitUntil { rows.adapter!!.itemCount == 1 }
        // RecyclerView creates view holders only during layout, so without this
        // findViewHolderForAdapterPosition would return null.
        laidOut(rows)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.vehicle).text.contains("EL12345"))

        row.performClick()
        val details = shadowOf(list).nextStartedActivity
        assertEquals(BookingDetailsActivity::class.java.name, details.component?.className)
        // The intent the row started is reused, so the details screen gets whatever extras the
        // list put in it.
        val detailsActivity = Robolectric.buildActivity(BookingDetailsActivity::class.java, details).setup().get()
        val notes = detailsActivity.findViewById<TextView>(R.id.service_notes)
        waitUntil { notes.text.contains("Inside too") }
    }
}
