/*
 * Runs a signup wizard as a small state machine: a coupon step, an optional vehicle step, an
 * optional product step, and then a separate payment activity. Each state method pushes a
 * FlowState into currentState and replaces the single fragment container, and each fragment
 * reports back through the listener interfaces wired up in onFragmentAttached. All view models
 * come from the injected SignupService, which must already be injected when onCreate runs because
 * productViewModel is read through it. While the activity is resumed, choices made in the product
 * selector are copied onto the vehicle model, and the state stream drives the page indicator.
 */
package com.zennovex.zennovex.activities.login

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankSignupAddPaymentInstrumentActivity
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.UiFlowFragmentConfiguration
import com.zennovex.zennovex.fragments.coupon.CouponFragment
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.toCouponData
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.UiFlowViewModels
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject
import rx.subjects.BehaviorSubject

class SignupFlowActivity : BaseFragmentActivity()
        , UiFlowFragment.UiFlowViewModelProvider
        , CouponFragment.CouponListener
        , ManageVehicleFragment.ManageVehicleListener
        , PurchaseProductFragment.PurchaseProductListener
{
    @Inject protected lateinit var signupService: SignupService

    // The vehicle model held by the service; stateAddVehicle writes the coupon and its visibility
    // flag onto it before showing the vehicle screen.
    override val viewModel: VehicleViewModel
        get() = signupService.vehicleModel

    private val couponFeature
        get() = signupService.couponFeature


    override val uiFlowViewModels: UiFlowViewModels
        get() = signupService

    // The !! throws if the service has no product view model, and onCreate reads this first, so a
    // missing model fails when the activity is created.
    private val productViewModel: ProductSelectorViewModel
        get() = uiFlowViewModels.productViewModel!!

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
                .title(signupService.signupTypeModel.title)
                .elevation(0)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close) { SignupHelper.cancelSignup(this@SignupFlowActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requiresSession = false

        // Initialize Product+Site Selector View Model
        productViewModel.let {
            addVm(it)
        }

        // Initialize other View Models
        uiFlowViewModels.let {
            it.vehicleModel?.let { vm ->
                vm.mode = VehicleViewModel.Mode.Add
                vm.subTitle = getString(R.string.signup_add_vehicle_title)
            }
            it.creditCardModel?.let { vm ->
                injector.inject(vm)
            }
            it.productViewModel?.let { vm ->
                injector.inject(vm)
                // The selector's customer type is seeded from the signup type chosen for this
                // service.
                vm.customerType.value = signupService.signupTypeModel.customerType
            }
        }
    }

    // A vehicle is mandatory when a subscription is required or a gift card was carried into the
    // vehicle model. For example, with subscriptionRequired false and gift card "X1", coupon is
    // "X1", so the skip button is hidden.
    private val vehicleRequired get() = configuration.subscriptionRequired || viewModel.coupon.isNotEmpty()
    // Product selection uses exactly the same rule, so it is mandatory whenever the vehicle is.
    private val purchaseRequired get() = vehicleRequired

    override fun createFragments() {
        // The flow always begins at the coupon step.
        stateAddCoupon()
    }

    // Registered on the root fragment's child manager. It hides the page indicator while a nested
    // fragment is attached, and shows it again only once that child back stack is empty.
    private val childFragmentObserver = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            signupService.pageIndicatorViewModel?.visible = false
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            signupService.pageIndicatorViewModel?.visible = fm.backStackEntryCount == 0
        }
    }

    override fun onResume() {
        super.onResume()
        // These subscriptions end on pause and are created again on every resume. A null product
        // clears both product and productId on the vehicle model.
        productViewModel.selectedProduct.obs.lifeCycleResumePause(this@SignupFlowActivity).subscribe {
            signupService.vehicleModel.product = it
            signupService.vehicleModel.productId = it?.id
        }
        productViewModel.selectedSite.obs.lifeCycleResumePause(this@SignupFlowActivity).subscribe {
            signupService.vehicleModel.productSiteId = it?.id
        }
        productViewModel.autoRenewSubscription.obs.lifeCycleResumePause(this@SignupFlowActivity).subscribe { autoRenew ->
            signupService.vehicleModel.autoRenewSubscription.onNext(autoRenew)
        }

        // Observe the flow state and update page indicator model
        currentState.lifeCycleResumePause(this@SignupFlowActivity).subscribe { state ->
            signupService.pageIndicatorViewModel?.currentPage = stateToPage(state)
        }

        signupService.bindPageIndicator(this)
    }

    private enum class FlowState {
        AddCoupon,
        AddVehicle,
        SelectProductForVehicle,
    }

    // Starts at AddCoupon to match the first fragment that createFragments shows.
    private val currentState = BehaviorSubject.create<FlowState>(FlowState.AddCoupon)

    private val stateForwardTransitions = Transitions()
            .enter(Transition.EnterFromRight)
            .exit(Transition.ExitToLeft)
    private val stateBackTransitions = Transitions()
            .enter(Transition.EnterFromLeft)
            .exit(Transition.ExitToRight)

    // Pages are 1-based from the coupon step. For example, AddVehicle gives page 2, or page 3 when
    // user details come first in signup.
    private fun stateToPage(state: FlowState) : Int {
        // Pages shift by one when user details come first in signup
        var page = if (configuration.userDetailsFirstInSignup) 1 else 0
        page += when (state) {
            FlowState.AddCoupon -> 1
            FlowState.AddVehicle -> 2
            FlowState.SelectProductForVehicle -> 3
        }
        return page
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        when (fragment) {
            is CouponFragment -> fragment.listener = this
            is ManageVehicleFragment -> fragment.listener = this
            is PurchaseProductFragment -> fragment.listener = this
        }
        val childFragmentManager = fragment.childFragmentManager
        // Unregistering first prevents a second registration if the same fragment attaches again.
        // Passing false limits the callbacks to direct children of the root fragment.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childFragmentObserver)
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentObserver, false)

        signupService.pageIndicatorViewModel?.visible = true
        rootFragment = fragment
    }

    override fun onDetachFragment(fragment: Fragment) {
        super.onDetachFragment(fragment)
        // Maps the fragment being removed to the state the user goes back to. Leaving the vehicle
        // screen returns to the coupon step, and leaving product selection returns to the vehicle
        // step.
        val state: FlowState? = when (fragment) {
            is CouponFragment -> FlowState.AddCoupon
            is ManageVehicleFragment -> FlowState.AddCoupon
            is PurchaseProductFragment -> FlowState.AddVehicle
            else -> null
        }
        state?.let {
            currentState.onNext(it)
            signupService.pageIndicatorViewModel?.visible = true
        }
    }

    private fun stateAddCoupon() {
        log("stateAddCoupon")
        currentState.onNext(FlowState.AddCoupon)
        // The coupon fragment is not added to the back stack, so it is the bottom of the flow. It
        // enters with no animation.
        supportFragmentManager.beginTransaction().apply {
            setTransitions(
                    Transitions().none(),
                    stateBackTransitions)
            replace(R.id.fragment, CouponFragment.newInstance(couponFeature.giftCard, showSkipButton = true), "CouponFragment")
            commit()
        }
    }

    override fun onCouponValidated(couponProperties: CouponProperties) {
        // Product and site are cleared before the coupon is applied, so selections made under an
        // earlier coupon do not carry over.
        productViewModel.selectedProduct.value = null
        productViewModel.selectedSite.value = null
        couponFeature.couponProperties = couponProperties
        productViewModel.coupon.value = couponProperties.toCouponData()
        continueSignupAfterCoupon(true)
    }

    override fun onCouponSkipped() {
        couponFeature.clear()
        productViewModel.coupon.value = null
        continueSignupAfterCoupon(false)
    }

    private fun continueSignupAfterCoupon(hasCoupon: Boolean) {
        // Payment is reached directly only when there is no coupon and all three configuration
        // flags are false. If any one of them is true, the vehicle step is shown.
        if (!hasCoupon && !configuration.subscriptionRequired && !configuration.requireVehicleInfo && !configuration.alwaysShowVehicleInSignup) {
            startPaymentActivity()
        } else {
            stateAddVehicle()
        }
    }

    private fun stateAddVehicle() {
        log("stateAddVehicle")
        currentState.onNext(FlowState.AddVehicle)
        // An empty string when there is no gift card, so that vehicleRequired then depends on
        // configuration alone.
        viewModel.coupon = signupService.couponFeature.giftCard ?: ""
        // The coupon field on the vehicle screen is shown only when gift cards are not allowed at
        // signup.
        viewModel.showCoupon = !configuration.allowGiftCardOnSignup

        supportFragmentManager.beginTransaction().apply {
            setTransitions(stateForwardTransitions, stateBackTransitions)
            replace(R.id.fragment, ManageVehicleFragment.newInstance(
                    /*editVehicle =*/ false,
                    /*displayEditButton =*/ false,
                    /*doneText =*/ R.string.signup_add_vehicle_done_button,
                    /*showSkip =*/ !vehicleRequired),
                    "ManageVehicleFragment")
            // Added to the back stack so that Back pops to the coupon screen, and onDetachFragment
            // then resets the state to AddCoupon.
            addToBackStack(null)
            commit()
        }
    }

    override fun onVehicleEdited(vehicle: Vehicle) {
        // The vehicle argument is not used here. The vehicle data is already in the shared vehicle
        // model.
        stateSelectProductForVehicle()
    }

    override fun onVehicleSkipped() {
        // Skipping the vehicle also bypasses product selection and goes straight to payment.
        stateAddPaymentMethod()
    }

    private fun stateSelectProductForVehicle() {
        log("stateSelectProduct")
        currentState.onNext(FlowState.SelectProductForVehicle)
        supportFragmentManager.beginTransaction().apply {
            setTransitions(
                stateForwardTransitions,
                stateBackTransitions
            )

            val config = UiFlowFragmentConfiguration(
                nextButtonText = R.string.signup_purchase_product_done,
                allowSkip = !purchaseRequired
            )
            // With purchaseProduct false the fragment only selects a product. The selection
            // reaches the vehicle model through the subscriptions set up in onResume.
            replace(
                R.id.fragment, PurchaseProductFragment.newInstance(
                    purchaseProduct = false,
                    configuration = PurchaseProductFragment.UiConfiguration(
                        selectVehicle = false,
                        allowCoupon = false,
                        allowCancel = false,
                        confirmPurchase = false,
                        common = config
                    )
                ), "PurchaseProductFragment"
            )
            addToBackStack(null)
            commit()
        }
    }

    override fun onProductSelectedOrPurchased(purchase: PurchaseProductFragment.ProductPurchase) {
        stateAddPaymentMethod()
    }

    override fun onProductSelectionSkipped() {
        stateAddPaymentMethod()
    }

    private fun stateAddPaymentMethod() {
        // No FlowState is pushed for payment, so the indicator keeps the last page shown while the
        // next activity starts.
        log("stateAddPaymentMethod")
        startPaymentActivity()
    }

    private fun startPaymentActivity()
    {
        // Swedbank uses its own add-instrument screen, and every other provider uses the card
        // screen.
        if(configuration.paymentProvider == PaymentProvider.Swedbank)
        {
            startActivity(SwedbankSignupAddPaymentInstrumentActivity::class)
        }
        else
        {
            startActivity(SignupAddCreditCardActivity::class)
        }
    }

    // These listener callbacks have empty bodies, so the signup flow takes no action on these
    // events.
    override fun onProductSubscriptionCancelled() {

    }

    override fun onVehicleSelectProductClicked() {

    }

    override fun onVehicleRemoved(vehicle: Vehicle) {
    }
}
