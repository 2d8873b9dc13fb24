package com.zennovex.zennovex.services

import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

/**
 * Holds the view models shared by the screens that apply a coupon from the settings.
 */
interface ApplyCouponService : UiFlowViewModels {
    override val vehicleModel: VehicleViewModel
    override val creditCardModel: CreditCardViewModel
    override val couponFeature: CouponFeature
}
