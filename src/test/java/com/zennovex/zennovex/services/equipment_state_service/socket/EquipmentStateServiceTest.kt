/*
 * Logs in, connects the app's SocketIOService and then reads EquipmentStateService from the
 * component, so listenState subscribes on an open socket. Each stream is mapped to its default
 * state and replayed, which keeps items that arrive before an await is attached. State changes are
 * triggered by posting to BackendStandIn's test endpoint for one equipment id.
 */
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

    private fun connectedService(): EquipmentStateService {
        val app = startApp()
        app.loggedIn("ola@example.com")
        // Connects the socket held in the app's socketIOService field, read by reflection, before
        // any state stream is opened.
        fieldOf<SocketIOService>(app, "socketIOService").connect()
        return app.injected(EquipmentFragment(), "equipmentStateService")
    }

    @Test
    fun stateThatTheBackendPushesReachesTheSubscriber() {
        val equipmentStateService = connectedService()

        // replay caches every state from connect onward, so the later await and filter see both
        // the initial state and the pushed one, even if they arrived earlier.
        val states = equipmentStateService.listenState(111).map { it.defaultState.state }.replay()
        val subscription = states.connect()

        // The current state arrives with the subscription; the pushed one follows it.
        assertEquals(EquipmentState.Free, states.await())
        BackendStandIn.post("test/equipments/111/state?state=DriveIn")
        // The filter is needed because the first replayed item is still Free; await takes the
        // first item that matches.
        assertEquals(EquipmentState.DriveIn, states.filter { it == EquipmentState.DriveIn }.await())
        subscription.unsubscribe()
    }

    @Test
    fun eachEquipmentsStreamGetsOnlyThatEquipmentsStates() {
        val equipmentStateService = connectedService()

        // 211 starts Offline; 111 starts Free. Both streams share the one socket client.
        val hall1 = equipmentStateService.listenState(111).map { it.defaultState.state }.replay()
        val hall2 = equipmentStateService.listenState(211).map { it.defaultState.state }.replay()
        val subscriptions = listOf(hall1.connect(), hall2.connect())
        assertEquals(EquipmentState.Offline, hall2.await())
        BackendStandIn.post("test/equipments/211/state?state=DriveIn")
        // Waiting for 211's DriveIn before pushing to 111 orders the events, so if 211's states
        // leaked into 111's stream, one would show among 111's first two items.
        hall2.filter { it == EquipmentState.DriveIn }.await()
        BackendStandIn.post("test/equipments/111/state?state=Occupied")

        // Exactly Free, then Occupied: a DriveIn from 211 anywhere in these two items would break
        // the equality.
        assertEquals(listOf(EquipmentState.Free, EquipmentState.Occupied),
                hall1.take(2).toList().await())
        subscriptions.forEach { it.unsubscribe() }
    }
}
