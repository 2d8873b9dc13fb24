/*
 * Lets the user pick a product and returns it to the caller as the activity result. Optional
 * intent extras carry the coupon, current subscription, site, customer type and a previously
 * chosen product. createView seeds the shared product view model with these, and createFragments
 * shows a SelectProductFragment in R.id.fragment. The fragment reports its choice through
 * SelectProductListener, and the activity then finishes with that product. The fragment reaches
 * the activity's view models through the uiFlowViewModels object.
 */
package com.zennovex.zennovex.activities.product

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.product.SelectProductFragment
import com.zennovex.zennovex.fragments.product.SelectProductInput
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.toCouponData
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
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

class SelectProductFragmentActivity : BaseFragmentActivity(),
    UiFlowFragment.UiFlowViewModelProvider,
    SelectProductFragment.SelectProductListener {

    companion object {
        /**
         * Extra keys this activity reads (IN) and writes (OUT).
         */
        const val EXTRA_IN_COUPON_PROPERTIES  = "couponProperties"
        const val EXTRA_IN_SELECTED_PRODUCT   = "selectedProduct"
        const val EXTRA_IN_CURRENT_SUBSCRIPTION = "currentSubscription"
        const val EXTRA_IN_CUSTOMER_TYPE = "customerType"

        /**
         * Same key as EXTRA_IN_SELECTED_PRODUCT, so a product returned here can be passed back in
         * unchanged as the starting choice.
         */
        const val EXTRA_OUT_SELECTED_PRODUCT = "selectedProduct"
        const val EXTRA_IN_SITE = "site"
    }

    @Inject
    protected lateinit var couponFeature: CouponFeature
    @Inject
    protected lateinit var operationPermissionService: OperationPermissionService
    @Inject
    protected lateinit var productService: ProductService
    @Inject
    protected lateinit var vehicleService: VehicleService

    @IntentExtra(required = false, value = EXTRA_IN_COUPON_PROPERTIES)
    @Persistent
    protected var couponProperties: CouponProperties? = null

    @IntentExtra(required = false, value = EXTRA_IN_CURRENT_SUBSCRIPTION)
    @Persistent
    private var currentSubscription: OperationPermission? = null

    @IntentExtra(required = false, value = EXTRA_IN_SITE)
    private var selectedSite: Site? = null

    @IntentExtra(required = false, value = EXTRA_IN_CUSTOMER_TYPE)
    protected var customerType: CustomerType? = null

    /**
     * Read from the shared "selectedProduct" key and used to preselect the product in createView.
     */
    @IntentExtra(required = false, value = "selectedProduct")
    @Persistent
    private var originalProduct: Product? = null

    private val vehicleViewModel = VehicleViewModel()
    private val creditCardViewModel = addVm(CreditCardViewModel())
    private val productViewModel = addVm(ProductSelectorViewModel())

    /**
     * The vehicle model, not the product model, is exposed as this activity's own viewModel.
     */
    override val viewModel get() = vehicleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after the base onCreate has run.
        requiresSession = false
    }

    override fun createFragments() {
        setupSelectProductFragment()
    }

    override fun createView() {
        // The safe call skips all seeding when the provider returns no product view model.
        uiFlowViewModels.productViewModel?.let {
            // An explicit customer type extra wins; otherwise the logged-in user's type is used,
            // and the !! operators throw if there is no user or customer.
            it.customerType.value = customerType ?: userService.user!!.customer!!.type

            it.selectedSite.value = selectedSite

            it.selectedProduct.value = originalProduct

            // A null couponProperties leaves the coupon null rather than building empty coupon
            // data.
            it.coupon.value = couponProperties?.toCouponData()
        }

        setContentView(contentView)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Only a SelectProductFragment gets this activity as its listener; other fragment types
        // are ignored.
        super.onFragmentAttached(fragment)
        when (fragment) {
            is SelectProductFragment -> fragment.listener = this
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
            .title(R.string.activity_select_product_title)
            .elevation(0)
    }

    private fun setupSelectProductFragment() {
        supportFragmentManager.beginTransaction().apply {
            // The forward pair animates this fragment in, and the back pair applies when it is
            // popped.
            setTransitions(stateForwardTransitions, stateBackTransitions)

            // Because this is a replace, running setup again swaps out any fragment already in
            // R.id.fragment rather than stacking another.
            replace(
                R.id.fragment,
                SelectProductFragment.newInstance(
                    SelectProductInput(currentSubscription)
                ),
                "SelectProduct"
            )
        }.commit()
    }

    override fun onProductSelected(product: Product) {
        // The product goes back to the caller with RESULT_OK under EXTRA_OUT_SELECTED_PRODUCT.
        finish(Activity.RESULT_OK) {
            putObjectExtra(EXTRA_OUT_SELECTED_PRODUCT, product)
        }
    }

    /**
     * couponFeature reads the lateinit field only when called. This object can therefore be
     * built before injection, but calling it before injection throws.
     */
    override val uiFlowViewModels = object : UiFlowViewModels {
        override val vehicleModel get() = vehicleViewModel

        override val creditCardModel get() = creditCardViewModel

        override val couponFeature get() = this@SelectProductFragmentActivity.couponFeature

        override val productViewModel get() = this@SelectProductFragmentActivity.productViewModel

        // This flow shows no page indicator.
        override val pageIndicatorViewModel: PageIndicatorViewModel? get() = null
    }

    /**
     * Forward enters from the right and exits left; back mirrors it.
     */
    private val stateForwardTransitions = Transitions()
        .enter(Transition.EnterFromRight)
        .exit(Transition.ExitToLeft)
    private val stateBackTransitions = Transitions()
        .enter(Transition.EnterFromLeft)
        .exit(Transition.ExitToRight)

    /**
     * Layout set by createView; it provides the R.id.fragment container.
     */
    private val contentView = R.layout.activity_basic_fragment
}
