package com.zennovex.zennovex.services.equipment_state_service.socket

import io.socket.client.Socket
import rx.Observable

/**
 * The app's one Socket.IO connection to the backend.
 */
interface SocketIOService {
    /**
     * Emits each client once it has connected.
     */
    val socket: Observable<Socket>

    fun connect()

    fun disconnect()
}
