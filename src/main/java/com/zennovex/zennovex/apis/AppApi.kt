/*
 * A Retrofit call that asks the backend for an app's update requirements on one platform.
 */
package com.zennovex.zennovex.apis

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface AppApi {
    @GET("apps/{appId}/updates")
    fun appUpdates(@Path("appId") appId: String, @Query("platform") platform: String): Observable<AppUpdatesResponseBody>
}
