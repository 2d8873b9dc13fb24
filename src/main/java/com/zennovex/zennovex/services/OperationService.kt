package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.StartOperationResponseBody
import com.zennovex.zennovex.models.OperationOption
import rx.Observable

interface OperationService {
    fun listOptions(equipmentId: Int, vehicleId: Int?): Observable<List<OperationOption>>

    /**
     * The reply may carry a payment that still needs authentication or authorization.
     */
    fun startOperation(equipmentId: Int, operationId: Int, vehicleId: Int?): Observable<StartOperationResponseBody>
}
