package com.zennovex.zennovex.services.equipment_state_service.socket

import com.zennovex.zennovex.models.EquipmentControllerState
import rx.Observable

interface EquipmentStateService {
    /**
     * Live state of one piece of equipment, pushed by the backend while subscribed.
     */
    fun listenState(equipmentId: Int): Observable<EquipmentControllerState>
}
