package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.confirmDialog
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UserActivitiesTest {

    @Test
    fun settingsListsTheAdminsRowsAndLogsOut() {
        BackendStandIn.startAndReset()
        val app = startApp()
        val userService = app.loggedIn("ola@example.com")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The rows are read from the view model, so they can be checked and clicked by label
        // without scrolling the list.
        val rows = fieldOf<SettingsViewModel>(activity, "vm").items

        assertTrue(rows.map { it.label }.containsAll(listOf(R.string.activity_settings_manage_account,
                R.string.activity_settings_manage_billing, R.string.activity_settings_manage_vehicles,
                R.string.activity_settings_terms_and_conditions)))
        val shown = activity.findViewById<RecyclerView>(R.id.recycler_view)
        laidOut(shown)
        // Every row the view model lists must be laid out as one child of the list.
        assertEquals(rows.size, shown.childCount)
        // onClick is called on the row model itself rather than on its view.
        rows.first { it.label == R.string.activity_settings_manage_vehicles }.onClick()
        assertEquals(VehicleListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.findViewById<View>(R.id.logout_button).performClick()
        // Waiting on the session means the login intent is read only after logout has finished.
        waitUntil { userService.session == null }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // CLEAR_TASK must be set, so back cannot return to the settings screen.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theUsersListShowsTheOtherUsersAndAddsOne() {
        BackendStandIn.startAndReset()
        val app = startApp()
        val userService = app.loggedIn("ola@example.com")
        val list = Robolectric.buildActivity(UserListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)
        // Two items: Kari at position 0 and, at position 1, the row with the add button.
        waitUntil { rows.adapter!!.itemCount == 2 }
        laidOut(rows)
        assertEquals("Kari Nordmann", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())

        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.add_button).performClick()
        val addUser = shadowOf(list).nextStartedActivityForResult
        val manage = Robolectric.buildActivity(ManageUserActivity::class.java, addUser.intent).setup().get()
        manage.findViewById<View>(R.id.first_name).findViewById<TextView>(R.id.input).text = "Nils"
        manage.findViewById<View>(R.id.last_name).findViewById<TextView>(R.id.input).text = "Nordmann"
        manage.findViewById<View>(R.id.email).findViewById<TextView>(R.id.input).text = "nils@example.com"
        manage.findViewById<View>(R.id.done_button).performClick()
        waitUntil { manage.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        // The reload checks that the backend stored the new user with first and last name joined.
        assertTrue(userService.users().await().any { it.username == "nils@example.com" && it.fullName == "Nils Nordmann" })
    }

    @Test
    fun theVehicleListShowsTheVehiclesAndOpensOneForEditing() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val activity = Robolectric.buildActivity(VehicleListActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.list)
        // Three adapter items, of which positions 0 and 1 are the vehicle rows read below.
        waitUntil { rows.adapter!!.itemCount == 3 }
        laidOut(rows)
        val vehicleRows = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        val plates = vehicleRows.map { it.findViewById<TextView>(R.id.license_number).text.toString() }
        // Both sides go through the same formatted string and are compared as sets, so the test
        // does not depend on the order of the two vehicles.
        assertEquals(setOf("EL12345", "AB98765").map { activity.getString(R.string.fragment_vehicle_list_item_licenseplate, it) }.toSet(), plates.toSet())

        // Clicks the EL12345 row, wherever it sits. The assertion below shows that this is vehicle
        // 801.
        vehicleRows[plates.indexOfFirst { it.contains("EL12345") }].performClick()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.vehicle_list_fragment)!!
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddVehicleFlowActivity::class.java.name, edit.intent.component?.className)
        assertEquals(801, edit.intent.getObjectExtra("vehicle", Vehicle::class).id)
        // The list fragment has to stay added while the edit screen is open for its result.
        assertTrue(fragment.isAdded)
    }

    @Test
    fun removingAVehicleCanMoveItsSubscriptionToAnotherVehicle() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val vehicleService: VehicleService = app.injected(RemoveVehicleActivity(), "vehicleService")
        val activity = removeVehicleActivity(app, vehicleService)
        val rows = activity.findViewById<RecyclerView>(R.id.list)
        // Two rows are offered to take the subscription. The test clicks the first and then
        // expects vehicle 802 to hold it.
        waitUntil { rows.adapter!!.itemCount == 2 }
        laidOut(rows)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single() also proves that 801 is gone, because exactly one vehicle must be left.
        val target = vehicleService.list().await().single()
        assertEquals(802, target.id)
        assertEquals(901, target.subscription?.id)
        assertNull("its pay-as-you-go plan is cleared", target.automaticPurchaseProductId)
    }

    @Test
    fun removingAVehicleCanCancelItsSubscription() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val vehicleService: VehicleService = app.injected(RemoveVehicleActivity(), "vehicleService")
        val activity = removeVehicleActivity(app, vehicleService)

        activity.findViewById<View>(R.id.cancel_subscription_button).performClick()
        // Cancelling asks for confirmation before anything is sent.
        confirmDialog()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val remaining = vehicleService.list().await().single()
        assertEquals(802, remaining.id)
        assertNull(remaining.subscription)
        // Cancelling the subscription leaves 802's automatic purchase product 206 in place.
        assertEquals(206, remaining.automaticPurchaseProductId)
    }

    /**
     * The screen for removing vehicle 801, whose plan subscription 901 must be moved or cancelled.
     */
    private fun removeVehicleActivity(app: android.app.Application, vehicleService: VehicleService): RemoveVehicleActivity {
        // The vehicle is loaded through the service, so the extra carries its current JSON.
        val vehicle = vehicleService.get(801).await()
        val intent = Intent(app, RemoveVehicleActivity::class.java).putExtra(RemoveVehicleActivity.EXTRA_IN_VEHICLE, Json.stringify(vehicle))
        return Robolectric.buildActivity(RemoveVehicleActivity::class.java, intent).setup().get()
    }
}
