/*
 * Reuses the credit card screen for signup, backing it with the signup service's card model. On
 * create, it decides whether the card can be skipped based on the vehicle's product, any gift card
 * coupon and the config. onOk moves on to SignupActivity.
 */
package com.zennovex.zennovex.activities.login

import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.user.ManageCreditCardActivity
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import javax.inject.Inject

class SignupAddCreditCardActivity : ManageCreditCardActivity() {

    @Inject protected lateinit var couponFeature    : CouponFeature
    @Inject protected lateinit var signupService    : SignupService

    override val viewModel: CreditCardViewModel
        get() = signupService.creditCardModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requiresSession = false

        val vehicle = signupService.vehicleModel

        val product = vehicle.product

        // Payment is required only when the vehicle is valid, auto-renew needs a payment method
        // and the product is a plan.
        val requiresPayment = vehicle.isValid && vehicle.autoRenewRequiresPaymentMethod() && product != null && product.isPlan

        val giftCard                 = couponFeature.giftCard

        // A gift card forces a card unless coupon properties exist and allow use without a payment
        // method.
        val requiresPaymentForCoupon = (giftCard != null) && couponFeature.couponProperties.let { it == null || !it.canUseWithoutPaymentMethod }

        // For example, if the config allows an optional card and there is no gift card but the
        // product is a plan needing payment, requiresPayment is true and the card is mandatory.
        viewModel.isCardOptional = (config.creditCardOptionalOnSignup && !requiresPaymentForCoupon) && !requiresPayment
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(signupService.signupTypeModel.title)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close) {
                    SignupHelper.cancelSignup(this)
                }
    }

    override fun onOk() {
        // Continues the signup flow in SignupActivity.
        startActivity(SignupActivity::class)
    }
}
