package com.zennovex.zennovex.services

import com.zennovex.zennovex.view_models.PageIndicatorViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject

/**
 * Each instance creates its own view models; only the coupon feature is shared app-wide.
 */
class ApplyCouponServiceImpl @Inject constructor(
    override val couponFeature: CouponFeature
) : ApplyCouponService {

    override val vehicleModel: VehicleViewModel = VehicleViewModel()
    override val creditCardModel: CreditCardViewModel = CreditCardViewModel()
    override val productViewModel: ProductSelectorViewModel = ProductSelectorViewModel()
    // The coupon flow shows no page indicator.
    override val pageIndicatorViewModel: PageIndicatorViewModel? = null
}
