/*
 * Feeds hand-built products to an injected ProductSelectorViewModel and checks categorizeProducts
 * and the ProductData pair of a coupon product and a normal product. The products differ only in
 * type, price and special categories, which are the fields the expected grouping and ordering
 * follow here.
 */
package com.zennovex.zennovex.view_models.product

import com.google.gson.JsonObject
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.ResourceConfiguration
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * How the product picker sorts the site's products into plans, pay-as-you-go and single
 * purchases, and which price it shows when a coupon is active.
 */
@RunWith(AppTestRunner::class)
class ProductSelectorViewModelTest {

    private lateinit var vm: ProductSelectorViewModel

    @Before
    fun setUp() {
        vm = ProductSelectorViewModel()
        startApp().injector.inject(vm)
    }

    /**
     * Builds a NOK product with 25 percent tax and an English name as its only translation, from
     * the given id, price, type and special categories.
     */
    private fun product(id: Int, name: String, price: String, type: String, vararg categories: String) = Product(
        id = id, currency = "NOK", price = price, taxPercent = "25", type = type,
        translations = JsonObject().apply { add("en", JsonObject().apply { addProperty("name", name) }) },
        specialCategories = categories.toList()
    )

    @Test
    fun sortsProductsIntoPlansPayAsYouGoAndSinglePurchasesDearestFirst() {
        val basic = product(1, "Basic", "149.00", "OperationProduct")
        val premium = product(2, "Premium", "249.00", "OperationProduct")
        val payg = product(3, "Pay as you go", "99.00", "OperationProduct", "PayAsYouGo")
        val plan = product(4, "Club", "13.30", "Plan")
        val site = Site(id = 1, operatorId = 1)

        // Each product is wrapped with no coupon product and passed in mixed order, so any
        // ordering in the result comes from the method.
        val categorized = vm.categorizeProducts(site, null, listOf(basic, plan, payg, premium).map { ProductData(null, it) })

        assertEquals(listOf(plan), categorized.plans!!.map { it.primaryProduct() })
        assertEquals(listOf(payg), categorized.payAsYouGo!!.map { it.primaryProduct() })
        // Premium at 249.00 comes before Basic at 149.00, so single purchases are ordered dearest
        // first.
        assertEquals(listOf(premium, basic), categorized.singlePurchases!!.map { it.primaryProduct() })
        // all lists single purchases first, then pay-as-you-go, then plans.
        assertEquals(listOf(premium, basic, payg, plan), categorized.all.map { it.primaryProduct() })
    }

    @Test
    fun aCouponThatChangesThePriceShowsTheCouponPriceWithTheNormalPriceBeside() {
        val normal = product(4, "Club", "13.30", "Plan")
        // The same plan priced 0.00, used as the coupon's version of the product.
        val withCoupon = normal.copy(price = "0.00")

        // The first argument is the coupon product and the second the normal one.
        val discounted = ProductData(withCoupon, normal)

        assertTrue(discounted.couponAffectsPrice())
        assertSame(withCoupon, discounted.primaryProduct())
        // The normal price shown is expected to be 399.00 rather than the product's own 13.30, so
        // it depends on the ResourceConfiguration passed in.
        assertEquals(BigDecimal("399.00"), discounted.normalPriceForShowing(ResourceConfiguration(RuntimeEnvironment.getApplication())))
    }

    @Test
    fun aCouponThatLeavesThePriceUnchangedShowsTheNormalProduct() {
        val normal = product(1, "Basic", "149.00", "OperationProduct")

        // copy gives an equal but distinct object, so assertSame below shows that the normal
        // product is chosen when the prices match.
        val undiscounted = ProductData(normal.copy(), normal)

        assertFalse(undiscounted.couponAffectsPrice())
        assertSame(normal, undiscounted.primaryProduct())
    }
}
