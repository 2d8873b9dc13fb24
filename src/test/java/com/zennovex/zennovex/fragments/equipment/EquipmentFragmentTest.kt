package com.zennovex.zennovex.fragments.equipment

import android.content.Intent
import android.view.View
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.equipment.OperationActivity
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.activities.site.SiteDetailsActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start-a-wash panel of a site with one piece of equipment and no bookings (site 2, equipment
 * 211), fed by the backend stand-in's live equipment state. User ola's vehicle 801 has a plan that
 * covers option 1001.
 */
@RunWith(AppTestRunner::class)
class EquipmentFragmentTest {

    private lateinit var app: ZennovexApplicationBase

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
        app = startApp()
        app.loggedIn("ola@example.com")
        val socketIOService: SocketIOService = fieldOf(app, "socketIOService")
        socketIOService.connect()
        socketIOService.socket.await()
    }

    @Test
    fun startIsOfferedWhileTheEquipmentIsFreeWithVehicleAndOptionAndWithdrawnWhenItGoesOffline() {
        app.injected<Preferences>(EquipmentFragment(), "pref").previousOperationOptionId = 1001
        BackendStandIn.post("test/equipments/211/state?state=Free")
        val activity = openEquipment()
        val slider = activity.findViewById<View>(R.id.start_slider)
        val washInfo = activity.findViewById<View>(R.id.wash_info)

        waitUntil { slider.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, washInfo.visibility)

        BackendStandIn.post("test/equipments/211/state?state=Offline")
        waitUntil { washInfo.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, slider.visibility)
        val notice = activity.findViewById<View>(R.id.unavailable_container)
        waitUntil { notice.isShown && notice.alpha == 1f }
    }

    @Test
    fun theVehiclePickerOpenedFromTheEquipmentShowsTheClubBannerThatOpensThePlanPurchase() {
        BackendStandIn.post("test/equipments/211/state?state=Free")
        val activity = openEquipment()
        val vehicleButton = activity.findViewById<View>(R.id.select_vehicle_button)
        waitUntil { vehicleButton.isEnabled }

        vehicleButton.performClick()
        val picker = Robolectric.buildActivity(SelectVehicleActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val banner = picker.findViewById<View>(R.id.club_banner_container)
        waitUntil { banner.hasOnClickListeners() }
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        assertEquals(PurchaseProductFragmentActivity::class.java.name, shadowOf(picker).nextStartedActivity.component?.className)
    }

    @Test
    fun theUsersOwnRunningWashReopensTheOperationScreenWithoutANewStart() {
        val operationService: OperationService = app.injected(EquipmentFragment(), "operationService")
        BackendStandIn.post("test/equipments/211/state?state=Free")
        operationService.startOperation(211, 1001, 801).await()
        val activity = openEquipment()

        // Starting and DriveIn come first; once the equipment is Occupied by the user's vehicle the
        // operation screen opens again.
        var started: Intent? = null
        waitUntil(15_000) {
            started = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == OperationActivity::class.java.name }
            started != null
        }
        assertTrue(started!!.getBooleanExtra(OperationActivity.EXTRA_IN_NO_START_OPERATION, false))
    }

    private fun openEquipment(): SiteDetailsActivity {
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        val intent = Intent(app, SiteDetailsActivity::class.java).putExtra(SiteDetailsActivity.EXTRA_IN_SITE, Json.stringify(siteService.get(2).await()))
        return Robolectric.buildActivity(SiteDetailsActivity::class.java, intent).setup().get()
    }
}
