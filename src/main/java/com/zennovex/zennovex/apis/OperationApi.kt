package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.OperationOption

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface OperationApi {
    /**
     * A null vehicleId leaves it out of the query; with it, each option carries the vehicle's
     * permission that covers it.
     */
    @GET("equipments/{equipmentId}/operation-options")
    fun listOptions(@Path("equipmentId") equipmentId: Int, @Query("vehicleId") vehicleId: Int?): Observable<List<OperationOption>>

    @POST("equipments/{equipmentId}/operations")
    fun startOperation(@Path("equipmentId") equipmentId: Int, @Body body: StartOperationRequestBody): Observable<StartOperationResponseBody>
}
