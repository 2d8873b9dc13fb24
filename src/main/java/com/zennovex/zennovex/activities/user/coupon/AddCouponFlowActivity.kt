/*
 * Lets the user pick a vehicle to apply a coupon to, then redeems it on the vehicle's
 * subscription, redeems it for the customer, or leads on to a product purchase. On each resume it
 * loads the coupon's products and the ordered vehicles. It keeps only vehicles that some coupon
 * product can apply to and shows them in an embedded list; whether the list selection is valid
 * decides whether the confirm button is enabled. Coupon, vehicle and product state is shared
 * through view models reached via the injected coupon service, so couponFeature.couponProperties
 * must be set before the first resume. Every success path opens the coupon applied info screen.
 */
package com.zennovex.zennovex.activities.user.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialogWhenTrue
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.UiFlowFragmentConfiguration
import com.zennovex.zennovex.fragments.coupon.CouponFragment
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedFragment
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.canCouponProductBeApplied
import com.zennovex.zennovex.models.toCouponData
import com.zennovex.zennovex.services.ApplyCouponService
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.UiFlowViewModels
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class AddCouponFlowActivity :
    BaseFragmentActivity(),
    UiFlowFragment.UiFlowViewModelProvider,
    CouponFragment.CouponListener,
    ManageVehicleFragment.ManageVehicleListener,
    PurchaseProductFragment.PurchaseProductListener {
    @Inject
    protected lateinit var couponService: ApplyCouponService

    @Inject
    protected lateinit var operationPermissionService: OperationPermissionService

    @Inject
    protected lateinit var productService: ProductService

    @Inject
    protected lateinit var siteService: SiteService

    private var vehicleListFragment: VehicleListEnhancedFragment? = null

    @Inject protected lateinit var vehicleService: VehicleService
    /**
     * These getters read through couponService on every access instead of caching, so they always
     * reflect the service's current models.
     */
    override val viewModel: VehicleViewModel get() = couponService.vehicleModel
    private val couponFeature: CouponFeature get() = couponService.couponFeature
    /**
     * Filled as a side effect of fetchVehicles; until that first load it is empty, so both redeem
     * checks in onConfirmButtonClicked fail and confirm falls through to the purchase path.
     */
    private val productsForCoupon = ObsField<List<Product>>(emptyList())
    /**
     * The cast throws ClassCastException if the injected service does not implement
     * UiFlowViewModels.
     */
    override val uiFlowViewModels get() = (couponService as UiFlowViewModels)
    /**
     * Throws if the service exposes no product view model, so every access assumes one exists.
     */
    private val productViewModel: ProductSelectorViewModel get() = uiFlowViewModels.productViewModel!!

    /**
     * Forward steps slide in from the right; stateBackTransitions mirrors them for back
     * navigation. Both are passed together in stateSelectProductForVehicle.
     */
    private val stateForwardTransitions = Transitions().enter(Transition.EnterFromRight).exit(Transition.ExitToLeft)
    private val stateBackTransitions = Transitions().enter(Transition.EnterFromLeft).exit(Transition.ExitToRight)

    private val viewTitle: TextView by bindView(R.id.subtitle)
    private val confirmButton: View by bindView(R.id.confirm_button)

    private val contentView = R.layout.activity_add_coupon_flow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets shared view-model state so a new flow does not inherit the vehicle, coupon, site
        // or product from an earlier one; auto renew starts switched on.
        viewModel.clearVehicleValues()
        viewModel.coupon = ""
        viewModel.autoRenewSubscription.onNext(true)
        productViewModel.selectedSite.value = null
        productViewModel.selectedProduct.value = null
        vehicleListFragment =
            insertFragmentIfNotExists(
                R.id.vehicle_list_container,
                VehicleListEnhancedFragment::class,
                {
                    // The list shows plans only when the configuration requires a subscription,
                    // and draws no background of its own.
                    it.showPlan = configuration.subscriptionRequired
                    it.backgroundDrawableRes = 0
                },
            )
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        when (fragment) {
            is CouponFragment -> fragment.listener = this
            is ManageVehicleFragment -> fragment.listener = this
            is PurchaseProductFragment -> {
                Timber.d("attaching listener to PurchaseProductFragment")
                fragment.listener = this
            }
        }
        // Whichever fragment attached last becomes rootFragment, including ones that get no
        // listener above.
        rootFragment = fragment
    }

    override fun createView() {
        setContentView(contentView)
        viewTitle.visibility = View.VISIBLE
        viewTitle.text = getString(R.string.add_coupon_vehicle_subtitle)
        confirmButton.setOnClickListener { onConfirmButtonClicked() }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(getString(R.string.activity_giftcard_action_bar_title)).elevation(0)
    }

    override fun onResume() {
        super.onResume()
        // vehicleListFragment was assigned in onCreate, so it is present here. The subscription
        // ends on pause and is made again on each resume, so the button follows the list's
        // selection validity only while visible.
        vehicleListFragment!!.run {
            isVehicleSelectionValidObs().lifeCycleResumePause(this@AddCouponFlowActivity).subscribe { confirmButton.isEnabled = it }
        }
        userService.isNetworkBusy().loadingDialogWhenTrue(this@AddCouponFlowActivity).lifeCycleResumePause(this@AddCouponFlowActivity).subscribe()
        // Runs on every resume, so the list is reloaded after returning from another screen.
        fetchVehicles()
    }

    private fun onConfirmButtonClicked() {
        val coupon = couponFeature.couponProperties
        // A missing or blank coupon name only logs and returns, leaving the user on this screen.
        if (coupon == null || coupon.name.isBlank()) {
            Timber.e("Coupon is missing")
            return
        }
        val selectedVehicle = selectedVehicle ?: return
        // The selection is copied into the view models before branching, so every path below,
        // including the purchase fragment, sees the same vehicle and coupon.
        productViewModel.selectedVehicle.value = selectedVehicle
        viewModel.origVehicle = selectedVehicle
        viewModel.coupon = coupon.name

        val subscription = selectedVehicle.subscription
        // Example: a vehicle whose subscription accepts the id of any product in productsForCoupon
        // has the coupon redeemed on that subscription, and the other checks are skipped.
        if (subscription != null && productsForCoupon.value.any { subscription.couponCanBeApplied(it.id) }) {
            redeemCouponForSubscription(subscription, coupon)
            return
        }
        // Pay-as-you-go case: the vehicle's automatic purchase product must be one of the coupon's
        // products. The site-id null check sits inside the predicate, and it is what lets the site
        // id be unwrapped with !! below.
        if (
            selectedVehicle.isPayAsYouGo &&
            selectedVehicle.automaticPurchaseProductId != null &&
            productsForCoupon.value.any {
                it.id == selectedVehicle.automaticPurchaseProductId &&
                    selectedVehicle.automaticPurchasePrimarySiteId != null
            }
        ) {
            redeemCouponForCustomer(selectedVehicle.automaticPurchasePrimarySiteId!!, coupon)
            return
        }
        // The fallback when neither the subscription nor the automatic purchase matches.
        purchaseProductWithCoupon()
    }

    private fun purchaseProductWithCoupon() {
        Timber.d("purchaseProductWithCoupon")
        stateSelectProductForVehicle()
    }

    /**
     * The redeem call is sent with the subscription id and coupon name, with a delayed loading
     * dialog, and it is bound to resume/pause. On error, the handler's result is shown as a dialog
     * only when its type is ShowDialog, and confirm is set enabled again so the user can retry.
     */
    private fun redeemCouponForSubscription(currentSubscription: OperationPermission, couponProperties: CouponProperties) {
        Timber.d("redeemCouponForSubscription")
        operationPermissionService
            .redeemCoupon(currentSubscription.id, couponProperties.name)
            .delayedLoadingDialog(this@AddCouponFlowActivity)
            .lifeCycleResumePause(this@AddCouponFlowActivity)
            .subscribe({
                startActivity(CouponAppliedInfoActivity::class) {
                    CouponAppliedInfoActivity.Configuration.couponAppliedInfoForSubscription(this)
                }
            }) {
                defaultErrorHandler(this, it)?.let {
                    if (it.type == ErrorActionType.ShowDialog) {
                        displayErrorDialog(this, it)
                    }
                }
                confirmButton.isEnabled = true
            }
    }

    /**
     * Looks up the site only to get its operator id, builds a CustomerCoupon from that and the
     * coupon code, and redeems it through the user service. Success and error handling match the
     * subscription path.
     */
    private fun redeemCouponForCustomer(siteId: Int, couponProperties: CouponProperties) {
        Timber.d("redeemCouponForCustomer")
        siteService
            .get(siteId)
            .map { site ->
                CustomerCoupon(
                    couponCode = couponProperties.name,
                    operatorId = site.operatorId,
                )
            }.flatMap { userService.redeemCouponForCustomer(it) }
            .delayedLoadingDialog(this@AddCouponFlowActivity)
            .lifeCycleResumePause(this@AddCouponFlowActivity)
            .subscribe({
                startActivity(CouponAppliedInfoActivity::class) {
                    CouponAppliedInfoActivity.Configuration.couponAppliedInfoForCustomer(this)
                }
            }) {
                defaultErrorHandler(this, it)?.let {
                    if (it.type == ErrorActionType.ShowDialog) {
                        displayErrorDialog(this, it)
                    }
                }
                confirmButton.isEnabled = true
            }
    }

    /**
     * combineLatest emits once both sources have emitted. The products source emits one list, so
     * each vehicle-list emission is filtered against it. Example: with vehicles A and B, where
     * only A can take a coupon product, the list shows [A]. The loading subject stays true while
     * this is subscribed. This throws at once if couponProperties is null.
     */
    private fun fetchVehicles() {
        Observable
            .combineLatest(
                getProductsForCoupon(couponFeature.couponProperties!!),
                vehicleService.listOrdered(),
            ) { products, vehicles ->
                vehicles.filter { vehicle ->
                    products.any { vehicle.canCouponProductBeApplied(it) }
                }
            }.whileSubscribedSetTrue(viewModel.loadingSubject)
            .subscribe({ updateVehicleList(it) }) { defaultErrorHandler(this, it) }
    }

    /**
     * A null product list becomes an empty one, which filters out every vehicle. The doOnNext
     * stores the list for onConfirmButtonClicked before the combine uses it.
     */
    private fun getProductsForCoupon(couponProperties: CouponProperties) =
        Observable
            .just(couponProperties.products ?: emptyList())
            .doOnNext { productsForCoupon.value = it }

    protected fun updateVehicleList(vehicles: List<Vehicle>) {
        vehicleListFragment?.setItems(vehicles)
        // Scroll offset = half the window height minus 24dp minus the action bar height. Example:
        // with a 1920px window, 24dp as 72px and a 168px action bar, the offset is 960 − 72 − 168
        // = 720.
        vehicleListFragment?.scrollToSelectedItem(
            windowHeight() / 2 - dpToPixels(24f) - actionBarHeight(),
        )
    }

    /**
     * Null when the fragment is missing or nothing is selected; onConfirmButtonClicked then
     * returns without acting.
     */
    protected val selectedVehicle get() = vehicleListFragment?.selectedItem

    /**
     * Stores the coupon where fetchVehicles and confirm read it, and mirrors it into the product
     * view model for the purchase fragment.
     */
    override fun onCouponValidated(couponProperties: CouponProperties) {
        couponFeature.couponProperties = couponProperties
        productViewModel.run { coupon.value = couponProperties.toCouponData() }
    }

    /**
     * Clears both copies of the coupon, so they stay consistent with each other.
     */
    override fun onCouponSkipped() {
        couponFeature.clear()
        productViewModel.run { coupon.value = null }
    }

    override fun onVehicleEdited(vehicle: Vehicle) {
        stateSelectProductForVehicle()
    }

    private fun stateSelectProductForVehicle() {
        log("stateSelectProduct")
        supportFragmentManager.beginTransaction().run {
            setTransitions(stateForwardTransitions, stateBackTransitions)
            // Replaces the content container with the purchase fragment. Because it is added to
            // the back stack, pressing back returns here using stateBackTransitions.
            replace(
                R.id.fragment,
                PurchaseProductFragment.newInstance(
                    true,
                    PurchaseProductFragment.UiConfiguration(
                        false,
                        false,
                        false,
                        true,
                        UiFlowFragmentConfiguration(
                            backgroundDrawable = R.drawable.select_activity_background,
                        ),
                    ),
                ),
                "PurchaseProductFragment",
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Any purchase result, selected or paid, ends the flow on the purchase variant of the info
     * screen.
     */
    override fun onProductSelectedOrPurchased(purchase: PurchaseProductFragment.ProductPurchase) {
        startActivity(CouponAppliedInfoActivity::class) {
            CouponAppliedInfoActivity.Configuration.couponAppliedInfoForPurchase(this)
        }
    }

    private fun stateAddPaymentMethod() {
        log("stateAddPaymentMethod")
    }

    /**
     * Nothing is created here; the vehicle list is inserted in onCreate, and the purchase fragment
     * only on demand.
     */
    override fun createFragments() {}

    override fun onProductSubscriptionCancelled() {}

    override fun onVehicleRemoved(vehicle: Vehicle) {}

    override fun onVehicleSelectProductClicked() {}
}
