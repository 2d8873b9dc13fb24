/*
 * Checks canCouponProductBeApplied against four vehicles parsed from JSON, one for each
 * subscription case: no subscription, on club plan 204, on another plan 205, and on 204 with a
 * coupon already attached. Each test filters the list through one kind of product and compares the
 * remaining ids in list order.
 */
package com.zennovex.zennovex.activities.user.coupon

import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.canCouponProductBeApplied
import com.zennovex.zennovex.utils.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Which of the customer's vehicles the add-coupon flow offers for a coupon: the vehicles that one
 * of the coupon's products can be applied to.
 */
class CouponVehiclesTest {

    private val clubPlan = Product(id = 204, price = "13.30", type = "Plan")
    private val payg = Product(id = 206, price = "99.00", type = "OperationProduct", specialCategories = listOf("PayAsYouGo"))
    private val singleWash = Product(id = 201, price = "149.00", type = "OperationProduct")

    /**
     * Each permission string is joined raw into the JSON array, so callers must pass complete JSON
     * objects, as subscription builds them.
     */
    private fun vehicle(id: Int, vararg permissions: String): Vehicle =
        Json.parse("""{"id": $id, "licensePlate": "AB$id", "permissions": [${permissions.joinToString()}]}""", Vehicle::class.java)

    /**
     * The subscription id is 9 followed by the product id, so plan 204 gives 9204. extra is
     * spliced in just before the closing brace, so it must begin with a comma.
     */
    private fun subscription(productId: Int, extra: String = "") =
        """{"id": 9$productId, "productId": $productId, "vehicleId": 1, "type": "Subscription", "state": "Active"$extra}"""

    private val withoutSubscription = vehicle(1)
    private val onClubPlan = vehicle(2, subscription(204))
    private val onOtherPlan = vehicle(3, subscription(205))
    private val onClubPlanWithCoupon = vehicle(4, subscription(204, ""","couponId": 7"""))
    private val vehicles = listOf(withoutSubscription, onClubPlan, onOtherPlan, onClubPlanWithCoupon)

    private fun vehiclesFor(product: Product) = vehicles.filter { it.canCouponProductBeApplied(product) }.map { it.id }

    @Test
    fun aPlanCouponAppliesToVehiclesWithoutSubscriptionAndToThatPlanWithoutACouponYet() {
        // Vehicle 3 is on a different plan and vehicle 4 already carries a coupon, so only 1 and 2
        // remain.
        assertEquals(listOf(1, 2), vehiclesFor(clubPlan))
    }

    @Test
    fun aPayAsYouGoCouponAppliesOnlyToVehiclesWithoutSubscription() {
        assertEquals(listOf(1), vehiclesFor(payg))
    }

    @Test
    fun aSingleWashCouponAppliesToEveryVehicle() {
        // A product that is neither a plan nor pay-as-you-go is offered regardless of
        // subscription, so even vehicle 4 with its coupon is included.
        assertEquals(listOf(1, 2, 3, 4), vehiclesFor(singleWash))
    }
}
