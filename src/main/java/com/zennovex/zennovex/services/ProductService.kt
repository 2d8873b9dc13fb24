package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import rx.Observable

interface ProductService {
    /**
     * Products sold at a site. With upgradeSubscriptionId the backend offers upgrades of that
     * subscription; with couponCode it prices them with the coupon.
     */
    fun products(siteId: Int, operatorId: Int, upgradeSubscriptionId: Int? = null, couponCode: String? = null): Observable<List<Product>>

    fun product(id: Int, pricePointId: Int?): Observable<Product>

    fun plans(siteId: Int): Observable<List<Product>>

    fun paygProducts(siteId: Int): Observable<List<Product>>

    /**
     * Buys the product for the vehicle. The returned permission may carry a payment that still
     * needs authentication or authorization.
     */
    fun purchase(productId: Int, vehicleId: Int, coupon: String?, siteId: Int?, doNotAutoRenew: Boolean): Observable<OperationPermission>
}
