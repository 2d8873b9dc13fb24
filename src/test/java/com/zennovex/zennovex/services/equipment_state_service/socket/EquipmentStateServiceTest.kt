package com.zennovex.zennovex.services.equipment_state_service.socket

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.models.EquipmentState
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Live equipment state over the app's Socket.IO connection to the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class EquipmentStateServiceTest {

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
    }

    @Test
    fun stateThatTheBackendPushesReachesTheSubscriber() {
        val app = startApp()
        app.loggedIn("ola@example.com")
        val equipmentStateService: EquipmentStateService = app.injected(EquipmentFragment(), "equipmentStateService")
        fieldOf<SocketIOService>(app, "socketIOService").connect()

        val states = equipmentStateService.listenState(111).map { it.defaultState.state }.replay()
        val subscription = states.connect()

        // The current state arrives with the subscription; the pushed one follows it.
        assertEquals(EquipmentState.Free, states.await())
        BackendStandIn.post("test/equipments/111/state?state=DriveIn")
        assertEquals(EquipmentState.DriveIn, states.filter { it == EquipmentState.DriveIn }.await())
        subscription.unsubscribe()
    }
}
