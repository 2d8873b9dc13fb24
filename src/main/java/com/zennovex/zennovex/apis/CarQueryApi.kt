/*
 * Retrofit lookups of car makes, then of one make's models by the makeId a CarMake carries.
 */
package com.zennovex.zennovex.apis

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Observable

interface CarQueryApi {
    @GET("car-query/makes")
    fun makes(): Observable<List<CarMake>>

    @GET("car-query/makes/{makeId}/models")
    fun modelsForMake(@Path("makeId") makeId: String): Observable<List<CarModel>>
}
