/*
 * Runs a screen where the user picks a site, an optional vehicle, a product and an optional
 * coupon. The action button then reports the selection, purchases the product, activates
 * pay-as-you-go, or cancels an existing subscription. Selections live in a flow-wide
 * ProductSelectorViewModel and are bound into this screen's PurchaseProductViewModel on every
 * resume; the data-binding layout reads that screen model. The site, product and coupon pickers
 * replace the R.id.fragment container on the back stack and report back through the listener
 * interfaces implemented here, after which the picker is popped. Vehicle choice goes through a
 * separate activity and returns in onActivityResult, while paid purchases pass through
 * ProductPaymentUtil, whose success callback also ends in doFinishWithSelection.
 */
package com.zennovex.zennovex.fragments.product

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.databinding.FragmentPurchaseProductBinding
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.DialogResult
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.asObservable
import com.zennovex.zennovex.extensions.openUrl
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.extensions.bundle.putNullableObject
import com.zennovex.zennovex.extensions.context.getText
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.UiFlowFragmentConfiguration
import com.zennovex.zennovex.fragments.coupon.CouponFragment
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.CouponData
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PendingPayment
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.models.toCouponData
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ErrorDialogOptions
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.ProductPaymentUtil
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.bind
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.delay
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.utils.twoWayBind
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.views.NamedSelectView

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Create it through newInstance so the required UI configuration argument exists, because every
 * configuration getter below dereferences it with !!.
 */
class PurchaseProductFragment : UiFlowFragment(),
        SelectProductFragment.SelectProductListener,
        SiteListFragment.SiteListListener,
        CouponFragment.CouponListener {
    /**
     * Assigned in createView; setupCoupon reads binding.couponContainer, so the binding must exist
     * before onResume runs.
     */
    private lateinit var binding: FragmentPurchaseProductBinding

    private val purchaseInfo: TextView by bindView(R.id.info)
    private val actionButton: Button by bindView(R.id.action_button)
    private val skipButton: Button by bindView(R.id.skip_button)
    private val selectSiteButton: NamedSelectView by bindView(R.id.select_site)
    private val selectVehicleButton: NamedSelectView by bindView(R.id.select_vehicle)
    private val selectProductButton: NamedSelectView by bindView(R.id.select_product)
    private val cancelInfoText: TextView by bindView(R.id.cancel_info)
    private val termsAndConditionsText: TextView by bindView(R.id.terms_and_conditions)

    @Inject
    protected lateinit var config: Configuration
    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService
    @Inject
    protected lateinit var productService: ProductService
    @Inject
    protected lateinit var vehicleService: VehicleService
    @Inject
    protected lateinit var vm: PurchaseProductViewModel

    /**
     * Its listener is registered again in createView, so each new view gets its own confirmation
     * callback.
     */
    @Persistent
    @Inject
    protected lateinit var paymentUtil: ProductPaymentUtil

    /**
     * Optional. When present, allowCancel is set and its productId equals the selected product's
     * id, the action button turns into a cancel button.
     */
    @IntentExtra(value = EXTRA_IN_CURRENT_SUBSCRIPTION, required = false)
    @Persistent
    private var currentSubscription: OperationPermission? = null

    /**
     * When true and the selected vehicle has an id, the action button purchases or activates the
     * product directly; otherwise it only reports the selection.
     */
    @IntentExtra(value = EXTRA_IN_PURCHASE_PRODUCT, required = false)
    @Persistent
    private var purchaseProduct: Boolean = false

    /**
     * Required. The getters selectVehicle, allowCancel and allowCouponCode throw if it was never
     * supplied.
     */
    @IntentExtra(value = EXTRA_IN_UI_CONFIGURATION, required = true)
    private var uiConfiguration: UiConfiguration? = null

    var listener: PurchaseProductListener? = null

    /**
     * Replaced on each resume with the first list from vehiclesObs; it stays empty whenever
     * vehicle selection is off.
     */
    @Persistent
    internal var vehicles: List<Vehicle> = ArrayList()

    /**
     * Only onProductSelectedOrPurchased has to be implemented; skipping and cancelling default to
     * no-ops.
     */
    interface PurchaseProductListener {
        fun onProductSelectionSkipped() {}
        fun onProductSubscriptionCancelled() {}
        fun onProductSelectedOrPurchased(purchase: ProductPurchase)
    }

    /**
     * isReadyForPurchase is false when the payment or pay-as-you-go activation was already
     * completed here, and true when the listener receives only the choice.
     */
    data class ProductPurchase(
            val vehicle: Vehicle?,
            val site: Site?,
            val product: Product,
            val isReadyForPurchase: Boolean)

    /**
     * confirmPurchase shows a confirmation dialog before a non pay-as-you-go selection is reported
     * in the non-direct path; common carries the optional title, button text, background and skip
     * flag.
     */
    data class UiConfiguration(
            val selectVehicle: Boolean,
            val allowCoupon: Boolean,
            val allowCancel: Boolean,
            val confirmPurchase: Boolean,
            val common: UiFlowFragmentConfiguration? = null)

    private val selectVehicle: Boolean
        get() = uiConfiguration!!.selectVehicle
    private val allowCancel: Boolean
        get() = uiConfiguration!!.allowCancel
    private val allowCouponCode: Boolean
        get() = uiConfiguration!!.allowCoupon
    /**
     * A null common block and a false flag give the same result, so skipping is off by default.
     */
    private val allowSkip: Boolean
        get() = uiConfiguration!!.common?.allowSkip == true

    /**
     * Constant, so the site picker is always shown.
     */
    private val selectSite: Boolean
        get() = true

    internal val selectedVehicle: Vehicle?
        get() = sharedVm.selectedVehicle.value

    private val selectedSite: Site?
        get() = sharedVm.selectedSite.value

    private val selectedProduct: Product?
        get() = sharedVm.selectedProduct.value

    internal val isSignUp: Boolean?
        get() = baseActivity.isSignUp

    /**
     * Taken from the flow-wide provider, so selections outlive this fragment's view; both links
     * are dereferenced with !! and throw if either is missing.
     */
    private val sharedVm: ProductSelectorViewModel
        get() = viewModelProvider!!.uiFlowViewModels.productViewModel!!

    private val canCancel: Boolean
        get() = canCancelSubscription || canCancelPayg

    /**
     * Example: currentSubscription.productId 7 with selected product 7 and allowCancel gives true;
     * choosing product 8 turns it false and the normal purchase button returns.
     */
    private val canCancelSubscription: Boolean
        get() = allowCancel && currentSubscription != null && sharedVm.selectedProduct.value?.id == currentSubscription!!.productId

    /**
     * True only when the original vehicle is pay-as-you-go and the selected product is the one it
     * buys automatically; with no original vehicle the == true check yields false.
     */
    private val canCancelPayg: Boolean
        get() = allowCancel && sharedVm.originalVehicle.value?.isPayAsYouGo == true && selectedProduct?.id == sharedVm.originalVehicle.value?.automaticPurchaseProductId

    /**
     * The pickers (site, product, coupon) enter from the right; going back mirrors that.
     */
    private val stateForwardTransitions = Transitions().enter(Transition.EnterFromRight).exit(Transition.ExitToLeft)
    private val stateBackTransitions = Transitions().enter(Transition.EnterFromLeft).exit(Transition.ExitToRight)

    /**
     * True while a purchase request is in flight; confirmPurchase drops confirmations during that
     * time, so a second purchase cannot start from the dialog.
     */
    private var purchasing = BehaviorSubject.create(false)


    /**
     * Registers the payment listener before the view is returned, so results delivered through
     * onActivityResult can reach this instance.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPurchaseProductBinding.inflate(inflater, container, false)
        binding.vm = vm
        setPaymentUtilListener()

        // backgroundDrawable is a nullable resource id and is applied only when set.
        uiConfiguration?.common?.backgroundDrawable?.let { binding.rootLayout.setBackgroundResource(it) }

        return binding.root
    }

    /**
     * Click handlers are attached once per view; the observable subscriptions are created
     * separately in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSelectSiteButton()
        setupSelectVehicleButton()
        setupSelectProductButton()
        setupBanner()
    }

    /**
     * paymentUtil sees every result first and stops processing when it consumes one. Cancelled
     * results leave the vehicle selection unchanged, and request codes other than the vehicle one
     * go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult")
        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) return
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_SELECT_VEHICLE) {
            // The vehicle read from the "selectedVehicle" extra replaces the shared selection.
            sharedVm.selectedVehicle.value = data?.getObjectExtra("selectedVehicle", Vehicle::class)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With vehicle selection off, this emits an empty list without calling the service.
     */
    private val vehiclesObs: Observable<List<Vehicle>>
        get() = if (selectVehicle) vehicleService.list() else Observable.just<List<Vehicle>>(ArrayList())

    /**
     * Each subscription here goes through lifeCycleResumePause(this) and is created again on every
     * resume, so pickers that change shared values are reflected when the screen returns.
     */
    override fun onResume() {
        super.onResume()

        autoSelectSite()
        // Picks a product only while none is selected and the list is non-empty, taking the
        // primary product of the first entry, so a product the user chose is never overwritten.
        sharedVm.products.lifeCycleResumePause(this)
                .filter { sharedVm.selectedProduct.value == null }
                .filter { it?.all?.isNotEmpty() == true }
                .subscribe({
                    sharedVm.selectedProduct.value = it?.all?.firstOrNull()?.primaryProduct()
                    Timber.d("Auto-select product: %s", sharedVm.selectedProduct.value?.name)
                }, { defaultErrorHandler(baseActivity, it) })
        // Loaded once per resume. The list is stored even when empty, and the first vehicle, if
        // any, becomes the selection only while no vehicle is selected.
        vehiclesObs.lifeCycleResumePause(this)
                .take(1)
                .doOnNext { vehicles = it }
                .filter { it.isNotEmpty() }
                .filter { sharedVm.selectedVehicle.value == null }
                .subscribe({
                    sharedVm.selectedVehicle.value = it.first()
                }, { defaultErrorHandler(baseActivity, it) })

        termsAndConditionsText.observeClick().lifeCycleResumePause(this).subscribe {
            // Prefer the site operator's own EULA, otherwise fall back to the operator group's
            val termsAndConditionsUrl = selectedSite?.operator?.eulaUrl
            if (!termsAndConditionsUrl.isNullOrBlank()) {
                baseActivity.openUrl(termsAndConditionsUrl)
            } else {
                showUrl { it.eulaUrl }
            }
        }

        // Copies the shared selections into the screen model that the layout reads.
        sharedVm.selectedSite.bind(vm.selectedSite, resumePauseLifeCycle)
        sharedVm.selectedProduct.bind(vm.selectedProduct, resumePauseLifeCycle)
        sharedVm.selectedVehicle.bind(vm.selectedVehicle, resumePauseLifeCycle)
        // Shows an empty name when no product is selected.
        vm.selectedProduct.asObservable().lifeCycleResumePause(this)
                .subscribe { vm.selectedProductName.set(it?.getNameWithType(requireContext()) ?: "") }
        // Emits only after all four sources have emitted. The coupon value is unused in the lambda
        // and exists only so a coupon change redraws the button; the purchase info reads the
        // coupon directly.
        Observable.combineLatest(
                sharedVm.selectedProduct.obs, sharedVm.currentSubscription.obs, sharedVm.loading,
                sharedVm.coupon.obs, { product, subscription, loading, _ -> Triple(product, subscription, loading) })
                .lifeCycleResumePause(this)
                .subscribe { (product, subscription, loading) ->
                    updateActionButton(product, subscription, loading!!)
                }
        // Changing the coupon updates both the subtitle and the label of the product picker.
        sharedVm.hasCoupon.lifeCycleResumePause(this).subscribe { hasCoupon ->
            updateSubtitle(hasCoupon)
            updateSelectProductButtonLabel(hasCoupon)
        }

        setupCoupon()
        setupAutoRenew()
        setupSkipButton()
    }


    /**
     * Priority: the coupon subtitle, then the configured title, then the default. The i > 0 check
     * skips a zero id; for example, title 0 with no coupon leaves the subtitle unchanged.
     */
    private fun updateSubtitle(hasCoupon: Boolean) {
        val subtitle = uiConfiguration?.common?.title ?: R.string.purchase_product_subtitle

        val i = if (hasCoupon) R.string.purchase_product_subtitle_with_coupon else subtitle
        if (i > 0) {
            vm.subtitle.set(getString(i))
        }
    }

    private fun updateSelectProductButtonLabel(hasCoupon: Boolean) {
        val selectProductText = if (hasCoupon) R.string.activity_purchase_product_product_with_coupon else R.string.activity_purchase_product_product
        selectProductButton.setName(requireContext().getString(selectProductText))
    }

    /**
     * Uses only the first site list. A single site is always selected and replaces any earlier
     * choice. With several sites and no selection, the customer's primary site is chosen: for
     * sites with ids 3 and 5 and primarySiteId 5, site 5 is picked, while primarySiteId 9 or null
     * sets null.
     */
    private fun autoSelectSite() {
        sharedVm.sites
                .take(1)
                .lifeCycleResumePause(this)
                .subscribe({
                    if (it.size == 1) {
                        sharedVm.selectedSite.value = it.first()
                    } else if (sharedVm.selectedSite.value == null) {
                        val primarySiteId = userService.user?.customer?.primarySiteId
                        sharedVm.selectedSite.value = it.firstOrNull { it.id == primarySiteId }
                    }
                }, { defaultErrorHandler(baseActivity, it) })
    }

    /**
     * Reads the operator group's public properties once and opens the chosen URL; a null URL opens
     * nothing.
     */
    private fun showUrl(pickUrl: (OperatorGroupProperties) -> String?) {
        operatorGroupService.publicProperties()
                .take(1)
                .lifeCycleResumePause(this)
                .subscribe({ properties ->
                    pickUrl(properties)?.let { baseActivity.openUrl(it) }
                }, { defaultErrorHandler(baseActivity, it) })
    }

    /**
     * Success reports the product with isReadyForPurchase false, since the payment is already
     * done; failure only shows an error, and the screen stays open.
     */
    private fun setPaymentUtilListener() {
        paymentUtil.setListener(object : PaymentUtil.PaymentConfirmationListener<Product> {
            override fun onPaymentConfirmationSuccessful(data: Product) {
                Timber.d("onPaymentConfirmationSuccessful")
                doFinishWithSelection(data, false)
            }

            override fun onPaymentConfirmationFailed(data: Product, messageId: Int?) {
                Timber.e("onPaymentConfirmationFailed")
                showPaymentAuthenticationError(baseActivity, messageId)
            }
        })
    }

    /**
     * The auto-renew toggle appears only for a selected product that is not pay-as-you-go and only
     * when no coupon is applied. twoWayBind keeps the toggle and the shared flag in sync, and
     * purchaseProduct sends the inverse of that flag.
     */
    private fun setupAutoRenew() {
        Observable.combineLatest(
                sharedVm.coupon.obs, sharedVm.selectedProduct.obs,
                { coupon, product -> coupon == null && product != null && !product.isPayAsYouGo })
                .lifeCycleResumePause(this)
                .subscribe { vm.showAutoRenewSubscription.set(it) }
        sharedVm.autoRenewSubscription.twoWayBind(vm.autoRenewSubscription, resumePauseLifeCycle)
    }

    /**
     * Opens the site list in place of the child container with back-stack entry, so back returns
     * to this screen.
     */
    private fun setupSelectSiteButton() {
        vm.showSelectSite.set(selectSite)
        selectSiteButton.getSelect().setOnClickListener {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setTransitions(stateForwardTransitions, stateBackTransitions)
            transaction.replace(R.id.fragment, SiteListFragment.newInstance(false, R.drawable.activity_site_list_background), "SiteListFragment")
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }


    /**
     * Without coupon properties every site passes the filter; with them, only sites where
     * canUseOnSite returns true for the site id are listed.
     */
    private fun initSiteListFragment(siteListFragment: SiteListFragment) {
        siteListFragment.listener = this
        siteListFragment.siteFilter = { site ->
            sharedVm.coupon.value?.properties == null || sharedVm.coupon.value?.canUseOnSite(site.id) == true
        }
    }

    /**
     * The chosen vehicle comes back with REQUEST_CODE_SELECT_VEHICLE and is handled in
     * onActivityResult.
     */
    private fun setupSelectVehicleButton() {
        vm.showSelectVehicle.set(selectVehicle)
        selectVehicleButton.getSelect().setOnClickListener {
            startActivity(SelectVehicleActivity::class) { it.requestCode = REQUEST_CODE_SELECT_VEHICLE }
        }
    }

    /**
     * The product picker opens only once a site is selected; otherwise the click does nothing.
     */
    private fun setupSelectProductButton() {
        vm.showSelectProduct.set(true)
        selectProductButton.getSelect().setOnClickListener {
            if (sharedVm.selectedSite.value != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setTransitions(stateForwardTransitions, stateBackTransitions)
                transaction.replace(R.id.fragment, SelectProductFragment.newInstance(SelectProductInput(null)), "SelectProduct")
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    private fun setupSkipButton() {
        // Without common configuration or an allowSkip value, skipping is not offered.
        skipButton.visibility = if (allowSkip) View.VISIBLE else View.GONE
        skipButton.setOnClickListener {
            onSkipProductSelection()
        }
    }

    /**
     * Clears the product and site before notifying, so the shared model holds no half-made choice.
     */
    private fun onSkipProductSelection() {
        sharedVm.selectedProduct.value = null
        sharedVm.selectedSite.value = null
        listener?.onProductSelectionSkipped()
    }

    /**
     * Listeners are wired on attach rather than on creation, which also covers child fragments the
     * fragment manager restores by itself.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is SelectProductFragment) {
            childFragment.listener = this
        } else if (childFragment is SiteListFragment) {
            initSiteListFragment(childFragment)
        } else if (childFragment is CouponFragment) {
            childFragment.listener = this
        }
    }

    private fun setupBanner() {
        // The banner needs both the configuration flag and advertiseSubscription for the current
        // session.
        vm.showClubBanner.set(config.showBannerInPurchaseProduct && config.advertiseSubscription(userService.session))
        vm.showClubIcon.set(config.showClubIcon)
    }

    /**
     * The coupon entry is hidden whenever the current subscription can be cancelled; this is
     * evaluated only at resume.
     */
    private fun setupCoupon() {
        vm.showCoupon.set(allowCouponCode && !canCancelSubscription)
        sharedVm.coupon.obs.lifeCycleResumePause(this).subscribe {
            vm.coupon.set(it?.name)
        }
        binding.couponContainer.setOnClickListener {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setTransitions(stateForwardTransitions, stateBackTransitions)
            transaction.replace(
                    R.id.fragment,
                    CouponFragment.newInstance(sharedVm.coupon.value?.name,
                            false, applyButtonTextRes = R.string.common_ok, backgroundDrawableRes = uiConfiguration?.common?.backgroundDrawable),
                    "CouponFragment")
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * An earlier site or product may not fit the new coupon, so both are cleared. autoSelectSite
     * then picks a single site or the primary site again before the coupon screen is popped.
     */
    override fun onCouponValidated(couponProperties: CouponProperties) {
        Timber.d("onCouponValidated: %s", couponProperties.name)
        sharedVm.coupon.value = couponProperties.toCouponData()
        sharedVm.selectedSite.value = null
        sharedVm.selectedProduct.value = null
        autoSelectSite()
        childFragmentManager.popBackStack()
    }

    /**
     * The direct path needs purchaseProduct and a vehicle with an id: pay-as-you-go is activated,
     * which requires a selected site, and any other product is purchased. Otherwise the selection
     * is reported, after a confirmation dialog when confirmPurchase is set for a product that is
     * not pay-as-you-go, or else after a 200 ms delay.
     */
    private fun finishWithSelection(product: Product) {
        val vehicle = selectedVehicle
        val vehicleId = vehicle?.id
        if (purchaseProduct && vehicle != null && vehicleId != null) {
            if (product.isPayAsYouGo) {
                activatePaygWithCouponAndFinish(product, vehicle, sharedVm.selectedSite.value!!)
            } else {
                purchaseProductAndFinish(product, vehicleId)
            }
        } else {
            if (uiConfiguration!!.confirmPurchase && !product.isPayAsYouGo) {
                confirmPurchase(product).lifeCycleResumePause(this).subscribe({
                    // An error here shows a dialog that finishes the screen when dismissed.
                    doFinishWithSelection(product)
                }, { defaultErrorHandler(baseActivity, it, ErrorDialogOptions(finishOnDismissed = true)) })
            } else {
                delay(200).lifeCycleResumePause(this).subscribe({
                    doFinishWithSelection(product)
                }, { defaultErrorHandler(baseActivity, it, ErrorDialogOptions(finishOnDismissed = true)) })
            }
        }
    }

    /**
     * Emits only for a positive answer while no purchase is running; cancel emits nothing, so the
     * chain stops there. The positive button reuses the action button's current label.
     */
    private fun confirmPurchase(product: Product): Observable<DialogResult> = DialogBuilder(requireContext())
            .title(R.string.activity_purchase_product_confirm_purchase_title)
            .content(requireContext().getText(R.string.activity_purchase_product_confirm_purchase_format, product.getNameWithType(requireContext())))
            .positiveText(actionButton.text)
            .negativeText(R.string.common_cancel)
            .asObservable()
            .filter { it == DialogResult.POSITIVE }
            .filter { !purchasing.value }

    /**
     * isReadyForPurchase defaults to true for selections that the listener still has to purchase.
     */
    private fun doFinishWithSelection(product: Product, isReadyForPurchase: Boolean = true) {
        Timber.d("doFinishWithSelection, has listener: %s", listener != null)
        listener?.onProductSelectedOrPurchased(ProductPurchase(selectedVehicle, selectedSite, product, isReadyForPurchase))
    }

    private fun finishWithCancelSubscription() {
        listener?.onProductSubscriptionCancelled()
    }

    /**
     * The purchase starts only after confirmation; its result goes to paymentUtil, which reports
     * back through the listener set in setPaymentUtilListener.
     */
    private fun purchaseProductAndFinish(product: Product, vehicleId: Int) {
        confirmPurchase(product).flatMap {
            purchaseProduct(product, vehicleId)
        }.lifeCycleResumePause(this).subscribe({
            paymentUtil.handlePendingPayment(this as ActivityStarter, it as PendingPayment, product)
        }, { defaultErrorHandler(baseActivity, it, ErrorDialogOptions(finishOnDismissed = true)) })
    }

    /**
     * Runs when flatMap calls it, after confirmation. It saves the button's enabled state,
     * disables the button and marks purchasing, and doOnUnsubscribe restores both. Auto-renew is
     * sent inverted: a true flag passes false.
     */
    private fun purchaseProduct(product: Product, vehicleId: Int): Observable<OperationPermission> {
        val enabled = actionButton.isEnabled
        actionButton.isEnabled = false
        purchasing.onNext(true)
        return productService.purchase(product.id, vehicleId, sharedVm.coupon.value?.name, sharedVm.selectedSite.value?.id, !sharedVm.autoRenewSubscription.value!!)
                .delayedLoadingDialog(this)
                .doOnUnsubscribe {
                    purchasing.onNext(false)
                    actionButton.isEnabled = enabled
                }
    }

    /**
     * The coupon is redeemed only after the vehicle update succeeds; the selection is then
     * reported with isReadyForPurchase false, because activation already happened.
     */
    private fun activatePaygWithCouponAndFinish(product: Product, vehicle: Vehicle, site: Site) {
        activatePayg(product, vehicle, site)
                .flatMap {
                    redeemCouponForCustomer(product, sharedVm.coupon.value)
                }.lifeCycleResumePause(this).delayedLoadingDialog(this).subscribe({
                    doFinishWithSelection(product, isReadyForPurchase = false)
                }, { defaultErrorHandler(baseActivity, it, ErrorDialogOptions(finishOnDismissed = true)) })
    }

    /**
     * Example: product id 12 with paygOperationId 4 at site 3 yields a vehicle copy whose
     * automatic purchase product, operation and primary site are 12, 4 and 3, and whose product
     * configuration is cleared.
     */
    private fun activatePayg(product: Product, vehicle: Vehicle, site: Site): Observable<Vehicle>
            = vehicleService.update(vehicle.copy(productConfiguration = null,
            automaticPurchaseProductId = product.id,
            automaticPurchaseOperationId = product.paygOperationId,
            automaticPurchasePrimarySiteId = site.id))

    /**
     * Redeems only when the coupon's properties list this product; otherwise it emits Unit right
     * away so the chain still completes.
     */
    private fun redeemCouponForCustomer(product: Product, couponData: CouponData?): Observable<Unit> {
        if (couponData != null && couponData.properties?.products?.any { it.id == product.id } == true) {
            return userService.redeemCouponForCustomer(CustomerCoupon(couponData.name!!, sharedVm.selectedSite.value!!.operatorId)).map { Unit }
        } else {
            return Observable.just(Unit)
        }
    }

    /**
     * Resets the cancel info and terms visibility and then chooses between cancel mode and
     * selection mode; it runs again on every change to product, subscription, loading or coupon.
     */
    private fun updateActionButton(product: Product?, subscription: OperationPermission?, loading: Boolean) {
        Timber.d("updateActionButton")
        cancelInfoText.visibility = View.GONE
        termsAndConditionsText.visibility = if (config.showTermsInPurchase) View.VISIBLE else View.GONE
        if (canCancel) {
            actionButton.isEnabled = !loading
            actionButton.text = getString(R.string.activity_purchase_product_cancel_subscription)
            actionButton.setOnClickListener {
                finishWithCancelSubscription()
            }
            termsAndConditionsText.visibility = View.GONE

            // The instruction appears only when the string resource is non-empty.
            getString(R.string.activity_purchase_product_cancel_instruction).takeIf { it.isNotEmpty() }?.let { cancelInstruction ->
                cancelInfoText.text = cancelInstruction
                cancelInfoText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                cancelInfoText.visibility = View.VISIBLE
            }

            // A fixed term that ends in the future replaces the instruction with its end date and
            // disables cancelling; a past end date skips this block.
            subscription?.fixedTermEnd?.takeIf { Date().before(it) }?.let { fixedTermEnd ->
                val fixedTermCancelInfo = resources.getString(R.string.activity_remove_vehicle_fixed_term_cancel_info)
                val dateStr = SimpleDateFormat.getDateInstance().format(fixedTermEnd)
                cancelInfoText.text = String.format(fixedTermCancelInfo, dateStr)
                cancelInfoText.visibility = View.VISIBLE
                actionButton.isEnabled = false
            }
        } else {
            Timber.d("selectedProduct: %s, selectedVehicle: %s", product?.name, selectedVehicle?.license)
            val selectable = product != null
            val isPayAsYouGo = product != null && product.isPayAsYouGo
            // A non-blank configured label overrides each default label below.
            val nextButtonText = uiConfiguration?.common?.nextButtonText?.let { getString(it) }?.takeIf { it.isNotBlank() }
            if (selectable && !isPayAsYouGo) {
                actionButton.text = nextButtonText ?: getString(R.string.activity_purchase_product_purchase)
                actionButton.isEnabled = !loading
                actionButton.setOnClickListener {
                    selectedProduct?.let { finishWithSelection(it) }
                }
            } else if (selectable && isPayAsYouGo) {
                actionButton.text = nextButtonText ?: getString(R.string.purchase_product_activate_payg_button)
                actionButton.isEnabled = !loading
                actionButton.setOnClickListener {
                    selectedProduct?.let { finishWithSelection(it) }
                }
            } else {
                // With no product there is nothing to act on, so the button stays disabled.
                actionButton.text = nextButtonText ?: getString(R.string.purchase_product_done_button)
                actionButton.isEnabled = false
            }
            // The terms text follows the button label only in selection mode; in cancel mode it is
            // hidden.
            updateTermsAndConditions(actionButton.text.toString())
        }
        // Reads the coupon directly rather than using the combineLatest value.
        updatePurchaseInfo(actionButton.text.toString(), subscription != null, sharedVm.coupon.value != null)
    }

    /**
     * The terms string names the purchase label. When the button shows another label, each
     * occurrence is swapped: for example, an activate button makes the terms mention activate. The
     * result is then parsed as legacy HTML.
     */
    private fun updateTermsAndConditions(buttonText: String) {
        val conditions = getString(R.string.activity_purchase_product_terms_and_conditions)
        val purchase = getString(R.string.activity_purchase_product_purchase)
        val text = if (buttonText != purchase) conditions.replace(purchase, buttonText) else conditions
        termsAndConditionsText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Uses the same label swap as the terms. The text is hidden in cancel mode, when a
     * subscription exists, or when it is blank.
     */
    private fun updatePurchaseInfo(actionButtonText: String, hasSubscription: Boolean, hasCoupon: Boolean) {
        var info = getString(if (hasCoupon) R.string.activity_purchase_product_with_coupon_info else R.string.activity_purchase_product_info)
        val purchase = getString(R.string.activity_purchase_product_purchase)
        if (actionButtonText != purchase) {
            info = info.replace(purchase, actionButtonText)
        }
        val show = !canCancel && !hasSubscription && info.isNotBlank()
        purchaseInfo.visibility = if (show) View.VISIBLE else View.GONE

        purchaseInfo.text = info
    }

    /**
     * Only closes the picker; the product argument is not stored here, and the button reacts to
     * sharedVm.selectedProduct.
     */
    override fun onProductSelected(product: Product) {
        childFragmentManager.popBackStack()
    }

    /**
     * Clears the product before the site changes, so a product chosen for the previous site does
     * not stay selected.
     */
    override fun onSiteSelected(site: Site) {
        sharedVm.selectedProduct.value = null
        sharedVm.selectedSite.value = site
        childFragmentManager.popBackStack()
    }

    override fun onCouponSkipped() {
        // Delegates to the interface's default implementation.
        super<CouponFragment.CouponListener>.onCouponSkipped()
    }

    companion object {
        const val TAG = "PurchaseProductFragment"

        private const val EXTRA_IN_CURRENT_SUBSCRIPTION = "currentSubscription"
        private const val EXTRA_IN_PURCHASE_PRODUCT = "purchaseProduct"
        private const val EXTRA_IN_UI_CONFIGURATION = "uiConfiguration"
        /**
         * Matched in onActivityResult to recognise the vehicle picker's result.
         */
        private const val REQUEST_CODE_SELECT_VEHICLE = 2

        fun newInstance(purchaseProduct: Boolean, configuration: UiConfiguration, currentSubscription: OperationPermission? = null): PurchaseProductFragment {
            val fragment = PurchaseProductFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IN_PURCHASE_PRODUCT, purchaseProduct)
                putNullableObject(EXTRA_IN_CURRENT_SUBSCRIPTION, currentSubscription)
                // Stored as JSON. (A putObject call here would resolve to the platform Bundle's own
                // putObject, which rejects this type.)
                putNullableObject(EXTRA_IN_UI_CONFIGURATION, configuration)
            }
            return fragment
        }
    }
}
