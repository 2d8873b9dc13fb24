/*
 * Declares the view models that live for a signup flow, and two ways to reset them. A full reset
 * clears everything except the chosen signup type. A narrower reset clears only values that depend
 * on the chosen operator.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.view_models.login.SignupTypeViewModel
import com.zennovex.zennovex.view_models.login.SignupViewModel
import com.zennovex.zennovex.view_models.login.UserDetailsViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

interface SignupService : UiFlowViewModels {
    val signupTypeModel: SignupTypeViewModel
    override val vehicleModel: VehicleViewModel
    override val couponFeature: CouponFeature
    override val creditCardModel: CreditCardViewModel
    val signupModel: SignupViewModel
    val userDetailsModel: UserDetailsViewModel


    /**
     * Clears all the models used in the signup except the signup type model.
     */
    fun clearModels() {
        signupModel.clearUserValues()
        userDetailsModel.clearUserValues()
        vehicleModel.clearVehicleValues()
        creditCardModel.clearCardValues()
        couponFeature.clear()
        // The product view model is nullable in the inherited interface, so it is skipped when
        // absent.
        productViewModel?.clear()
    }

    /**
     * Unlike clearModels, this leaves the user details and the credit card values in place. It
     * clears only signup user values, vehicle, coupon and product selection.
     */
    fun clearOperatorRelatedModels() {
        signupModel.clearUserValues()
        vehicleModel.clearVehicleValues()
        couponFeature.clear()
        productViewModel?.clear()
    }
}
