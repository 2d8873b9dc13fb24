/*
 * Lookups on an operator group: public properties, coupon details with products, and a token for a
 * named payment provider. Each returns an RxJava Observable that sends the request on
 * subscription.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PaymentProviderToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface OperatorGroupApi {
    @GET("operator-groups/{id}/public-properties")
    fun publicProperties(@Path("id") id: Int): Observable<OperatorGroupProperties>

    /**
     * Retrofit omits a query parameter whose value is null, so a null operatorId or siteId is
     * simply not sent.
     */
    @Headers(VersionHeader.V2)
    @GET("operator-groups/{id}/coupon-with-products")
    fun publicCouponProperties(@Path("id") id: Int, @Query("couponCode") couponCode: String, @Query("operatorId") operatorId: Int?, @Query("siteId") siteId: Int?): Observable<List<CouponProperties>>

    @GET("operator-groups/{id}/payment-providers/{provider}/token")
    fun getPaymentProviderToken(@Path("id") id: Int, @Path("provider") provider: String): Observable<PaymentProviderToken>
}
