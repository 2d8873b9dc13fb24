/*
 * Retrofit endpoints for a customer record and what hangs off it: loyalty status, chat channel,
 * customerships, coupon redemption and payment methods. Each call returns an RxJava Observable
 * that only sends the request when subscribed. Calls tagged with VersionHeader.V2 send the v2
 * Accept media type, so their JSON follows that version.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.ChatChannelInfo
import com.zennovex.zennovex.models.Customer
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.Customership
import com.zennovex.zennovex.models.LoyaltyWash
import com.zennovex.zennovex.models.PaymentMethod

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface CustomerApi {
    /**
     * Kotlin callers that omit the second argument send eager=customerships on every fetch; pass
     * another value to change what is requested.
     */
    @GET("customers/{id}")
    @Headers(VersionHeader.V2)
    fun get(@Path("id") id: Int, @Query("eager") customerShips: String = "customerships"): Observable<Customer>

    @GET("customer/{id}/loyalty-wash")
    fun getLoyaltyWashStatus(@Path("id") id: Int): Observable<LoyaltyWash>

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL, unlike the relative customers/{id} routes.
     */
    @GET("/customers/{customerId}/messaging/channel")
    fun getChatChannel(@Path("customerId") customerId: Int): Observable<ChatChannelInfo>

    @Headers(VersionHeader.V2)
    @POST("customers/{id}/customerships")
    fun addCustomership(@Path("id") id: Int, @Body customership: Customership): Observable<Any>

    @Headers(VersionHeader.V2)
    @POST("customers/{id}/redeem-coupon")
    fun redeemCouponForCustomer(@Path("id") id: Int, @Body coupon: CustomerCoupon): Observable<Customer>

    @Headers(VersionHeader.V2)
    @PUT("customers/{id}")
    fun update(@Path("id") id: Int, @Body customer: Customer): Observable<Customer>

    @Headers(VersionHeader.V2)
    @POST("customers/{id}/payment-methods")
    fun createPaymentMethod(@Path("id") id: Int, @Body paymentMethod: PaymentMethod): Observable<Customer>
}
