/*
 * Hosts VehicleListEnhancedFragment in a VehicleListActivity with a logged-in user's vehicles and
 * checks its rows, its selection state and the add row.
 */
package com.zennovex.zennovex.fragments.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.user.VehicleListActivity
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.fragments.booking.SelectBookingVehicleFragment
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class VehicleListFragmentsTest {

    /**
     * The pick-a-vehicle list of the add-coupon flow: rows with plate and plan, one picked by a
     * tap, and an add row for an admin.
     */
    @Test
    fun theEnhancedListPicksTheTappedVehicle() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        // The app's VehicleService is reached through a SelectBookingVehicleFragment used as an
        // injection target.
        val vehicleService: VehicleService = app.injected(SelectBookingVehicleFragment(), "vehicleService")
        val vehicles = vehicleService.list().await()
        val host = Robolectric.buildActivity(VehicleListActivity::class.java).setup().get()
        val fragment = VehicleListEnhancedFragment()
        // commitNow attaches the fragment synchronously, so requireView and the selection
        // observable can be used right away.
        host.supportFragmentManager.beginTransaction().replace(R.id.vehicle_list_fragment, fragment).commitNow()
        // No vehicle is selected before any items are set, so the selection counts as invalid.
        assertFalse(fragment.isVehicleSelectionValidObs().await())

        fragment.setItems(vehicles)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // The RecyclerView is laid out so view holders exist for findViewHolderForAdapterPosition.
        laidOut(rows)
        // There is one extra row after the vehicles, the add row, at position vehicles.size.
        assertEquals(vehicles.size + 1, rows.adapter!!.itemCount)
        // Position 1 is the second vehicle, so the row's index matches the index in vehicles.
        val second = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(host.getString(R.string.fragment_vehicle_list_item_licenseplate, vehicles[1].license),
                second.findViewById<TextView>(R.id.license_number).text.toString())

        // A tap on a row selects that vehicle and makes the selection valid.
        second.performClick()
        assertEquals(vehicles[1].id, fragment.selectedItem?.id)
        assertTrue(fragment.isVehicleSelectionValidObs().await())

        // The add row's button starts the add-vehicle flow.
        rows.findViewHolderForAdapterPosition(vehicles.size)!!.itemView.findViewById<View>(R.id.add_button).performClick()
        assertEquals(AddVehicleFlowActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
