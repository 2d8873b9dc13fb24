package com.zennovex.zennovex

import com.zennovex.zennovex.activities.login.SignupAddVehicleActivity
import com.zennovex.zennovex.activities.user.coupon.CouponAppliedInfoActivity
import com.zennovex.zennovex.activities.user.coupon.SettingsAddCouponActivity

/**
 * Dependency Injection component for the screens that add and apply coupons.
 */
interface CouponComponent {
    fun inject(activity: CouponAppliedInfoActivity)
    fun inject(activity: SettingsAddCouponActivity)
    fun inject(activity: SignupAddVehicleActivity)
}
