/*
 * Keeps a purchase selection (customer type, site, product, vehicle, coupon, auto-renew flag,
 * current subscription) in persistent observable fields and derives reactive streams of selectable
 * sites and products from it. Changes to site, coupon or current subscription are combined,
 * debounced and switched onto a loader: coupon-priced products when the coupon applies to the
 * site, otherwise the site's regular products, optionally for upgrading a subscription. Loaded
 * products are filtered by customer type, sorted and split into plans, pay-as-you-go and single
 * purchases. The injected services must be set before any stream is subscribed, and clear resets
 * every selection field except originalVehicle.
 */
package com.zennovex.zennovex.view_models.product

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.CouponData
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.ProductType
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.view_models.ViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class ProductSelectorViewModel @Inject constructor(): ViewModel() {
    @Inject protected lateinit var config: Configuration
    @Inject protected lateinit var operatorGroupService: OperatorGroupService
    @Inject protected lateinit var productService: ProductService
    @Inject protected lateinit var siteService: SiteService
    @Inject protected lateinit var userService: UserService

    @Persistent val originalVehicle = ObsField<Vehicle?>(null)
    @Persistent val customerType = ObsField(CustomerType.PrivatePerson)
    @Persistent val selectedSite = ObsField<Site?>(null)
    @Persistent val selectedProduct = ObsField<Product?>(null)
    @Persistent val selectedVehicle = ObsField<Vehicle?>(null)
    @Persistent val coupon = ObsField<CouponData?>(null)
    @Persistent val autoRenewSubscription = ObsField(true)
    @Persistent val currentSubscription = ObsField<OperationPermission?>(null)

    /**
     * True only when a coupon is set and its name is non-null.
     */
    val hasCoupon: Observable<Boolean> get() = coupon.obs.map { it?.name != null }

    /**
     * A coupon with site ids limits the list to those ids, while no coupon or null ids yields
     * every site. Each access builds a new shared chain, so subscribers share one upstream only
     * when they use the same returned instance.
     */
    val sites: Observable<List<Site>> get() = coupon.obs.distinctUntilChanged().switchMap { coupon ->
        val availableSiteIds = coupon?.properties?.siteIds
        siteService.list().map { sites -> if (availableSiteIds != null) sites.filter { it.id in availableSiteIds } else sites }
    }.share()


    data class CategorizedProducts (
        val site: Site,
        val couponProperties: CouponProperties?,
        val all: List<ProductData>,
        val plans: List<ProductData>?,
        val payAsYouGo: List<ProductData>?,
        val singlePurchases: List<ProductData>?
    )

    /**
     * The 100 ms debounce folds near-simultaneous field changes, such as those from clear, into
     * one load, and switchMap drops a load still running when a newer selection arrives. Only the
     * subscription id reaches the loader, and with no site the stream emits null.
     */
    val products: Observable<CategorizedProducts?> get() = Observable.combineLatest(
        selectedSite.obs.distinctUntilChanged(),
        coupon.obs.distinctUntilChanged(),
        currentSubscription.obs.distinctUntilChanged()
    ) { site: Site?, coupon: CouponData?, currentSubscription: OperationPermission?
        -> Triple(site, coupon, currentSubscription?.id)
    }.debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
    .switchMap {
        (site, coupon, currentSubscriptionId) ->
        site?.let { getLoader(site, coupon, currentSubscriptionId).getProducts() } ?: Observable.just(null)
    }.share()

    interface ProductsLoader {
        fun getProducts(): Observable<CategorizedProducts>
    }

    /**
     * Sorting by name first and then stably by descending price makes prices 10 (B), 20 (C), 10
     * (A) come out as C, A, B. Operation products go to payAsYouGo or singlePurchases, plans go to
     * plans, and any other type appears only in all.
     */
    internal fun categorizeProducts(site: Site, couponProperties: CouponProperties?, products: List<ProductData>): CategorizedProducts {
        val plans = ArrayList<ProductData>()
        val alaCartes = ArrayList<ProductData>()
        val singlePurchases = ArrayList<ProductData>()
        val all = ArrayList<ProductData>()

        // Highest price first; equal prices keep alphabetical order
        products.sortedBy { it.productWithoutCoupon.name }.sortedByDescending { it.normalSinglePriceShowing(config) }.forEach { productData ->
            all.add(productData)

            if (productData.productWithoutCoupon.productType == ProductType.OperationProduct) {
                if (productData.productWithoutCoupon.isPayAsYouGo) {
                    alaCartes.add(productData)
                } else {
                    singlePurchases.add(productData)
                }
            } else if (productData.productWithoutCoupon.productType == ProductType.Plan) {
                plans.add(productData)
            }
        }

        return CategorizedProducts(site, couponProperties, all, plans, alaCartes, singlePurchases)
    }

    /**
     * Loads the site's regular products, passing the subscription id to upgrade, and drops
     * pay-as-you-go items when the configuration does not support them; each result has no coupon
     * counterpart.
     */
    inner class BasicProductsLoader(val site: Site, private val upgradeSubscriptionId: Int?): ProductsLoader {
        override fun getProducts() = productService.products(site.id, site.operatorId, upgradeSubscriptionId)
            .filterForCustomerType()
            .filterSupportedProducts()
            .map { products -> products.map { ProductData(null, it) } }
            .map { products -> categorizeProducts(site, null, products) }
    }

    /**
     * Pairs the coupon's public product list, taken from its first properties entry and filtered
     * by customer type, with the same products priced under the coupon code, matched by id.
     * Products that have no coupon-priced match are dropped.
     */
    inner class CouponProductsLoader(val site: Site, val couponProperties: CouponProperties): ProductsLoader {
        override fun getProducts(): Observable<CategorizedProducts> = Observable.combineLatest(
            this@ProductSelectorViewModel.operatorGroupService.publicCouponProperties(couponProperties.name, site.operatorId, site.id),
            productService.products(site.id, site.operatorId, couponCode = couponProperties.name)
        ) { couponProperties, productsWithCoupon ->
            val productsWithoutCoupon = (couponProperties.firstOrNull()?.products?.filterForCustomerType() ?: emptyList())

            productsWithoutCoupon.map { productWithoutCoupon ->
                val productWithCoupon = productsWithCoupon.firstOrNull { it.id == productWithoutCoupon.id }
                ProductData(productWithCoupon, productWithoutCoupon)
            }.filter {
                it.productWithCoupon != null
            }
        }.map { products -> categorizeProducts(site, couponProperties, products) }
    }


    val allProducts: Observable<List<ProductData>> get() = this.products.map { it?.all ?: emptyList() }
    val plans: Observable<List<ProductData>> get() = this.products.map { it?.plans ?: emptyList() }
    val paysAsYouGo: Observable<List<ProductData>> get() = this.products.map { it?.payAsYouGo ?: emptyList() }

    /**
     * A payment method is needed only when a product is selected and the user has no default one.
     * It is then required when the coupon explicitly disallows use without one (no coupon does not
     * count, since null is not false), or when auto-renew is on and the product is a plan.
     */
    val isPaymentMethodRequiredForPurchase: Boolean get() {
        if (selectedProduct.value != null && !userService.hasDefaultPaymentMethod) {
            return coupon.value?.properties?.canUseWithoutPaymentMethod == false || autoRenewSubscription.value == true && selectedProduct.value?.isPlan == true
        }
        return false
    }


    private fun Observable<List<Product>>.filterForCustomerType() = map { it.filterForCustomerType() }

    /**
     * The configuration is read when the chain is built, not on each emission.
     */
    private fun Observable<List<Product>>.filterSupportedProducts() = if (config.supportPayAsYouGo) this else
        map { products -> products.filter { !it.isPayAsYouGo } }

    private fun List<Product>.filterForCustomerType(): List<Product> {
        // The customer type is read at emission time and is not an input of products, so changing
        // it alone does not reload the lists.
        val type = customerType.value
        return filter { it.allowedFor(type) }
    }


    fun clear() {
        customerType.value = CustomerType.PrivatePerson
        selectedSite.value = null
        selectedProduct.value = null
        selectedVehicle.value = null
        coupon.value = null
        autoRenewSubscription.value = true
        currentSubscription.value = null
    }


    fun getSite(siteId: Int) = siteService.get(siteId)

    /**
     * The coupon loader is chosen only when the coupon explicitly applies to this site, and it
     * ignores the upgrade subscription id.
     */
    private fun getLoader(site: Site, coupon: CouponData?, upgradeSubscriptionId: Int?) = if (coupon?.canUseOnSite(site.id) == true)
        CouponProductsLoader(site, coupon.properties!!) else BasicProductsLoader(site, upgradeSubscriptionId)
}
