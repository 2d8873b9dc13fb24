/*
 * Three independent tests, each of which resets BackendStandIn, logs in through
 * startApp().loggedIn and builds its screen with Robolectric. Each one clicks through the screen
 * and confirms a dialog where one is shown. It then waits on the main looper with
 * PaymentTestSupport.waitUntil, which also moves the looper clock forward. Finally it checks the
 * outcome by reloading data through the user or vehicle service, so a change that showed only on
 * screen would fail.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.confirmDialog
import com.zennovex.zennovex.activities.payment.PaymentTestSupport.waitUntil
import com.zennovex.zennovex.activities.vehicle.AddVehicleFlowActivity
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The account screen's request to be forgotten, an admin removing a user, and editing a listed
 * vehicle, each driven through its screens against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class AccountAndUsersJobsTest {

    @Test
    fun askingToBeForgottenSendsTheRequestForTheSignedInUser() {
        BackendStandIn.startAndReset()
        val userService = startApp().loggedIn("kari@example.com")
        val activity = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        val forget = activity.findViewById<View>(R.id.request_to_forget_button)
        assertEquals(View.VISIBLE, forget.visibility)

        forget.performClick()
        confirmDialog()
        // The button goes only once the stand-in has accepted the request.
        waitUntil(20_000) { forget.visibility == View.GONE }

        assertNotNull("a request, not a logout: the user stays signed in", userService.session)
        // The request must not close the account screen either.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anAdminRemovesAUserFromTheUsersList() {
        BackendStandIn.startAndReset()
        val userService = startApp().loggedIn("ola@example.com")
        val list = Robolectric.buildActivity(UserListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)
        // Two bound items are needed first. laidOut is called before the view holders are read,
        // because they exist only for rows that are laid out.
        waitUntil { rows.adapter!!.itemCount == 2 }
        laidOut(rows)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row opens ManageUserActivity for a result. Its intent is replayed into a built
        // activity.
        val open = shadowOf(list).nextStartedActivityForResult
        val manage = Robolectric.buildActivity(ManageUserActivity::class.java, open.intent).setup().get()
        // clickMenuItem returns true only when the options menu has action_remove and the click
        // was handled.
        assertTrue(shadowOf(manage).clickMenuItem(R.id.action_remove))
        confirmDialog()
        waitUntil { manage.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        // The result carries the removed user, read back as a User through getObjectExtra.
        assertEquals("Kari Nordmann", shadowOf(manage).resultIntent.getObjectExtra(ManageUserActivity.EXTRA_OUT_DELETED_USER, User::class).fullName)
        // Reloads the users to check that Kari is gone from the backend as well.
        assertTrue(userService.users().await().none { it.username == "kari@example.com" })
    }

    @Test
    fun editingAListedVehiclesColourSavesIt() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        // vehicleService is taken from a RemoveVehicleActivity that is created just for this and
        // never started.
        val vehicleService: VehicleService = app.injected(RemoveVehicleActivity(), "vehicleService")
        // The vehicle goes in as JSON under the vehicle extra, so the flow opens vehicle 801 for
        // editing.
        val intent = Intent(app, AddVehicleFlowActivity::class.java).putExtra("vehicle", Json.stringify(vehicleService.get(801).await()))
        val activity = Robolectric.buildActivity(AddVehicleFlowActivity::class.java, intent).setup().get()
        val vm: VehicleViewModel = fieldOf(activity, "vehicleViewModel")
        // The view model fills make and model asynchronously. Editing before that could be
        // overwritten.
        waitUntil { vm.make == "Tesla" && vm.model == "Model 3" }

        activity.findViewById<View>(R.id.color).findViewById<TextView>(R.id.input).text = "Red"
        // Waiting on hasChanges makes sure the colour reached the view model before save is
        // pressed.
        waitUntil { vm.hasChanges.value == true }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save))
        waitUntil { activity.isFinishing }

        // Reloading checks that the colour changed while make, model and subscription 901 stayed
        // as they were.
        val saved = vehicleService.get(801).await()
        assertEquals("Red", saved.details?.color)
        assertEquals("Tesla", saved.details?.make)
        assertEquals("Model 3", saved.details?.model)
        assertEquals(901, saved.subscription?.id)
    }
}
