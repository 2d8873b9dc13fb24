/*
 * Hosts one PurchaseProductFragment for choosing or buying a product, optionally for a vehicle and
 * a site passed as intent extras. The activity owns the vehicle, credit card and product selector
 * view models and hands them to the fragment through uiFlowViewModels, and it registers itself as
 * the fragment's listener when the fragment attaches. createView sets the vehicle mode and the
 * customer type, and onResume seeds the product selector from the vehicle once. The listener
 * callbacks then either copy the purchase into the vehicle model and finish with RESULT_OK, or
 * clear the selection and go back.
 */
package com.zennovex.zennovex.activities.product

import android.app.Activity
import android.util.TypedValue

import androidx.fragment.app.Fragment

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.number.idOrNull
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.UiFlowFragmentConfiguration
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.UiFlowViewModels
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.view_models.PageIndicatorViewModel
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

import javax.inject.Inject

import timber.log.Timber

class PurchaseProductFragmentActivity : BaseFragmentActivity(), UiFlowFragment.UiFlowViewModelProvider, PurchaseProductFragment.PurchaseProductListener {

	@Inject protected lateinit var couponFeature: CouponFeature
	@Inject protected lateinit var operationPermissionService: OperationPermissionService
	@Inject protected lateinit var productService: ProductService
	/**
	 * Read from the EXTRA_IN_SELECTED_SITE extra and may be null; it is used when the vehicle has
	 * no subscription.
	 */
	@IntentExtra(required = false, value = Companion.EXTRA_IN_SELECTED_SITE) private var selectedSite: Site? = null
	@Inject protected lateinit var vehicleService: VehicleService
	/**
	 * A null vehicle puts the vehicle model into Add mode in createView.
	 */
	@IntentExtra(required = false, value = "vehicle") private var vehicleToPurchaseFor: Vehicle? = null

	companion object {
		const val EXTRA_IN_SELECTED_SITE = "site"
		const val EXTRA_OUT_SELECTED_PRODUCT = "selectedProduct"
	}

	private val vehicleViewModel: VehicleViewModel = VehicleViewModel()
	private val creditCardViewModel: CreditCardViewModel = addVm(CreditCardViewModel())
	private val productViewModel: ProductSelectorViewModel = addVm(ProductSelectorViewModel())
	override val viewModel: VehicleViewModel = vehicleViewModel
	/**
	 * The getters read the activity's fields at each call, and pageIndicatorViewModel always
	 * yields null, so the fragment gets no page indicator model.
	 */
	override val uiFlowViewModels = object : UiFlowViewModels {
		override val vehicleModel: VehicleViewModel?
			get() = vehicleViewModel
		override val creditCardModel: CreditCardViewModel?
			get() = creditCardViewModel
		override val couponFeature: CouponFeature?
			get() = this@PurchaseProductFragmentActivity.couponFeature
		override val productViewModel: ProductSelectorViewModel?
			get() = this@PurchaseProductFragmentActivity.productViewModel
		override val pageIndicatorViewModel: PageIndicatorViewModel?
			get() = null
	}

	/**
	 * Forward steps slide in from the right and out to the left, and back navigation mirrors this.
	 */
	private val stateForwardTransitions: Transitions = Transitions().enter(Transition.EnterFromRight).exit(Transition.ExitToLeft)
	private val stateBackTransitions: Transitions = Transitions().enter(Transition.EnterFromLeft).exit(Transition.ExitToRight)
	private val contentView: Int = R.layout.activity_basic_fragment

	override fun createFragments() {
		statePurchaseProduct()
	}

	override fun onActionBarConfigure(abManager: ActionBarManager) {
		super.onActionBarConfigure(abManager)
		abManager.title(R.string.activity_purchase_product_title)
	}

	override fun onFragmentAttached(fragment: Fragment) {
		super.onFragmentAttached(fragment)
		// Only the purchase fragment is given this activity as its listener; other attached
		// fragments are left alone.
		if (fragment is PurchaseProductFragment) {
			fragment.listener = this
		}
	}

	override fun createView() {
		uiFlowViewModels.let { uiFlowViewModels ->
			uiFlowViewModels.vehicleModel?.let { vehicleViewModel ->
				if (vehicleToPurchaseFor != null) {
					// With a vehicle, a CustomerAdmin gets Edit mode, while any other role or a
					// missing session gets View mode.
					vehicleViewModel.mode = if (userService.session?.user?.role == Role.CustomerAdmin)
						VehicleViewModel.Mode.Edit
					else
						VehicleViewModel.Mode.View
					vehicleViewModel.subTitle = ""
				} else {
					vehicleViewModel.mode = VehicleViewModel.Mode.Add
					vehicleViewModel.subTitle = getString(R.string.activity_add_vehicle_subtitle)
				}
			}
			uiFlowViewModels.productViewModel?.let { productViewModel ->
				productViewModel.customerType.value = userService.user!!.customer!!.type
				productViewModel.selectedSite.value = selectedSite
			}
		}

		// The layout is set only after the view models are configured above.
		setContentView(contentView)
	}

	override fun onResume() {
		super.onResume()
		// Once origVehicle is set, this check fails on later resumes, so the seeding runs once and
		// does not overwrite choices made in the fragment.
		if (viewModel.origVehicle == null && vehicleToPurchaseFor != null){
			viewModel.origVehicle = vehicleToPurchaseFor
			productViewModel.originalVehicle.value = vehicleToPurchaseFor
			productViewModel.selectedVehicle.value = vehicleToPurchaseFor
			// With no subscription, the selected product and the current subscription both start
			// as null.
			productViewModel.selectedProduct.value = vehicleToPurchaseFor?.subscription?.product
			productViewModel.currentSubscription.value = vehicleToPurchaseFor?.subscription
			if (vehicleToPurchaseFor?.subscription != null) {
				// an existing subscription selects its primary site once it has been loaded
				vehicleToPurchaseFor?.subscription?.primarySiteId?.let { primarySiteId ->
					productViewModel.getSite(primarySiteId).lifeCycleResumePause(this).subscribe({ site -> productViewModel.selectedSite.value = site }, this::logException)
				}
			} else
				productViewModel.selectedSite.value = selectedSite
		}
	}

	private fun statePurchaseProduct() {
		log("statePurchaseProduct")
		val typedValue = TypedValue()
		val theme = theme
		// With resolveRefs set to true, typedValue receives the theme's activity background, and
		// its resourceId goes through idOrNull into the fragment configuration.
		theme.resolveAttribute(R.attr.themeActivityBackground, typedValue, true)
		val colorBackground = typedValue.resourceId.idOrNull()

		val fragManager = supportFragmentManager
		val trans = fragManager.beginTransaction()
		trans.setTransitions(stateForwardTransitions, stateBackTransitions)
		// replace removes any fragment already in R.id.fragment, and the tag lets the fragment be
		// looked up later.
		trans.replace(R.id.fragment, PurchaseProductFragment.newInstance(true, PurchaseProductFragment.UiConfiguration(true, true, false, true, UiFlowFragmentConfiguration(
				null, null, null, colorBackground, false))), "PurchaseProductFragment")
		// commit schedules the transaction rather than running it right away.
		trans.commit()
	}

	override fun onProductSelectedOrPurchased(purchase: PurchaseProductFragment.ProductPurchase) {
		// The models are updated before finish() so the purchase state is recorded first. The
		// caller then reads the product from EXTRA_OUT_SELECTED_PRODUCT and the vehicle from
		// EXTRA_OUT_VEHICLE.
		updateModelsForPurchase(purchase)
		finish(Activity.RESULT_OK) {
			putObjectExtra(EXTRA_OUT_SELECTED_PRODUCT, purchase.product)
			putObjectExtra(EXTRA_OUT_VEHICLE, purchase.vehicle)
		}
	}

	/**
	 * Copies the purchase onto the vehicle model: site id, operator EULA URL, product and product
	 * id, the coupon name, and the auto-renew choice.
	 */
	private fun updateModelsForPurchase(purchase: PurchaseProductFragment.ProductPurchase) {
		viewModel.productSiteId = purchase.site?.id
		viewModel.productOperatorEulaUrl = purchase.site?.operator?.eulaUrl
		viewModel.product = purchase.product
		viewModel.productId = purchase.product.id
		// With no coupon applied, the vehicle model stores an empty string rather than null.
		viewModel.coupon = productViewModel.coupon.value?.name ?: ""
		// The flag is forwarded by emitting the product selector's current value, so observers of
		// the vehicle model receive it.
		viewModel.autoRenewSubscription.onNext(productViewModel.autoRenewSubscription.value)
	}

	/**
	 * Clears the product on both the vehicle model and the product selector, then navigates back
	 * instead of finishing with a result.
	 */
	override fun onProductSubscriptionCancelled() {
		Timber.d("onProductSubscriptionCancelled")
		viewModel.productId = null
		viewModel.product = null
		productViewModel.selectedProduct.value = null
		this.onBackPressed()
	}

	override fun onProductSelectionSkipped() {
		// Only delegates to the base implementation.
		super.onProductSelectionSkipped()
	}
}
