/*
 * Holds the signup view models for as long as this service instance lives, so every caller sharing
 * the instance sees the same state. The coupon feature and page indicator are injected. Each other
 * model is created once here with an empty constructor.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.view_models.PageIndicatorViewModel
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel
import com.zennovex.zennovex.view_models.login.SignupViewModel
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject

class SignupServiceImpl @Inject constructor(
    override val couponFeature: CouponFeature,
    override val pageIndicatorViewModel: PageIndicatorViewModel
) : SignupService {

    /**
     * The signup type model is never reset by the interface's clear methods, so the chosen type
     * survives both resets.
     */
    override val signupTypeModel: SignupTypeViewModel = SignupTypeViewModel()
    override val vehicleModel: VehicleViewModel = VehicleViewModel()
    override val creditCardModel: CreditCardViewModel = CreditCardViewModel()
    override val signupModel: SignupViewModel = SignupViewModel()
    override val userDetailsModel: UserDetailsViewModel = UserDetailsViewModel()
    /**
     * This is declared non-null here, so the `?.clear()` calls in SignupService always reach it
     * for this implementation.
     */
    override val productViewModel: ProductSelectorViewModel = ProductSelectorViewModel()
}
