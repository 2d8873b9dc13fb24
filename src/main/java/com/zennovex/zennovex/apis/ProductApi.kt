package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface ProductApi {
    /**
     * Products sold at the site. Null parameters are left out of the query; a coupon code gives the
     * coupon's prices, an upgrade subscription id only the products it can be upgraded to.
     */
    @GET("sites/{siteId}/products")
    fun products(@Path("siteId") siteId: Int, @Query("operatorId") operatorId: Int?, @Query("upgradeSubscriptionId") upgradeSubscriptionId: Int?, @Query("couponCode") couponCode: String?): Observable<List<Product>>

    @GET("products/{id}")
    fun product(@Path("id") id: Int, @Query("pricePointId") pricePointId: Int?): Observable<Product>

    @POST("products/{id}/purchase")
    fun purchase(@Path("id") id: Int, @Body body: PurchaseProductRequestBody): Observable<OperationPermission>
}
