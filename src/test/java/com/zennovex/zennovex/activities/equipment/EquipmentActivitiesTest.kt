package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.OperationOption
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class EquipmentActivitiesTest {

    /**
     * Prepaid options come first, then the rest by price in the configured order (Ascending in this
     * flavour), each group under its header when both exist.
     */
    @Test
    fun optionsListPrepaidFirstThenByConfiguredPriceOrder() {
        val activity = Robolectric.buildActivity(SelectOperationOptionActivity::class.java).create().get()

        val items = activity.createOptionsList(listOf(option(1, "249.00", false), option(2, "99.00", true), option(3, "149.00", false)))

        assertEquals(listOf(ListItemType.Header, ListItemType.OperationOption, ListItemType.Header, ListItemType.OperationOption, ListItemType.OperationOption),
                items.map { it.type })
        assertEquals(listOf(null, 2, null, 3, 1), items.map { it.option?.id })
    }

    /**
     * A started wash (vehicle 801's plan pays for it) is followed until the user's state leaves
     * the equipment's state; then the screen ends with RESULT_OK.
     */
    @Test
    fun washEndsWhenTheUsersStateDisappears() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val socketIOService: SocketIOService = fieldOf(app, "socketIOService")
        socketIOService.connect()
        socketIOService.socket.await()
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        val vehicleService: VehicleService = app.injected(EquipmentFragment(), "vehicleService")
        val service = siteService.get(1).await().services.first { it.id == 11 }
        val vehicle = vehicleService.list().await().first { it.id == 801 }

        val intent = Intent(app, OperationActivity::class.java)
                .putExtra(OperationActivity.EXTRA_IN_SERVICE, Json.stringify(service))
                .putExtra(OperationActivity.EXTRA_IN_EQUIPMENT, Json.stringify(service.equipments.first { it.id == 111 }))
                .putExtra(OperationActivity.EXTRA_IN_VEHICLE, Json.stringify(vehicle))
                .putExtra(OperationActivity.EXTRA_IN_OPERATION_ID, 1001)
        val activity = Robolectric.buildActivity(OperationActivity::class.java, intent).setup().get()
        val message = activity.findViewById<TextView>(R.id.message)
        val runningTexts = setOf(activity.getString(R.string.activity_operation_wait), activity.getString(R.string.activity_operation_drive_in))

        waitUntil { message.text.toString() in runningTexts }
        BackendStandIn.post("test/equipments/111/state?state=Free")
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun option(id: Int, price: String, prepaid: Boolean): OperationOption = Json.parse(
            """{"id":$id,"durationSeconds":60,"translations":{},
               "product":{"id":$id,"currency":"NOK","price":"$price","taxPercent":"25"},
               "permission":${if (prepaid) """{"id":$id,"productId":$id,"vehicleId":1}""" else "null"}}""",
            OperationOption::class.java)
}
