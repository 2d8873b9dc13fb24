/*
 * Lets the user enter a coupon from settings, reusing AddCouponActivity and taking its view models
 * and coupon state from the injected ApplyCouponService. onCreate registers the service's product
 * view model, then clears the card values, the coupon feature and the product model so each visit
 * starts empty. On OK, a code equal to the stored coupon name skips validation. Otherwise
 * validateCoupon runs, and on success the first result is stored and copied into the product model
 * before AddCouponFlowActivity starts.
 */
package com.zennovex.zennovex.activities.user.coupon

import android.os.Bundle

import com.zennovex.zennovex.R
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.toCouponData
import com.zennovex.zennovex.services.ApplyCouponService
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.view_models.user.CreditCardViewModel

import javax.inject.Inject

class SettingsAddCouponActivity : AddCouponActivity() {

    @Inject
    protected lateinit var couponService: ApplyCouponService

    override val viewModel: CreditCardViewModel
        get() = couponService.creditCardModel

    private val couponFeature: CouponFeature
        get() = couponService.couponFeature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the service holds no product view model when this screen is created.
        val productViewModel = couponService.productViewModel!!
        productViewModel.let { addVm(it) }
        injector.inject(couponService.productViewModel)

        viewModel.clearCardValues()
        couponFeature.clear()
        couponService.productViewModel?.clear()

        viewTitle.text = getString(R.string.activity_giftcard_title)
    }

    override fun onOkButtonClicked() {
        // Null or blank input does nothing: no loading state and no validation.
        val giftCard = giftCard.value as String?
        if (giftCard.isNullOrBlank()) return

        loading.onNext(true)

        val couponProperties = couponFeature.couponProperties
        // With no stored properties, null.equals(giftCard) is false, so the code is validated.
        if (couponProperties?.name.equals(giftCard)) {
            loading.onNext(false)
            moveToNextPhase()
        } else {
            validateCoupon(giftCard)
        }
    }

    override fun onCouponValidationSuccess(couponProperties: List<CouponProperties>) {
        // Only the first result is used, and first() throws on an empty list.
        couponFeature.couponProperties = couponProperties.first()
        couponService.productViewModel?.let {
            // Site and product are reset so that the flow starts with nothing selected for the new
            // coupon.
            it.selectedSite.value = null
            it.selectedProduct.value = null
            it.coupon.value = couponProperties.first().toCouponData()
        }
        loading.onNext(false)
        moveToNextPhase()
    }

    private fun moveToNextPhase() {
        startActivity(AddCouponFlowActivity::class)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .title(getString(R.string.activity_giftcard_action_bar_title))
            .elevation(0)
    }
}
