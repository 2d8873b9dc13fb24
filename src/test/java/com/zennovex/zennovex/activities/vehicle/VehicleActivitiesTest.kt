/*
 * Fills in the add-vehicle form field by field as a user would, then checks that pressing done
 * creates the vehicle on the backend and returns it in the activity result. The lists of makes and
 * models are filled asynchronously in the view model after the earlier choices, so each pick that
 * depends on them waits for its list first. The form's view model and the service behind it are
 * reached through their private fields.
 */
package com.zennovex.zennovex.activities.vehicle

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import com.zennovex.zennovex.views.NamedSelectView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class VehicleActivitiesTest {

    @Test
    fun aVehicleFilledInOnItsFormIsCreatedAndReturned() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val intent = Intent(app, AddVehicleFlowActivity::class.java).putExtra(AddVehicleFlowActivity.EXTRA_IN_JUST_ADD_VEHICLE, true)
        val activity = Robolectric.buildActivity(AddVehicleFlowActivity::class.java, intent).setup().get()
        val vm: VehicleViewModel = fieldOf(activity, "vehicleViewModel")
        // Sets a NamedSelectView to the index the lambda computes from the view model. If
        // indexOfFirst finds no match it gives -1, and that value is passed on unchanged.
        fun select(id: Int, index: (VehicleViewModel) -> Int) = activity.findViewById<NamedSelectView>(id).select.setSelectedIndex(index(vm))

        select(R.id.country) { vm -> vm.countries.indexOfFirst { it.id == "NO" } }
        select(R.id.state) { 0 }
        activity.findViewById<View>(R.id.plate_number).findViewById<TextView>(R.id.input).text = "XY11111"
        // Makes arrive only after the country, state and plate are set, so the test waits for them
        // before picking Volvo.
        waitUntil { vm.makes.isNotEmpty() }
        select(R.id.make) { vm -> vm.makes.indexOfFirst { it.name == "Volvo" } }
        // Models depend on the chosen make and load after it.
        waitUntil { vm.models.isNotEmpty() }
        select(R.id.model) { 0 }
        select(R.id.year) { 0 }
        activity.findViewById<View>(R.id.color).findViewById<TextView>(R.id.input).text = "Blue"
        val done = activity.findViewById<View>(R.id.done_button)
        // The test waits for done to become enabled before clicking it.
        waitUntil { done.isEnabled }

        done.performClick()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The created vehicle comes back serialized in the result intent under the key vehicle.
        val created = shadowOf(activity).resultIntent.getObjectExtra("vehicle", Vehicle::class)
        assertEquals("XY11111", created.licensePlate)
        val vehicleService: VehicleService = fieldOf(vm, "vehicleService")
        // Checking the backend's list shows the vehicle was stored with the chosen make and plate
        // country, beyond the object that was returned.
        assertTrue(vehicleService.list().await().any { it.id == created.id && it.details?.make == "Volvo" && it.plateCountryCode == "NO" })
    }
}
