/*
 * Wraps ProductApi. Single-product and listing calls pass straight through, and plans and
 * paygProducts filter the site's product list on the device. Purchase builds its request from the
 * caller's choices, the app Configuration and the payment provider details.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.ProductApi
import com.zennovex.zennovex.apis.PurchaseProductRequestBody
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.ProductConfiguration
import javax.inject.Inject
import rx.Observable

class ProductServiceImpl @Inject constructor(
    private val api: ProductApi,
    private val config: Configuration,
    private val paymentMethodService: PaymentMethodService
) : ProductService {

    override fun products(siteId: Int, operatorId: Int, upgradeSubscriptionId: Int?, couponCode: String?): Observable<List<Product>> =
        api.products(siteId, operatorId, upgradeSubscriptionId, couponCode)

    override fun product(id: Int, pricePointId: Int?): Observable<Product> =
        api.product(id, pricePointId)

    /**
     * Asks with no operator, upgrade or coupon and keeps the products whose isPlan is true; if
     * none match, the result is an empty list.
     */
    override fun plans(siteId: Int): Observable<List<Product>> =
        api.products(siteId, null, null, null).map { products -> products.filter { it.isPlan } }

    /**
     * Same request as plans, filtered on isPayAsYouGo instead; a product with both flags appears
     * in both lists.
     */
    override fun paygProducts(siteId: Int): Observable<List<Product>> =
        api.products(siteId, null, null, null).map { products -> products.filter { it.isPayAsYouGo } }

    /**
     * The provider details are read when the purchase is made, so the backend learns how this
     * device can complete the payment.
     */
    override fun purchase(productId: Int, vehicleId: Int, coupon: String?, siteId: Int?, doNotAutoRenew: Boolean): Observable<OperationPermission> {
        // Read once, so the configuration and the request body carry the same details.
        val paymentProviderDetails = paymentMethodService.paymentProviderDetailsForPurchase
        // startOnVehicleRecognition comes from the app configuration, not from the caller.
        val configuration = ProductConfiguration(
            productId = productId,
            startOnVehicleRecognition = config.startOnVehicleRecognition,
            vehicleId = vehicleId,
            coupon = coupon,
            primarySiteId = siteId,
            doNotAutoRenewSubscription = doNotAutoRenew,
            paymentProviderDetails = paymentProviderDetails
        )
        return api.purchase(productId, PurchaseProductRequestBody(configuration, paymentProviderDetails))
    }
}
