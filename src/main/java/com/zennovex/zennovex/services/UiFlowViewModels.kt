package com.zennovex.zennovex.services

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.view_models.PageIndicatorViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

/**
 * The view models a multi-screen flow (signup, add vehicle, apply coupon, purchase) shares between
 * its fragments. A flow leaves out what it does not use.
 */
interface UiFlowViewModels {
    val vehicleModel: VehicleViewModel?
    val creditCardModel: CreditCardViewModel?
    val couponFeature: CouponFeature?
    val productViewModel: ProductSelectorViewModel?
    val pageIndicatorViewModel: PageIndicatorViewModel?
}

fun UiFlowViewModels.bindPageIndicator(activity: BaseActivity) {
    // A null anywhere in this chain leaves the indicator unbound, without error.
    this.pageIndicatorViewModel?.state?.obs?.lifeCycleResumePause(activity)?.subscribe { state ->
        val actionBarManager = activity.actionBarManager
        actionBarManager.pageIndicator(state)
        // refresh runs after pageIndicator so it picks up the new state.
        actionBarManager.refresh()
    }
}
