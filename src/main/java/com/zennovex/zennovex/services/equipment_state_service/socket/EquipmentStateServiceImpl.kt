/*
 * Streams controller state for one equipment over the shared socket.io client supplied by
 * SocketIOService. For each connected client it emits, the stream registers a handler for the
 * state-changed event and sends a subscribe message. State JSON whose equipmentId matches is
 * parsed and delivered on the main thread. Streams are cached per id, so repeated calls get the
 * same Observable until it is unsubscribed. On unsubscribe, the handler is removed and an
 * unsubscribe message is sent if the client is still connected.
 */
package com.zennovex.zennovex.services.equipment_state_service.socket

import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.models.EquipmentControllerState
import io.socket.client.Ack
import io.socket.emitter.Emitter
import javax.inject.Inject
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class EquipmentStateServiceImpl @Inject constructor(
        private val socketService: SocketIOService
) : EquipmentStateService {

    /**
     * Keyed by equipment id. Entries are added when a stream is built and removed by that stream's
     * unsubscribe action.
     */
    private val activeEquipments : MutableMap<Int, Observable<EquipmentControllerState>> = hashMapOf()

    override fun listenState(equipmentId: Int): Observable<EquipmentControllerState> {
        log("(SocketIO) listenState")
        // On a cache miss, nothing touches a client until the stream is subscribed and the socket
        // Observable emits a connected client. Every client it emits gets its own handler and
        // subscribe message.
        return activeEquipments[equipmentId] ?: socketService.socket.flatMap { client ->
            var stateListener: Emitter.Listener? = null
            // The listener is kept in stateListener so the unsubscribe action can remove exactly
            // this handler, leaving other equipments' handlers on the same client in place.
            Observable.unsafeCreate<EquipmentControllerState> { subscriber ->
                val listener = Emitter.Listener { args ->
                    logSocketMessage(EQUIPMENT_CHANNEL_STATE_CHANGED, args)
                    // All equipments share this event on the one client, so states for other ids are dropped.
                    val json = args[0] as JSONObject
                    // optInt returns 0 when the key is missing or not numeric, so such messages
                    // match only equipment id 0.
                    if (json.optInt("equipmentId") == equipmentId) {
                        subscriber.onNext(EquipmentControllerState.fromJson(json))
                    }
                }
                stateListener = listener
                // The handler is attached before the subscribe message goes out, so a state pushed
                // in response to that message has a listener to receive it.
                client.on(EQUIPMENT_CHANNEL_STATE_CHANGED, listener)
                client.emit(EQUIPMENT_CHANNEL_SUBSCRIBE, getEquipmentMessage(equipmentId),
                        Ack { args -> logSocketMessage(EQUIPMENT_CHANNEL_SUBSCRIBE, args) }
                )
            }.observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe {
                // Dropping the cache entry makes the next listenState call for this id build a
                // fresh stream.
                activeEquipments.remove(equipmentId)
                log("(SocketIO) listenState.unsubscribe")
                // Removes this stream's state-changed handler before telling the server.
                stateListener?.let { client.off(EQUIPMENT_CHANNEL_STATE_CHANGED, it) }
                // If the client has already dropped, no unsubscribe message is sent.
                if(client.connected()) {
                    client.emit(EQUIPMENT_CHANNEL_UNSUBSCRIBE,
                            getEquipmentMessage(equipmentId),
                            Ack { args -> logSocketMessage(EQUIPMENT_CHANNEL_UNSUBSCRIBE, args) }
                    )
                }
            }
        }.apply {
            // Runs only on a cache miss, because apply binds to the flatMap result rather than to
            // the elvis expression.
            activeEquipments[equipmentId] = this
        }
    }

    private fun getEquipmentMessage(equipmentId: Int): JSONObject =
            JSONObject().put("equipmentId", equipmentId)

    /**
     * Logs the event name, then each argument on its own line.
     */
    private fun logSocketMessage(callingCommand :String, args: Array<Any>) {
        log("SocketIO emit $callingCommand")
        args.forEach { arg -> log("SocketIO $callingCommand Arg -- $arg") }
    }

    companion object {
        private const val EQUIPMENT_CHANNEL_STATE_CHANGED = "equipment-state-changed"
        private const val EQUIPMENT_CHANNEL_SUBSCRIBE = "subscribe-equipment"
        private const val EQUIPMENT_CHANNEL_UNSUBSCRIBE = "unsubscribe-equipment"
    }
}
