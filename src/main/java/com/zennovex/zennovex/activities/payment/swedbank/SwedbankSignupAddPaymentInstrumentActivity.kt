package com.zennovex.zennovex.activities.payment.swedbank

import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.login.SignupHelper
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentFragment
import com.zennovex.zennovex.fragments.signup.SignupFragment
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.login.SignupViewModel
import com.zennovex.zennovex.view_models.login.SwedbankSignupAddPaymentInstrumentViewModel
import java.math.BigDecimal
import javax.inject.Inject
import androidx.fragment.app.Fragment
import timber.log.Timber

class SwedbankSignupAddPaymentInstrumentActivity : SwedbankAddPaymentInstrumentActivity(),
    SignupFragment.SignupListener {

    @Inject
    protected lateinit var signupService: SignupService
    @Inject
    protected lateinit var vm: SwedbankSignupAddPaymentInstrumentViewModel
    @Inject
    protected lateinit var couponFeature: CouponFeature

    private val signupPageIndex = 5

    private val signupFragment
        get() = supportFragmentManager
            .findFragmentByTag("SignupFragment") as SignupFragment?

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requiresSession = false
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so a selection survives recreation.
        if (savedInstanceState == null) {
            // Fresh start: clear any previously selected instrument
            vm.instrumentType = null
            vm.verification.value = null
        }
    }

    private val autoRenewRequiresPaymentMethod get() = signupService.vehicleModel.let {
        it.isValid
            && it.autoRenewRequiresPaymentMethod()
            && it.product?.isPlan == true
    }

    /**
     * An invalid model is never free. BigDecimal.compareTo ignores scale, so a price of 0.00
     * counts as zero, while equals(BigDecimal.ZERO) would be false for it.
     */
    private val isFree get() = signupService.vehicleModel.let {
        it.isValid && (
            it.product == null
                || it.product?.isPayAsYouGo == true
                || it.product?.priceForShowing(configuration)?.compareTo(BigDecimal.ZERO) == 0
            )
    }

    /**
     * True when there is no gift card. With a gift card, null coupon properties count as requiring
     * a payment method.
     */
    private val giftCardDoesNotRequirePaymentMethod get() =
        couponFeature.giftCard == null
            || couponFeature.couponProperties?.canUseWithoutPaymentMethod == true

    /**
     * True if a plan's auto-renew needs a method, or a gift card that cannot be used without one
     * is present.
     */
    private val purchaseRequiresPaymentMethod
        get() = autoRenewRequiresPaymentMethod || !giftCardDoesNotRequirePaymentMethod

    override fun createFragments() {
        // Show the signup fragment in the background
        if (signupFragment == null) {
            supportFragmentManager.beginTransaction().apply {
                add(SignupFragment.newInstance(), "SignupFragment")
                commit()
            }
        }

        // Modal only when the product is free, auto-renew needs no payment method, and either the
        // configuration makes the card optional or the gift card rules allow skipping it.
        val isModal = (
            configuration.creditCardOptionalOnSignup
            || giftCardDoesNotRequirePaymentMethod
        ) && !autoRenewRequiresPaymentMethod
            && isFree

        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment,
                SwedbankSelectPaymentInstrumentFragment.newInstance(signupService.signupTypeModel.customerType, isModal),
                "SwedbankSelectPaymentInstrumentFragment"
            )
            commit()
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        (fragment as? SignupFragment)?.let {
            // Set on every attach, so a restored SignupFragment also reports back here.
            it.listener = this
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(signupService.signupTypeModel.title)
            .menu(R.menu.close)
            .menuItemAction(R.id.action_close) {
                SignupHelper.cancelSignup(this) { userService.logout() }
            }

    }

    override fun onResume() {
        super.onResume()

        signupService.pageIndicatorViewModel?.setCurrentPage(signupPageIndex)
        signupService.bindPageIndicator(this)
    }

    override fun onInstrumentSelected(instrumentType: SwedbankPaymentInstrumentType) {
        // When a method is required, only the type is stored and signup moves on without
        // verification. If the signup fragment is missing, nothing happens.
        if (purchaseRequiresPaymentMethod) {
            vm.instrumentType = instrumentType
            signupFragment?.let { fragment ->
                if (fragment.currentPhase == SignupViewModel.SignupPhase.ReselectPaymentInstrument) {
                    // We're reselecting a payment method. Not a proper signup phase, so create
                    // the payment method here.
                    userService.createPaymentMethod(
                        PaymentMethod.createPartialPaymentMethod(
                            instrumentType
                        )
                    )
                        .lifeCycleResumePause(this)
                        .subscribe(
                            { finishSignup() }
                        ) { error -> defaultErrorHandler(this, error) }
                } else {
                    finishSignup()
                }
            }
        } else {
            super.onInstrumentSelected(instrumentType)
        }
    }

    override fun onInstrumentSkipped() {
        vm.instrumentType = null
        vm.verification.value = null
        finishSignup()
    }

    override fun onVerifiedSuccessfully(verification: PaymentMethodVerification) {
        if (purchaseRequiresPaymentMethod) {
            // Throws IllegalStateException. Verification is not expected while a payment method is
            // required.
            error("No verification is required in this step")
        } else {
            vm.verification.value = verification
            finishSignup()
        }
    }

    override fun onVerificationFailed(error: Throwable) {
        Timber.e(error, "Instrument verification failed")
        defaultErrorHandler(this, error)
    }

    private fun finishSignup() {
        signupFragment?.onNextPressed()
    }

    /**
     * replace swaps only the selection fragment. The existing SignupFragment and its phase stay.
     */
    override fun onReselectPaymentInstrument() {
        vm.instrumentType = null
        vm.verification.value = null
        disableBackButton()
        createFragments()
    }

    private var backEnabled = true
    private fun disableBackButton() {
        // Nothing here sets this back to true, so back stays blocked for the rest of this
        // activity.
        backEnabled = false
        supportActionBar?.let {
            it.setHomeButtonEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }
        // Both action bar types are cleared, since either may be in use.
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onBackPressed() {
        if (backEnabled) super.onBackPressed()
    }
}
