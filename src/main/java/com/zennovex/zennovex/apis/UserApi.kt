/*
 * User endpoints: the current user, signup under an operator group, create, update and archive,
 * the users of a customer, a login-code request, and login returning Tokens. Calls tagged with
 * VersionHeader.V2 send the v2 Accept media type.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Signup
import com.zennovex.zennovex.models.Tokens
import com.zennovex.zennovex.models.User

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Observable

interface UserApi {
    @GET("/users/self")
    @Headers(VersionHeader.V2)
    fun self(): Observable<User>

    @Headers(VersionHeader.V2)
    @POST("/registration/{operatorGroupId}")
    fun signup(@Path("operatorGroupId") id: Int, @Body body: Signup): Observable<User>

    @Headers(VersionHeader.V2)
    @PUT("/users/{id}")
    fun update(@Path("id") id: Int, @Body user: User): Observable<User>

    @Headers(VersionHeader.V2)
    @POST("/users")
    fun createUser(@Body user: User): Observable<User>

    @GET("/customers/{customerId}/users")
    fun users(@Path("customerId") customerId: Int): Observable<List<User>>

    /**
     * Any object is accepted as the body and serialized by the configured converter; the response
     * stays untyped.
     */
    @POST("/users/{userId}/archive")
    fun archiveUser(@Path("userId") userId: Int, @Body body: Any): Observable<Any>

    @POST("/users/request-login-code")
    fun requestLoginCode(@Body body: RequestLoginCodeRequestBody): Observable<RequestLoginCodeResponseBody>

    /**
     * This is a relative path, unlike the slash-prefixed routes here, so Retrofit appends it to
     * the base URL's path.
     */
    @POST("login")
    fun login(@Body body: LoginBody): Observable<Tokens>

    @Headers(VersionHeader.V2)
    @POST("/users/{id}/requestForget")
    fun requestToForget(@Path("id") id: Int): Observable<Any>
}
