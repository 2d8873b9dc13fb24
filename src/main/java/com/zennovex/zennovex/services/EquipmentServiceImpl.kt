/*
 * Implements EquipmentService by passing the equipment id and plate candidates unchanged to
 * EquipmentApi; the API's Observable, with its errors and scheduling, is returned as is.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.AlprRecognitionResponseBody
import com.zennovex.zennovex.apis.EquipmentApi
import com.zennovex.zennovex.apis.License
import javax.inject.Inject
import rx.Observable

class EquipmentServiceImpl @Inject constructor(private val api: EquipmentApi) : EquipmentService {

    override fun sendRecognitions(equipmentId: Int, licenses: List<License>): Observable<AlprRecognitionResponseBody> =
        api.sendRecognitions(equipmentId, licenses)
}
