/*
 * Stores a validated coupon through the injected CouponFeature and reads it back through a fresh
 * CouponFeatureImpl built on the same app, so the value must live in the app's storage rather than
 * in the object. The coupon properties come from the public coupon lookup for VELKOMMEN. After
 * clear, a new instance must find no coupon properties.
 */
package com.zennovex.zennovex.services

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.view_models.login.LoginViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The coupon the user validated, kept by the app's CouponFeature.
 */
@RunWith(AppTestRunner::class)
class CouponFeatureTest {

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
    }

    @Test
    fun validatedCouponIsKeptAcrossARestart() {
        val app = startApp()
        val operatorGroupService: OperatorGroupService = app.injected(ProductSelectorViewModel(), "operatorGroupService")
        val couponFeature = app.injected<SignupService>(LoginViewModel(), "signupService").couponFeature

        couponFeature.couponProperties = operatorGroupService.publicCouponProperties("VELKOMMEN").await().first()

        // A new instance reads what the previous process stored.
        assertEquals("VELKOMMEN", CouponFeatureImpl(app).giftCard)
        couponFeature.clear()
        assertNull(CouponFeatureImpl(app).couponProperties)
    }
}
