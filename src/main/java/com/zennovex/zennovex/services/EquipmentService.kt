package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.AlprRecognitionResponseBody
import com.zennovex.zennovex.apis.License
import rx.Observable

interface EquipmentService {
    /**
     * Sends the plate candidates read at the equipment; the reply names the vehicle, if any.
     */
    fun sendRecognitions(equipmentId: Int, licenses: List<License>): Observable<AlprRecognitionResponseBody>
}
