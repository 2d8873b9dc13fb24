package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.UserApp

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Observable

interface UserAppApi {
    @POST("users/{userId}/apps")
    fun createApp(@Path("userId") userId: Int, @Body app: UserApp): Observable<UserApp>

    /**
     * Fields present in the body replace the stored ones; the RequestBody form sends only the fields
     * it names.
     */
    @PUT("users/{userId}/apps/{installationId}")
    fun updateApp(@Path("userId") userId: Int, @Path("installationId") installationId: String, @Body app: UserApp): Observable<UserApp>

    @PUT("users/{userId}/apps/{installationId}")
    fun updateApp(@Path("userId") userId: Int, @Path("installationId") installationId: String, @Body body: RequestBody): Observable<UserApp>
}
