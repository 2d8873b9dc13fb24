/*
 * Runs a step-by-step flow for adding a new vehicle or viewing, editing and removing an existing
 * one. In add mode the vehicle form comes first, then, unless justAddVehicle is set, a
 * product-selection screen, and then the vehicle is created and handed to paymentUtil for payment
 * confirmation. In edit or view mode the same form is shown, with save and remove actions in the
 * action bar. Save changes go through getUpdateSubscriptionObs. VehicleViewModel gathers the mode,
 * vehicle, product and coupon chosen along the way and is shared with the fragments through
 * uiFlowViewModels. createView picks the mode and installs the paymentUtil listener that decides
 * how each payment outcome ends the flow.
 */
package com.zennovex.zennovex.activities.vehicle

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.DialogAction
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseFragmentActivity
import com.zennovex.zennovex.activities.product.ProductDialogs
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.activities.user.RemoveVehicleActivity
import com.zennovex.zennovex.activities.user.newVehiclePaymentConfirmation
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.setTransitions
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.number.idOrNull
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.fragments.UiFlowFragmentConfiguration
import com.zennovex.zennovex.fragments.product.PurchaseProductFragment
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.UiFlowViewModels
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.ErrorDialogOptions
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.VehiclePaymentUtil
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import com.zennovex.zennovex.view_models.user.VehicleViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class AddVehicleFlowActivity : BaseFragmentActivity(), UiFlowFragment.UiFlowViewModelProvider,
        ManageVehicleFragment.ManageVehicleListener, PurchaseProductFragment.PurchaseProductListener {
    /**
     * One instance serves as both this activity's viewModel and the fragments' vehicleModel, so
     * edits made in the fragments are what createVehicle and updateVehicleToBackend read.
     */
    private val vehicleViewModel = VehicleViewModel()
    private val creditCardViewModel = addVm(CreditCardViewModel())
    private val productViewModel = addVm(ProductSelectorViewModel())

    /**
     * Each getter reads the current field on every call. couponFeature is lateinit, so a fragment
     * that reads it before injection would get an exception.
     */
    override val uiFlowViewModels: UiFlowViewModels = object : UiFlowViewModels {
                override val vehicleModel get() = vehicleViewModel
                override val creditCardModel get() = creditCardViewModel
                override val couponFeature get() = this@AddVehicleFlowActivity.couponFeature
                override val productViewModel get() = this@AddVehicleFlowActivity.productViewModel
                override val pageIndicatorViewModel get() = null
            }

    /**
     * The flow always starts on the vehicle form, in every mode. Later screens are pushed on top
     * of it.
     */
    override fun createFragments() {
        stateAddVehicle()
    }

    private val contentView = R.layout.activity_basic_fragment

    /**
     * The forward and back transition sets mirror each other, so Back plays the forward animation
     * in reverse.
     */
    private val stateForwardTransitions = Transitions().enter(Transition.EnterFromRight).exit(Transition.ExitToLeft)
    private val stateBackTransitions = Transitions().enter(Transition.EnterFromLeft).exit(Transition.ExitToRight)
    private fun stateAddVehicle() {
        log("stateAddVehicle")
        // The coupon is seeded from the gift card, or "" when there is none.
        viewModel.coupon = couponFeature.giftCard.orEmpty()
        viewModel.showCoupon = true
        supportFragmentManager.beginTransaction().run {
            setTransitions(stateForwardTransitions, stateBackTransitions)
            // In add mode the product is picked on the next screen, so product editing is off
            // here. createVehicleOnOk = false makes the fragment report through onVehicleEdited
            // instead of saving. The button reads "add" when no next step follows. No back stack
            // entry is added, so this form is the root of the flow.
            replace(R.id.fragment, ManageVehicleFragment.newInstance(allowProductEdit = !viewModel.isAddMode,
                    createVehicleOnOk = false,
                    doneButtonTextRes =
                    if (justAddVehicle) R.string.activity_add_vehicle_add else R.string.common_next),
                    "ManageVehicleFragment")
        }.commit()
    }

    /**
     * Listeners are attached whenever a fragment attaches, so fragments rebuilt by the fragment
     * manager are wired up again as well.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        when (fragment) {
            is ManageVehicleFragment -> fragment.listener = this
            is PurchaseProductFragment -> fragment.listener = this
        }
    }

    /**
     * Example: in add mode with justAddVehicle true, the vehicle is created at once with no
     * product. In add mode without it, the product screen opens. In edit mode the changes are
     * saved.
     */
    override fun onVehicleEdited(vehicle: Vehicle) {
        if (viewModel.isAddMode) {
            if (justAddVehicle) {
                createVehicle()
            }
            else {
                stateAddProductForVehicle()
            }
        }
        else {
            updateVehicleToBackend()
        }
    }

    /**
     * Which fragment is resumed decides the title and menu items, so they are refreshed on every
     * fragment resume.
     */
    override fun onResumeFragment(fragment: Fragment) {
        super.onResumeFragment(fragment)
        refreshActionBar(viewModel.hasChanges.value)
    }

    override fun onVehicleRemoved(vehicle: Vehicle) { }

    /**
     * Only in edit or view mode. In add mode the product screen is reached through onVehicleEdited
     * instead.
     */
    override fun onVehicleSelectProductClicked() {
        if (!viewModel.isAddMode) stateManageProductForVehicle()
    }

    /**
     * Product screen for add mode. purchaseProduct and confirmPurchase are false, so the choice
     * only comes back through onProductSelectedOrPurchased. allowCancel is false because the new
     * vehicle has no subscription to cancel yet.
     */
    private fun stateAddProductForVehicle() {
        log("stateAddProductForVehicle")
        val typedValue = TypedValue()
        // The themed activity background resource is resolved so the product screen uses it as its
        // background.
        theme.resolveAttribute(R.attr.themeActivityBackground, typedValue, true)
        val backgroundColor = typedValue.resourceId.idOrNull()
        supportFragmentManager.beginTransaction().run {
            setTransitions(stateForwardTransitions, stateBackTransitions)
            replace(R.id.fragment,
                    PurchaseProductFragment.newInstance(purchaseProduct = false,
                            configuration = PurchaseProductFragment.UiConfiguration(selectVehicle = false,
                                    allowCoupon = true,
                                    allowCancel = false,
                                    confirmPurchase = false,
                                    common = UiFlowFragmentConfiguration(backgroundDrawable = backgroundColor, allowSkip = false))),
                    "PurchaseProductFragment")
            // Back returns to the vehicle form. onBackPressed lets this pop happen without the
            // unsaved-changes check.
            addToBackStack(null)
        }.commit()
    }

    /**
     * Same as the add-mode product screen, but cancelling is allowed and the vehicle's current
     * subscription is passed in, so onProductSubscriptionCancelled can fire.
     */
    private fun stateManageProductForVehicle() {
        log("stateSelectManageProductForVehicle")
        val typedValue = TypedValue()
        theme.resolveAttribute(R.attr.themeActivityBackground, typedValue, true)
        val backgroundColor = typedValue.resourceId.idOrNull()
        supportFragmentManager.beginTransaction().run {
            setTransitions(stateForwardTransitions, stateBackTransitions)
            replace(R.id.fragment,
                    PurchaseProductFragment.newInstance(purchaseProduct = false,
                            configuration = PurchaseProductFragment.UiConfiguration(selectVehicle = false,
                                    allowCoupon = true,
                                    allowCancel = true,
                                    confirmPurchase = false,
                                    common = UiFlowFragmentConfiguration(backgroundDrawable = backgroundColor, allowSkip = false)),
                            currentSubscription = productViewModel.currentSubscription.value),
                    "PurchaseProductFragment")
            addToBackStack(null)
        }.commit()
    }

    /**
     * In add mode the selection is used to create the vehicle. In edit mode it is only copied into
     * viewModel and the form is shown again, where Save sends it to the backend.
     */
    override fun onProductSelectedOrPurchased(purchase: PurchaseProductFragment.ProductPurchase) {
        if (viewModel.isAddMode) {
            createVehicleAndPurchase(purchase)
        }
        else {
            updateModelsForPurchase(purchase)
            onBackPressed()
        }
    }

    /**
     * The models are updated first, so both paths see the chosen product. If a payment method is
     * needed, AddCreditCardActivity opens, and onActivityResult calls createVehicle on RESULT_OK.
     */
    private fun createVehicleAndPurchase(purchase: PurchaseProductFragment.ProductPurchase) {
        Timber.d("Creating vehicle with product")
        updateModelsForPurchase(purchase)
        if (productViewModel.isPaymentMethodRequiredForPurchase) {
            Timber.d("Payment method required but user doesn't have one")
            startActivity(AddCreditCardActivity::class) {
                forResult(REQUEST_CODE_ADD_CREDIT_CARD)
            }
        } else {
            createVehicle()
        }
    }

    /**
     * With no site, the site id and EULA URL both become null. The coupon becomes its name or "".
     * The auto-renew choice is pushed into viewModel's stream.
     */
    private fun updateModelsForPurchase(purchase: PurchaseProductFragment.ProductPurchase) {
        viewModel.productSiteId = purchase.site?.id
        viewModel.productOperatorEulaUrl = purchase.site?.operator?.eulaUrl
        viewModel.product = purchase.product
        viewModel.productId = purchase.product.id
        viewModel.coupon = productViewModel.coupon.value?.name.orEmpty()
        viewModel.autoRenewSubscription.onNext(productViewModel.autoRenewSubscription.value)
    }

    /**
     * Every product field is cleared and auto-renew is set to false, so createVehicle makes a
     * vehicle with no product.
     */
    override fun onProductSelectionSkipped() {
        Timber.d("Creating vehicle without product")
        viewModel.productSiteId = null
        viewModel.productOperatorEulaUrl = null
        viewModel.product = null
        viewModel.productId = null
        viewModel.coupon = ""
        viewModel.autoRenewSubscription.onNext(false)
        createVehicle()
    }

    /**
     * This only clears the local product selection on both models. Nothing is sent to the backend
     * here.
     */
    override fun onProductSubscriptionCancelled() {
        Timber.d("onProductSubscriptionCancelled")
        viewModel.productId = null
        viewModel.product = null
        productViewModel.selectedProduct.value = null
        onBackPressed()
    }


    @Inject protected lateinit var couponFeature: CouponFeature

    //region 1. Vehicle creation
    private fun stateAddPaymentMethod() {
        log("stateAddPaymentMethod")
    }

    private fun createVehicle() {
        // isLoading is reset in doOnUnsubscribe, so it clears whether the call succeeds, fails or
        // is unsubscribed on destroy.
        productViewModel.isLoading = true
        // Success hands the created vehicle to paymentUtil for payment confirmation. Errors show
        // the default error dialog with ErrorDialogOptions(true). The call is bound to the
        // create/destroy lifecycle.
        viewModel.createVehicle(viewModel.coupon, true)
                .delayedLoadingDialog(this)
                .lifeCycleCreateDestroy(this)
                .doOnUnsubscribe { productViewModel.isLoading = false }
                .subscribe(
                        { vehicle ->
                            paymentUtil.newVehiclePaymentConfirmation(this, vehicle)
                        },
                        { e -> defaultErrorHandler(this, e, ErrorDialogOptions(true)) })
    }
    //endregion 1. Vehicle creation

    private fun refreshActionBar(hasChanges: Boolean) {
        // The vehicle form counts as shown only if it is found by its tag and is resumed.
        // Otherwise the product screen is assumed.
        val fragment = supportFragmentManager.findFragmentByTag("ManageVehicleFragment")
        val showAction = fragment != null && fragment.isResumed
        Timber.d("refreshActionBar: hasChanges = %s, showAction = %s", hasChanges, showAction)
        if (showAction) {
            if (viewModel.isAddMode) actionBarManager.title(R.string.activity_add_vehicle_title)
            else {
                // Edit title: the license of the passed vehicle, or else the plate number held in
                // viewModel.
                actionBarManager.title(vehicleToEdit?.license ?: viewModel.plateNumber)
            }
        }
        else {
            // The product screen's title has a coupon variant that is used whenever a coupon name
            // is present.
            if (productViewModel.coupon.value?.name != null)
                actionBarManager.title(R.string.activity_purchase_product_title_with_coupon)
            else actionBarManager.title(R.string.activity_purchase_product_title)
        }

        // Save and remove are never shown together. Off the form, or in view mode, both are
        // hidden. With changes, only save is shown. With no changes, only remove is shown.
        if (!showAction) {
            actionBarManager.menuItemVisible(R.id.action_save, false)
            actionBarManager.menuItemVisible(R.id.action_remove, false)
        }
        else if (viewModel.isViewMode) {
            actionBarManager.menuItemVisible(R.id.action_save, false)
            actionBarManager.menuItemVisible(R.id.action_remove, false)
        }
        else if(hasChanges) {
            actionBarManager.menuItemVisible(R.id.action_save, true)
            actionBarManager.menuItemVisible(R.id.action_remove, false)
        }
        else {
            actionBarManager.menuItemVisible(R.id.action_save, false)
            actionBarManager.menuItemVisible(R.id.action_remove, true)
        }
        actionBarManager.refresh()
    }

    /**
     * Lazy, so the dialogs are built on first use instead of during construction.
     */
    private val productDialogs by lazy { ProductDialogs(this) }

    override val viewModel: VehicleViewModel = vehicleViewModel

    /**
     * The vehicle passed in the intent. When it is null, createView picks add mode.
     */
    @IntentExtra(value = "vehicle", required = false)
    private var vehicleToEdit: Vehicle? = null

    /**
     * When true, the product step is skipped and the form's button reads "add".
     */
    @IntentExtra(value = EXTRA_IN_JUST_ADD_VEHICLE, required = false)
    private var justAddVehicle = false

    @Inject protected lateinit var operationPermissionService: OperationPermissionService
    @Inject protected lateinit var vehicleService: VehicleService
    @Inject protected lateinit var productService: ProductService
    @Persistent @Inject protected lateinit var paymentUtil: VehiclePaymentUtil

    /**
     * Example: a vehicle passed in by a CustomerAdmin gives Edit, by any other role gives View,
     * and no vehicle gives Add.
     */
    override fun createView() {
        // Either the intent extra or the noSubscriptions configuration turns on the skip.
        justAddVehicle = justAddVehicle || configuration.noSubscriptions
        uiFlowViewModels.run {
            vehicleModel?.run {
                if (vehicleToEdit != null) {
                    val userRole = userService.session?.user?.role
                    mode = if (userRole == Role.CustomerAdmin) VehicleViewModel.Mode.Edit else VehicleViewModel.Mode.View
                    subTitle = ""
                }
                else {
                    mode = VehicleViewModel.Mode.Add
                    subTitle = getString(R.string.activity_add_vehicle_subtitle)
                }
            }
            productViewModel?.run {
                // The !! calls throw if there is no session user or the user has no customer.
                customerType.value = this@AddVehicleFlowActivity.userService.user!!.customer!!.type
            }
        }
        // Add-mode outcomes. Success finishes with RESULT_OK and the new vehicle. Failure shows
        // the error and then runs the cancel path. Cancel archives the vehicle that was just
        // created.
        if (viewModel.isAddMode) {
            paymentUtil.listener = object : PaymentUtil.PaymentConfirmationListener<Vehicle> {
                override fun onPaymentConfirmationSuccessful(data: Vehicle) =
                        finish(Activity.RESULT_OK) { putObjectExtra("vehicle", data) }

                override fun onPaymentConfirmationFailed(data: Vehicle, messageId: Int?) =
                        showPaymentAuthenticationError(this@AddVehicleFlowActivity, messageId) {
                            paymentUtil.listener.onPaymentConfirmationCancelled(data)
                        }

                override fun onPaymentConfirmationCancelled(data: Vehicle) {
                    // The vehicle came back from createVehicle, so its id is expected to be set.
                    vehicleService.archive(data.id!!)
                            .lifeCycleResumePause(this@AddVehicleFlowActivity)
                            .subscribe({ Timber.d("User cancelled payment authorization") },
                                    { defaultErrorHandler(this@AddVehicleFlowActivity, it) })
                }
            }
        }
        else {
            paymentUtil.listener = object : PaymentUtil.PaymentConfirmationListener<Vehicle> {
                override fun onPaymentConfirmationSuccessful(data: Vehicle) {
                    // Edit-mode success saves the vehicle, shows the edited message with its
                    // license, and finishes two seconds later on the main thread. If the activity
                    // is destroyed first, the timer is dropped by lifeCycleCreateDestroy.
                    viewModel.updateVehicleToBackend()
                            .lifeCycleCreateDestroy(this@AddVehicleFlowActivity)
                            .subscribe({
                                showMessage(R.string.activity_manage_vehicle_edited_format, it.license)
                                Observable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                        .lifeCycleCreateDestroy(this@AddVehicleFlowActivity)
                                        .subscribe {
                                            finish()
                                        }
                            }, { defaultErrorHandler(this@AddVehicleFlowActivity, it) })
                }

                // In edit mode a failed confirmation only shows the error, and the activity stays
                // open.
                override fun onPaymentConfirmationFailed(data: Vehicle, messageId: Int?) =
                        showPaymentAuthenticationError(this@AddVehicleFlowActivity, messageId)
            }
        }
        setContentView(contentView)
    }

    /**
     * The save/remove menu exists only outside add mode. refreshActionBar toggles which of its
     * items are visible.
     */
    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        if (!viewModel.isAddMode) {
            abManager.menu(R.menu.save_remove)
                    .menuItemAction(R.id.action_save) { updateVehicleToBackend() }
                    .menuItemAction(R.id.action_remove) { removeVehicle() }
                    .menuItemAction(android.R.id.home) { onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every resume. The origVehicle null check seeds the original vehicle and
        // product selection only once, so later resumes do not overwrite the user's edits.
        if (!viewModel.isAddMode && viewModel.origVehicle == null && vehicleToEdit != null) {
            // pre-set the original vehicle upon launching this activity
            productViewModel.run {
                viewModel.origVehicle = vehicleToEdit
                originalVehicle.value = vehicleToEdit
                selectedVehicle.value = vehicleToEdit
                selectedProduct.value = viewModel.product
                currentSubscription.value = vehicleToEdit?.subscription
                viewModel.productSiteId?.let {
                    // The site is loaded only when the vehicle has a product site id. Failures are
                    // just logged, which leaves selectedSite unset.
                    getSite(it).lifeCycleResumePause(this@AddVehicleFlowActivity).subscribe(
                            { selectedSite.value = it },
                            { e: Throwable -> this@AddVehicleFlowActivity.logException(e) })
                }
            }
        }
        // Emits the latest hasChanges whenever it or the coupon state changes, because the title
        // depends on the coupon. A new subscription is made on each resume and dropped on pause.
        Observable.combineLatest(viewModel.hasChanges.obs,
                productViewModel.hasCoupon.distinctUntilChanged()) { b, _ -> b }
                .lifeCycleResumePause(this)
                .subscribe { refreshActionBar(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // paymentUtil gets the first look at results. If it consumes one, nothing else runs.
        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) return
        when (resultCode) {
            // Only RESULT_OK is acted on. A cancelled credit card screen leaves the user on the
            // product screen.
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_ADD_CREDIT_CARD -> {
                    createVehicle()
                }
                REQUEST_CODE_REMOVE_VEHICLE -> {
                    finishWithVehicleDeleteStatus()
                }
            }
        }
    }

    override fun onBackPressed() {
        // In add mode, or with the product screen stacked, Back behaves normally. Otherwise
        // unsaved edits are checked first.
        if (viewModel.isAddMode || hasFragmentInBackStack) super.onBackPressed()
        else checkUnsavedChanges { super.onBackPressed() }
    }

    /**
     * Example: with an active subscription that may be moved, RemoveVehicleActivity opens. If
     * removeVehicleAndSubscriptionAtOnce is set, the vehicle is removed directly. With an active
     * subscription, it is cancelled first. With none, the vehicle is removed directly.
     */
    private fun removeVehicle() {
        viewModel.hasActiveSubscription()
                .lifeCycleResumePause(this)
                .subscribe({ hasActiveSubscription ->
                    if (hasActiveSubscription && viewModel.subscriptionMoveAllowed) {
                        startRemoveVehicleActivity()
                    }
                    else {
                        if (configuration.removeVehicleAndSubscriptionAtOnce) {
                            doRemoveVehicle()
                        }
                        else {
                            if (hasActiveSubscription) unsubscribeAndRemoveVehicle()
                            else doRemoveVehicle()
                        }
                    }
                }, { defaultErrorHandler(this, it) })
    }

    /**
     * The result comes back as REQUEST_CODE_REMOVE_VEHICLE and ends the flow with deleted status
     * on RESULT_OK.
     */
    private fun startRemoveVehicleActivity() {
        startActivity(RemoveVehicleActivity::class) {
            forResult(REQUEST_CODE_REMOVE_VEHICLE)
            putObjectExtra("vehicle", vehicleToEdit)
        }
    }

    /**
     * A declined dialog is filtered out, so nothing happens. The product id is cleared before
     * cancelling, and a successful cancel still passes through the delete confirmation.
     */
    private fun unsubscribeAndRemoveVehicle() {
        productDialogs.confirmSubscriptionCancel()
                .filter { it }
                .flatMap {
                    viewModel.productId = null
                    viewModel.cancelSubscription().lifeCycleResumePause(this)
                }
                .subscribe(
                        { doRemoveVehicle() },
                        { defaultErrorHandler(this, it, ErrorDialogOptions(true)) })
    }

    /**
     * Only the positive button continues to deleteVehicle. The dialog shows the license, or ""
     * when there is none.
     */
    private fun doRemoveVehicle() {
        DialogBuilder(this)
                .title(R.string.activity_manage_vehicle_confirm_delete_dialog_title)
                .content(R.string.activity_manage_vehicle_confirm_delete_dialog_content_format, vehicleToEdit?.license.orEmpty())
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_no_thanks)
                .asObservable()
                .filter { it.isPositiveAction() }
                .flatMap { viewModel.deleteVehicle() }
                .lifeCycleResumePause(this)
                .subscribe(
                        { finishWithVehicleDeleteStatus() },
                        { defaultErrorHandler(this, it) })
    }

    private fun updateVehicleToBackend() {
        // While viewModel is loading, another save is ignored, which stops double submits.
        if (viewModel.isLoading) return
        val activity = this
        viewModel.getUpdateSubscriptionObs(
                confirmSubscriptionCancel = { productDialogs.confirmSubscriptionCancel() },
                confirmUpgrade = { productDialogs.confirmUpgrade(configuration) },
                confirmPaygChange = { productDialogs.confirmChangeToPayg() })
                .lifeCycleResumePause(this)
                .subscribe({
                    // An OperationPermission means payment is pending and paymentUtil handles it.
                    // Any other value counts as success and goes straight to the edit-mode
                    // listener. origVehicle is seeded in onResume.
                    when (it) {
                        is OperationPermission -> {
                            paymentUtil.handlePendingPayment(activity, it, viewModel.origVehicle!!)
                        }
                        else -> paymentUtil.listener.onPaymentConfirmationSuccessful(viewModel.origVehicle!!)
                    }
                }, { defaultErrorHandler(activity, it, ErrorDialogOptions(true)) })
    }

    /**
     * The deleted flag and the vehicle's update model are both returned to the caller.
     */
    private fun finishWithVehicleDeleteStatus() =
            finish(Activity.RESULT_OK) {
                putExtra(EXTRA_OUT_VEHICLE_DELETED, true)
                putObjectExtra("vehicle", viewModel.toUpdateModel())
            }

    private fun checkUnsavedChanges(callback: () -> Unit) {
        // The prompt appears only when hasChanges is true, not null, and the mode is not view.
        if (viewModel.hasChanges.value == true && !viewModel.isViewMode) {
            DialogBuilder(this)
                    .title(R.string.activity_manage_vehicle_confirm_exit_dialog_title)
                    .content(R.string.activity_manage_vehicle_confirm_exit_dialog_content)
                    .positiveText(R.string.common_save)
                    .negativeText(R.string.common_continue)
                    .asObservable()
                    .map {
                        when (it.action) {
                            // Save starts the update without leaving. The edit-mode listener
                            // finishes the activity after a successful save.
                            DialogAction.POSITIVE -> {
                                updateVehicleToBackend()
                                false
                            }
                            // Continue discards the edits and runs the callback. Any other action
                            // does nothing.
                            DialogAction.NEGATIVE -> {
                                true
                            }
                            else -> false
                        }
                    }.lifeCycleResumePause(this)
                    .subscribe({
                        if (it) callback()
                    }, { defaultErrorHandler(this, it) })
        }
        else callback()
    }

    companion object {
        /**
         * Request codes must stay distinct, since onActivityResult tells the two results apart by
         * them.
         */
        private const val REQUEST_CODE_ADD_CREDIT_CARD = 1
        private const val REQUEST_CODE_REMOVE_VEHICLE = 2

        /**
         * Public extra keys shared with callers: one is read as input and the other is set on
         * output.
         */
        const val EXTRA_IN_JUST_ADD_VEHICLE = "justAddVehicle"

        const val EXTRA_OUT_VEHICLE_DELETED = "vehicleDeleted"
    }
}
