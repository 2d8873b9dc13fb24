/*
 * Drives a vehicle add, edit or view screen whose form state lives in a shared VehicleViewModel
 * taken from the UI-flow view models in onCreate. Each onResume binds the selectors and text
 * inputs to that model, applies the per-mode enabling through initAddUi, initEditUi or initViewUi,
 * and wires the buttons. Pressing done either hands the vehicle model back to the listener or
 * creates the vehicle, possibly after a detour through AddCreditCardActivity whose result returns
 * through onActivityResult. After creation, VehiclePaymentUtil runs payment confirmation, and its
 * listener reports every outcome through onVehicleEdited. The host feeds product choices and card
 * additions back in through onProductSelected and onCreditCardAdded.
 */
package com.zennovex.zennovex.fragments.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.afollestad.materialdialogs.StackingBehavior
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.activities.user.newVehiclePaymentConfirmation
import com.zennovex.zennovex.databinding.FragmentManageVehicleBinding
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.bundle.putInt
import com.zennovex.zennovex.extensions.context.makePhoneCall
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialogWhenTrue
import com.zennovex.zennovex.extensions.textView.setVisibleText
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.models.OperatorDetails
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.utils.ErrorDialogOptions
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.VehiclePaymentUtil
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import com.zennovex.zennovex.views.NamedSelectView
import com.zennovex.zennovex.views.NamedTextInputView
import rx.Observable
import timber.log.Timber
import javax.inject.Inject

class ManageVehicleFragment : UiFlowFragment() {

    /**
     * These accessors read through binding, which is only assigned in createView, so touching any
     * of them earlier throws for an uninitialized lateinit property.
     */
    private val title: TextView get() = binding.title
    private val country: NamedSelectView get() = binding.country
    private val state: NamedSelectView get() = binding.state
    private val make: NamedSelectView get() = binding.make
    private val model: NamedSelectView get() = binding.model
    private val year: NamedSelectView get() = binding.year
    private val color: NamedTextInputView get() = binding.color
    private val product: TextView get() = binding.product
    private val productChevron: ImageView get() = binding.productChevron
    private val plateNumber: NamedTextInputView get() = binding.plateNumber
    private val cannotEditLicenseMessage: TextView get() = binding.cannotEditLicense
    private val selectProductContainer: View get() = binding.selectProductContainer
    private val selectProductTitle: View get() = binding.selectProductTitle
    private val subscriptionCancelledMessage: TextView get() = binding.subscriptionCancelledMessage
    private val doneButton: TextView get() = binding.doneButton
    private val skipButton: Button get() = binding.skipButton

    /**
     * Callbacks to the host; onVehicleSkipped has an empty default, so hosts that never enable the
     * skip button need not implement it.
     */
    interface ManageVehicleListener {
        fun onVehicleEdited(vehicle: Vehicle)
        fun onVehicleRemoved(vehicle: Vehicle)
        fun onVehicleSelectProductClicked()
        fun onVehicleSkipped() {}
    }

    companion object {

        const val TAG = "ManageVehicleFragment"

        /**
         * Matched in onActivityResult to continue vehicle creation once a card has been added.
         */
        private const val REQUEST_CODE_ADD_CREDIT_CARD = 1
        /**
         * callPhone both sends the permission request with this code and filters permission
         * results by it.
         */
        private const val REQUEST_CODE_CALL_PERMISSION = 2

        private const val EXTRA_IN_PRODUCT_EDIT_ALLOWED = "productEditAllowed"
        private const val EXTRA_IN_CREATE_VEHICLE_ON_OK = "createVehicleOnOk"
        private const val EXTRA_IN_DONE_BUTTON_RES = "doneButtonResId"
        private const val EXTRA_IN_CAN_SKIP = "canSkip"

        /**
         * Packs the options into arguments under the EXTRA_IN_ keys named by the annotated fields
         * below; doneButtonTextRes may be null and goes through the project's putInt extension
         * rather than Bundle.putInt.
         */
        fun newInstance(
            allowProductEdit: Boolean,
            createVehicleOnOk: Boolean,
            doneButtonTextRes: Int? = null,
            canSkip: Boolean = false
        ): ManageVehicleFragment {
            val fragment = ManageVehicleFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(EXTRA_IN_PRODUCT_EDIT_ALLOWED, allowProductEdit)
                putBoolean(EXTRA_IN_CREATE_VEHICLE_ON_OK, createVehicleOnOk)
                putInt(EXTRA_IN_DONE_BUTTON_RES, doneButtonTextRes)
                putBoolean(EXTRA_IN_CAN_SKIP, canSkip)
            }
            return fragment
        }
    }

    @IntentExtra(required = true, value = EXTRA_IN_PRODUCT_EDIT_ALLOWED)
    @Persistent
    private var isProductEditAllowed: Boolean = true

    @IntentExtra(required = true, value = EXTRA_IN_CREATE_VEHICLE_ON_OK)
    @Persistent
    private var isVehicleCreationAllowed: Boolean = true

    @IntentExtra(required = false, value = EXTRA_IN_DONE_BUTTON_RES)
    @Persistent
    private var doneButtonTextRes: Int = R.string.activity_add_vehicle_add

    @IntentExtra(required = true, value = EXTRA_IN_CAN_SKIP)
    @Persistent
    private var canSkip: Boolean = false

    /**
     * Every call site uses a safe call, so with no listener set, edits, skips and
     * product-selection clicks are dropped.
     */
    var listener: ManageVehicleListener? = null

    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService
    @Inject
    protected lateinit var configuration: Configuration
    @Persistent
    @Inject
    protected lateinit var paymentUtil: VehiclePaymentUtil
    @Inject
    protected lateinit var pref: Preferences
    private lateinit var binding: FragmentManageVehicleBinding
    /**
     * Null when viewModelProvider or its coupon feature is absent; isPaymentMethodRequired treats
     * that as not needing a card.
     */
    protected val couponFeature: CouponFeature?
        get() = viewModelProvider?.uiFlowViewModels?.couponFeature
    private lateinit var vehicleViewModel: VehicleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the provider or its vehicle model is missing; this must succeed before
        // createView, onResume and every other method that reads vehicleViewModel.
        vehicleViewModel = viewModelProvider!!.uiFlowViewModels.vehicleModel!!

        // Installed on creation so confirmation outcomes started later in createVehicle reach the
        // host listener.
        setPaymentUtilListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")

        // Only narrows the shared flag: a model that allows product editing is switched off when
        // this fragment's argument forbids it, but false is never turned back on. Example: model
        // true, argument false gives false; model false, argument true stays false.
        if (vehicleViewModel.productEditAllowed && !isProductEditAllowed) {
            vehicleViewModel.productEditAllowed = false
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentManageVehicleBinding.inflate(inflater, container, false)

        // When customer-service contact is not offered, the label gets HTML text with tappable
        // links instead, and showCannotEditLicenseMessage returns early for the same flag.
        if (!vehicleViewModel.allowCallCustomerServiceOnLicensePlateEdit) {
            cannotEditLicenseMessage.text = HtmlCompat.fromHtml(getString(R.string.activity_manage_vehicle_cannot_edit_plate_add_new), HtmlCompat.FROM_HTML_MODE_LEGACY)
            cannotEditLicenseMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.detailsLayout.visibility = if (configuration.showVehicleDetails) View.VISIBLE else View.GONE
        skipButton.visibility = if (canSkip) View.VISIBLE else View.GONE
        return binding.root
    }

    private fun setPaymentUtilListener() {
        // All three outcomes end in onVehicleEdited with the created vehicle; a failed
        // confirmation first shows the authentication error and passes that report as its
        // callback.
        paymentUtil.listener = object : PaymentUtil.PaymentConfirmationListener<Vehicle> {
            override fun onPaymentConfirmationSuccessful(data: Vehicle) {
                listener?.onVehicleEdited(data)
            }

            override fun onPaymentConfirmationFailed(data: Vehicle, messageId: Int?) {
                showPaymentAuthenticationError(baseActivity, messageId) { listener?.onVehicleEdited(data) }
            }

            override fun onPaymentConfirmationCancelled(data: Vehicle) {
                listener?.onVehicleEdited(data)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each binding and subscription below is created again after
        // every pause. Selectors bind a list of names plus a selected index, and the user's choice
        // is written back to the model's matching index property.
        twoWayBind(vehicleViewModel.countriesObs.map { it.names }, vehicleViewModel.countryIndexObs, country.select, resumePauseLifeCycle) { vehicleViewModel.countryIndex = it }
        twoWayBind(vehicleViewModel.statesObs.map { it.names }, vehicleViewModel.stateIndexObs, state.select, resumePauseLifeCycle) { vehicleViewModel.stateIndex = it }

        // Text fields store an empty string when the input reports null.
        twoWayBind(vehicleViewModel.plateNumberObs, plateNumber.input, resumePauseLifeCycle) { vehicleViewModel.plateNumber = it.orEmpty() }

        twoWayBind(vehicleViewModel.makesObs.map { it.names }, vehicleViewModel.makeIndexObs, make.select, resumePauseLifeCycle) { vehicleViewModel.makeIndex = it }
        twoWayBind(vehicleViewModel.modelsObs.map { it.names }, vehicleViewModel.modelIndexObs, model.select, resumePauseLifeCycle) { vehicleViewModel.modelIndex = it }
        twoWayBind(vehicleViewModel.yearsObs.map { it.names }, vehicleViewModel.yearIndexObs, year.select, resumePauseLifeCycle) { vehicleViewModel.yearIndex = it }
        twoWayBind(vehicleViewModel.colorObs, color.input, resumePauseLifeCycle) { vehicleViewModel.color = it.orEmpty() }

        vehicleViewModel.productObs.lifeCycleResumePause(this).subscribe {
            product.text = it?.getNameWithType(requireContext())
        }

        // Mode picks what stays editable: Add opens country, state and plate; Edit locks those
        // three but keeps make, model, year and color; View locks all of them and the product row.
        when (vehicleViewModel.mode) {
            VehicleViewModel.Mode.Add -> {
                initAddUi()
            }
            VehicleViewModel.Mode.Edit -> {
                initEditUi()
            }
            VehicleViewModel.Mode.View -> {
                initViewUi()
            }
        }

        // Done is enabled only when the form is valid and nothing is loading; valid true with
        // loading true gives false, which also blocks a second tap while creation runs.
        Observable.combineLatest(vehicleViewModel.isValidObs, vehicleViewModel.loading) { isValid, isLoading ->
            return@combineLatest isValid && !isLoading
        }.lifeCycleResumePause(this).subscribe {
            doneButton.isEnabled = it
        }

        vehicleViewModel.subscriptionCancelledTextObs.lifeCycleResumePause(this).subscribe {
            subscriptionCancelledMessage.setVisibleText(it)
        }

        selectProductContainer.observeClick().lifeCycleResumePause(this).subscribe { startSelectProductActivity() }
        cannotEditLicenseMessage.observeClick().lifeCycleResumePause(this).subscribe { showCannotEditLicenseMessage() }
        doneButton.observeClick().lifeCycleResumePause(this).subscribe { okClicked() }
        skipButton.observeClick().lifeCycleResumePause(this).subscribe { listener?.onVehicleSkipped() }

        // Reads productEditAllowed after onActivityCreated may already have narrowed it from the
        // fragment arguments.
        selectProductContainer.visibility = if (vehicleViewModel.productEditAllowed) View.VISIBLE else View.GONE
        selectProductTitle.visibility = if (vehicleViewModel.productEditAllowed) View.VISIBLE else View.GONE

        country.visibility = if (vehicleViewModel.showCountry) View.VISIBLE else View.GONE
        vehicleViewModel.showState.obs.lifeCycleResumePause(this).subscribe { state.visibility = if (it) View.VISIBLE else View.GONE }

        title.text = vehicleViewModel.subTitle
        // A null or blank subtitle hides the title instead of leaving an empty line.
        title.visibility = if (vehicleViewModel.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE

        // Shown only in add mode, with the label taken from doneButtonTextRes.
        doneButton.visibility = if (vehicleViewModel.isAddMode) View.VISIBLE else View.GONE
        doneButton.setText(doneButtonTextRes)
        // Subscribed only for the side effect of showing a loading dialog while loading emits
        // true.
        vehicleViewModel.loading.loadingDialogWhenTrue(baseActivity).lifeCycleResumePause(this).subscribe {}
    }

    private fun initAddUi() {
        country.select.isEnabled = true
        state.select.isEnabled = true
        plateNumber.input.isEnabled = true
        plateNumber.isClickable = false
        cannotEditLicenseMessage.visibility = View.GONE
    }

    private fun initEditUi() {
        country.select.isEnabled = false
        state.select.isEnabled = false
        plateNumber.input.isEnabled = false
        // The plate input is disabled but its container stays clickable, so a tap opens the
        // explanation dialog.
        plateNumber.isClickable = true
        cannotEditLicenseMessage.visibility = View.VISIBLE
        plateNumber.setOnClickListener { showCannotEditLicenseMessage() }
    }

    private fun initViewUi() {
        country.select.isEnabled = false
        state.select.isEnabled = false
        make.select.isEnabled = false
        model.select.isEnabled = false
        year.select.isEnabled = false
        color.input.isEnabled = false
        selectProductContainer.isEnabled = false
        productChevron.visibility = View.GONE
        plateNumber.input.isEnabled = false
        plateNumber.isClickable = true
        cannotEditLicenseMessage.visibility = View.VISIBLE
        plateNumber.setOnClickListener { showCannotEditLicenseMessage() }
    }

    /**
     * The payment util gets first pick of every result, and nothing else runs when it consumes
     * one. Non-OK results, such as backing out of card entry, are ignored, so no vehicle is
     * created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) {
            return
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_ADD_CREDIT_CARD -> {
                createVehicle()
            }
        }
    }

    /**
     * Copies the host's product choice into the model; a null site or product clears the matching
     * ids, and a null coupon becomes an empty string.
     */
    fun onProductSelected(site: Site?, product: Product?, couponCode: String?, autoRenewSubscription: Boolean = true) {
        vehicleViewModel.productSiteId = site?.id
        vehicleViewModel.productOperatorEulaUrl = site?.operator?.eulaUrl
        vehicleViewModel.productId = product?.id
        vehicleViewModel.coupon = couponCode ?: ""
        vehicleViewModel.autoRenewSubscription.onNext(autoRenewSubscription)
    }

    /**
     * Entry point for hosts that learn of a new card themselves; it runs the same guarded creation
     * as the activity-result path.
     */
    fun onCreditCardAdded() {
        createVehicle()
    }

    protected fun startSelectProductActivity() {
        listener?.onVehicleSelectProductClicked()
    }

    /**
     * Offers call, email or decline. The neutral choice is filtered out before contact details are
     * fetched, so declining makes no service call; flatMap pairs the chosen button with the
     * fetched details, and any failure goes to defaultErrorHandler.
     */
    private fun showCannotEditLicenseMessage() {
        if (!vehicleViewModel.allowCallCustomerServiceOnLicensePlateEdit) return
        DialogBuilder(requireContext())
                .title(R.string.activity_manage_vehicle_cannot_edit_license_dialog_title)
                .content(R.string.activity_manage_vehicle_cannot_edit_license_dialog_content)
                .positiveText(R.string.common_call)
                .negativeText(R.string.common_email)
                .neutralText(R.string.common_no_thanks)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .asObservable()
                .filter { it.isPositiveAction || it.isNegativeAction }
                .flatMap { result -> getContactDetails().map { result to it } }
                .subscribe({ (result, contact) ->
                    if (result.isPositiveAction) {
                        callPhone(contact?.phoneNumber)
                    } else if (result.isNegativeAction) {
                        sendEmail(contact?.email)
                    }
                }, { defaultErrorHandler(baseActivity, it) })
    }

    /**
     * With an operator required and one saved in preferences, details come from the matching entry
     * in the operator group list; otherwise from the public customer-service phone and email. If
     * no operator matches the saved id, first throws NoSuchElementException, which reaches the
     * dialog's error handler.
     */
    private fun getContactDetails(): Observable<OperatorDetails> {
        return if (configuration.operatorRequired && pref.operator != null) {
            operatorGroupService.operators()
                    .map { operatorList ->
                        operatorList.first { it.id == pref.operator?.id }
                    }
                    .map { it.details }
        } else {
            operatorGroupService.publicProperties()
                    .map { OperatorDetails(it.customerServicePhoneNumber, it.customerServiceEmail) }
        }
    }

    /**
     * A null number does nothing. Without CALL_PHONE, the result listener is subscribed before the
     * request is sent so the answer cannot be missed; take(1) stops after the first result for
     * this code, and the call is placed only if it was granted.
     */
    private fun callPhone(phoneNumber: String?) {
        phoneNumber ?: return
        if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            makePhoneCall(phoneNumber)
        } else {
            baseActivity.onRequestPermissionsResult
                    .filter { it.isRequestFor(REQUEST_CODE_CALL_PERMISSION, Manifest.permission.CALL_PHONE) }
                    .take(1)
                    .filter { it.hasPermission(Manifest.permission.CALL_PHONE) }
                    .lifeCycleCreateDestroy(this)
                    .subscribe { makePhoneCall(phoneNumber) }
            ActivityCompat.requestPermissions(baseActivity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PERMISSION)
        }
    }

    /**
     * Three paths: when creation is not allowed, the model built by toInsertModel with the current
     * coupon goes straight to the listener; otherwise the card screen opens first if a card is
     * required, or the vehicle is created at once.
     */
    fun okClicked() {
        if (isVehicleCreationAllowed) {
            if (isPaymentMethodRequired()) {
                startActivity(AddCreditCardActivity::class) { forResult(REQUEST_CODE_ADD_CREDIT_CARD) }
            } else {
                createVehicle()
            }
        } else {
            listener?.onVehicleEdited(vehicleViewModel.toInsertModel(vehicleViewModel.coupon))
        }
    }

    /**
     * A card is needed only when all hold: a product is chosen, auto-renew needs a payment method,
     * the user has no default method, and canUseWithoutPaymentMethod is exactly false. A null
     * couponFeature or null properties make the != false test true, so no card. Example: product
     * set, renewal needs a card, no default card, flag false gives true.
     */
    private fun isPaymentMethodRequired(): Boolean {
        if (vehicleViewModel.product == null) {
            return false
        }
        if (!vehicleViewModel.autoRenewRequiresPaymentMethod()) {
            return false
        }
        if (userService.hasDefaultPaymentMethod) {
            return false
        }
        if (couponFeature?.couponProperties?.canUseWithoutPaymentMethod != false) {
            return false
        }
        return true
    }

    /**
     * The isLoading guard drops repeated calls from the done button, the activity result or
     * onCreditCardAdded while a request runs. On success the vehicle goes to payment confirmation,
     * whose listener reports to the host; errors go to defaultErrorHandler with
     * ErrorDialogOptions(true).
     */
    private fun createVehicle() {
        if (vehicleViewModel.isLoading) {
            // A creation request is already in progress
            return
        }
        vehicleViewModel.createVehicle()
                .delayedLoadingDialog(requireContext(), lifecycle)
                .lifeCycleCreateDestroy(this)
                .subscribe({ vehicle ->
                    paymentUtil.newVehiclePaymentConfirmation(baseActivity, vehicle)
                }, { defaultErrorHandler(baseActivity, it, ErrorDialogOptions(true)) })
    }
}
