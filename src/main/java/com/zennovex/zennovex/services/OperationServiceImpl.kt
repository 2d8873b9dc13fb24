package com.zennovex.zennovex.services

import com.zennovex.zennovex.apis.OperationApi
import com.zennovex.zennovex.apis.StartOperationRequestBody
import com.zennovex.zennovex.apis.StartOperationResponseBody
import com.zennovex.zennovex.models.OperationOption
import javax.inject.Inject
import rx.Observable

class OperationServiceImpl @Inject constructor(
    private val api: OperationApi,
    private val paymentMethodService: PaymentMethodService
) : OperationService {

    override fun listOptions(equipmentId: Int, vehicleId: Int?): Observable<List<OperationOption>> =
        api.listOptions(equipmentId, vehicleId)

    /**
     * The provider details are read when the start is requested, so the backend learns how this
     * device can complete a payment (for Vipps: whether the app is installed).
     */
    override fun startOperation(equipmentId: Int, operationId: Int, vehicleId: Int?): Observable<StartOperationResponseBody> =
        api.startOperation(equipmentId, StartOperationRequestBody(operationId, vehicleId, paymentMethodService.paymentProviderDetailsForPurchase))
}
