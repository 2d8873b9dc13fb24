package com.zennovex.zennovex.apis

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface EquipmentApi {
    /**
     * Sends the plate candidates read by the camera; the reply names the vehicle they match, if any.
     */
    @POST("equipments/{id}/recognitions")
    fun sendRecognitions(@Path("id") equipmentId: Int, @Body licenses: @JvmSuppressWildcards List<License>): Observable<AlprRecognitionResponseBody>
}
