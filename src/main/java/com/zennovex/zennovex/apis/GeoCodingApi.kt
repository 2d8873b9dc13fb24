/*
 * A Retrofit call that turns a zip code in a country into coordinates.
 */
package com.zennovex.zennovex.apis

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface GeoCodingApi {
    @GET("geocoding")
    fun byZipCode(@Query("zipCode") zipCode: String, @Query("countryCode") countryCode: String): Observable<GeoCodingResponseBody>
}
