/*
 * A base screen that adds, edits or views a vehicle, with okClicked left to subclasses. onResume
 * binds the country, state, make, model and year selectors and the plate and color inputs both
 * ways to VehicleViewModel. It then applies mode-specific enabling and visibility, with
 * subscriptions tied to resume/pause. Tapping the locked plate can open a dialog that offers a
 * phone call or email to customer service. Contact details for it come from OperatorGroupService,
 * and a call first requests CALL_PHONE if needed. Activity results are passed to the injected
 * VehiclePaymentUtil.
 */
package com.zennovex.zennovex.activities.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.afollestad.materialdialogs.StackingBehavior
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.product.ProductDialogs
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.context.makePhoneCall
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.setVisibleText
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.models.OperatorDetails
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.getNameWithType
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.VehiclePaymentUtil
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.let2
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.view_models.user.VehicleViewModel
import com.zennovex.zennovex.views.NamedSelectView
import com.zennovex.zennovex.views.NamedTextInputView
import javax.inject.Inject
import rx.Observable

/**
 * A vehicle with a pending payment goes through handlePendingPayment. Otherwise the listener is
 * told right away that confirmation succeeded. The activity must also be an ActivityStarter, or
 * the cast throws.
 */
fun PaymentUtil<Vehicle>.newVehiclePaymentConfirmation(activity: BaseActivity, vehicle: Vehicle) {
    if (vehicle.pendingPayment != null) {
        handlePendingPayment(activity as ActivityStarter, vehicle.pendingPayment!!, vehicle)
    } else {
        listener.onPaymentConfirmationSuccessful(vehicle)
    }
}

abstract class ManageVehicleActivityBase: BaseActivity() {
    companion object {
        private const val REQUEST_CODE_SELECT_PRODUCT = 2
        /**
         * Matched against incoming permission results in callPhone to pick out the CALL_PHONE
         * request.
         */
        private const val REQUEST_CODE_CALL_PERMISSION = 4

        /**
         * Defaults to true when absent. It can only switch productEditAllowed off and can never
         * switch it on.
         */
        const val EXTRA_IN_PRODUCT_EDIT_ALLOWED = "productEditAllowed"
    }

    @field:Inject
    protected lateinit var operatorGroupService: OperatorGroupService

    @field:Inject
    protected lateinit var pref: Preferences

    @field:Inject @field:Persistent
    protected lateinit var paymentUtil: VehiclePaymentUtil

    override val viewModel = VehicleViewModel()

    private val title: TextView by bindView(R.id.title)
    private val country: NamedSelectView by bindView(R.id.country)
    private val state: NamedSelectView by bindView(R.id.state)
    private val detailsLayout: LinearLayout by bindView(R.id.details_layout)
    private val make: NamedSelectView by bindView(R.id.make)
    private val model: NamedSelectView by bindView(R.id.model)
    private val year: NamedSelectView by bindView(R.id.year)
    private val color: NamedTextInputView by bindView(R.id.color)
    private val product: TextView by bindView(R.id.product)
    private val productChevron: ImageView by bindView(R.id.product_chevron)
    private val plateNumber: NamedTextInputView by bindView(R.id.plate_number)
    private val cannotEditLicenseMessage: TextView by bindView(R.id.cannot_edit_license)
    private val selectProductContainer: View by bindView(R.id.select_product_container)
    private val selectProductTitle: View by bindView(R.id.select_product_title)
    private val subscriptionCancelledMessage: TextView by bindView(R.id.subscription_cancelled_message)
    private val compareProductsButton: View by bindView(R.id.compare_products_button)
    private val doneButton: TextView by bindView(R.id.done_button)

    /**
     * Created on first use, so building the activity does not construct the dialogs.
     */
    protected val productDialogs by lazy { ProductDialogs(this) }

    /**
     * When calling customer service is not allowed, the cannot-edit message is rendered from HTML
     * with tappable links instead of opening the call/email dialog. Otherwise it keeps the
     * layout's text. The configuration decides whether the details block (make, model, year,
     * color) appears at all.
     */
    override fun createView() {
        setContentView(R.layout.activity_manage_vehicle)

        if (!viewModel.allowCallCustomerServiceOnLicensePlateEdit) {
            cannotEditLicenseMessage.text = HtmlCompat.fromHtml(getString(R.string.activity_manage_vehicle_cannot_edit_plate_add_new), 0)
            cannotEditLicenseMessage.movementMethod = LinkMovementMethod.getInstance()
        }

        detailsLayout.visibility = if (configuration.showVehicleDetails) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: the view model allows product editing and the extra is false, so editing is
        // turned off. With the extra missing, the default true leaves the view model's value as it
        // is.
        if (viewModel.productEditAllowed && !intent.getBooleanExtra(EXTRA_IN_PRODUCT_EDIT_ALLOWED, true)) {
            viewModel.productEditAllowed = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Each selector gets its option names from the list observable and its selected position
        // from the index observable. A user choice writes the new index back to the view model.
        viewModel.countriesObs.map { it.names }.twoWayBind(viewModel.countryIndexObs, country.select, resumePauseLifeCycle) {
            viewModel.countryIndex = it
        }

        viewModel.statesObs.map { it.names }.twoWayBind(viewModel.stateIndexObs, state.select, resumePauseLifeCycle) {
            viewModel.stateIndex = it
        }

        // A null input is stored as an empty string, so the plate number is never null in the view
        // model.
        viewModel.plateNumberObs.twoWayBind(plateNumber.input, resumePauseLifeCycle) {  viewModel.plateNumber = it.orEmpty() }

        viewModel.makesObs.map { it.names }.twoWayBind(viewModel.makeIndexObs, make.select, resumePauseLifeCycle) {
            viewModel.makeIndex = it
        }

        viewModel.modelsObs.map { it.names }.twoWayBind(viewModel.modelIndexObs, model.select, resumePauseLifeCycle) {
            viewModel.modelIndex = it
        }

        viewModel.yearsObs.map { it.names }.twoWayBind(viewModel.yearIndexObs, year.select, resumePauseLifeCycle) {
            viewModel.yearIndex = it
        }

        viewModel.colorObs.twoWayBind(color.input, resumePauseLifeCycle) {
            viewModel.color = it.orEmpty()
        }

        // With no product, getNameWithType is skipped and the text is set to null.
        viewModel.productObs.lifeCycleResumePause(this).subscribe { product.text = it?.getNameWithType(this) }

        // This runs on every resume after the bindings. Any mode other than the three listed keeps
        // the layout's default enabled states.
        when(viewModel.mode) {
            VehicleViewModel.Mode.Add -> initAddUi()
            VehicleViewModel.Mode.Edit -> initEditUi()
            VehicleViewModel.Mode.View -> initViewUi()
            else -> {}
        }

        // combineLatest emits only after both sources have emitted. Until then Done keeps its
        // previous enabled state. Example: valid=true and loading=true gives false.
        Observable.combineLatest(viewModel.isValidObs, viewModel.loading) { valid, loading -> valid && !loading }.lifeCycleResumePause(this).subscribe {
            doneButton.isEnabled = it
        }

        viewModel.subscriptionCancelledTextObs.lifeCycleResumePause(this).subscribe {
            subscriptionCancelledMessage.setVisibleText(it)
        }

        selectProductContainer.observeClick().lifeCycleResumePause(this).subscribe {
            startSelectProductActivity()
        }

        cannotEditLicenseMessage.observeClick().lifeCycleResumePause(this).subscribe {
            showCannotEditLicenseMessage()
        }

        compareProductsButton.observeClick().lifeCycleResumePause(this).subscribe {
            startComparePlansActivity()
        }

        doneButton.observeClick().lifeCycleResumePause(this).subscribe {
            okClicked()
        }

        // These are read once per resume, so a change made while the screen is showing appears
        // only at the next resume.
        val productEditAllowed = viewModel.productEditAllowed
        selectProductContainer.visibility = if (productEditAllowed) View.VISIBLE else View.GONE
        selectProductTitle.visibility = if (productEditAllowed) View.VISIBLE else View.GONE

        country.visibility = if (viewModel.showCountry) View.VISIBLE else View.GONE

        // Unlike showCountry, which is read once, state visibility follows the observable and can
        // change while the screen is shown.
        viewModel.showState.obs.lifeCycleResumePause(this).subscribe {
            state.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A blank subtitle hides the title entirely rather than showing an empty line.
        title.visibility = if (viewModel.subTitle.isNotBlank()) View.VISIBLE else View.GONE
        title.text = viewModel.subTitle
        doneButton.text = viewModel.okButtonText

        // The compare button needs product editing allowed, a non-blank URL and a mode other than
        // view. If any one fails, the button is gone.
        let2(viewModel.productEditAllowed, viewModel.compareProductsUrl) { productEditAllowed, compareProductsUrl ->
            compareProductsButton.visibility = if (productEditAllowed && compareProductsUrl.isNotBlank() && !viewModel.isViewMode) View.VISIBLE else View.GONE
        }
        // Done is shown only in add mode, though its enabled state is still updated in every mode.
        doneButton.visibility = if (viewModel.isAddMode) View.VISIBLE else View.GONE
    }

    abstract fun okClicked()

    /**
     * Add mode unlocks location and plate. With the plate view not clickable, taps reach the text
     * input.
     */
    private fun initAddUi() {
        country.select.isEnabled = true
        state.select.isEnabled = true
        plateNumber.input.isEnabled = true
        plateNumber.isClickable = false

        cannotEditLicenseMessage.visibility = View.GONE
    }

    /**
     * Edit mode locks location and plate, but make, model, year and color stay editable. A tap on
     * the plate opens the explanation dialog instead.
     */
    private fun initEditUi() {
        country.select.isEnabled = false
        state.select.isEnabled = false
        plateNumber.input.isEnabled = false
        plateNumber.isClickable = true

        cannotEditLicenseMessage.visibility = View.VISIBLE
        plateNumber.setOnClickListener { showCannotEditLicenseMessage() }
    }

    /**
     * View mode locks every field and the product picker, and hides the chevron that signals the
     * picker can be opened.
     */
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

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.elevation(0)
    }

    /**
     * Base handling runs first, then paymentUtil gets the same result to pick out the requests it
     * made.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        paymentUtil.handleActivityResult(requestCode, resultCode, data)
    }

    protected fun startSelectProductActivity() {
        throw UnsupportedOperationException("Use AddVehicleFlowActivity for purchasing products")
    }

    private fun startComparePlansActivity() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((viewModel.compareProductsUrl))))
    }

    /**
     * When calling is not allowed, no dialog opens. The HTML links set in createView are the only
     * way forward.
     */
    private fun showCannotEditLicenseMessage() {
        if (!viewModel.allowCallCustomerServiceOnLicensePlateEdit) return

        DialogBuilder(this)
                .title(R.string.activity_manage_vehicle_cannot_edit_license_dialog_title)
                .content(R.string.activity_manage_vehicle_cannot_edit_license_dialog_content)
                .positiveText(R.string.common_call)
                .negativeText(R.string.common_email)
                .neutralText(R.string.common_no_thanks)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .asObservable()
                .filter { it.isPositiveAction || it.isNegativeAction }
                .flatMap { result -> getContactDetails().map { result to it } }
                .subscribe({ (result, details) ->
                    when {
                        // Null details give a null phone number, and callPhone then does nothing.
                        result.isPositiveAction -> callPhone(details?.phoneNumber)
                        result.isNegativeAction -> sendEmail(details?.email)
                    }
                }, { defaultErrorHandler(this, it)})
    }

    private fun getContactDetails(): Observable<OperatorDetails?> {
        // With an operator required and one saved in preferences, its details come from the
        // operator list by matching id. If no id matches, first throws, and defaultErrorHandler
        // reports it through onError. Otherwise the public customer service phone and email are
        // used.
        return if (configuration.operatorRequired && pref.operator != null) {
            operatorGroupService
                    .operators()
                    .map { it.first { it.id == pref.operator?.id } }
                    .map { it.details }
        }
        else {
            operatorGroupService
                    .publicProperties()
                    .map { OperatorDetails(it.customerServicePhoneNumber, it.customerServiceEmail) }
        }
    }

    private fun callPhone(phoneNumber: String?) {
        // Without a number there is nothing to dial, so the method returns without asking for
        // permission.
        if (phoneNumber == null) return

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            makePhoneCall(phoneNumber)
        }
        else {
            // The listener is subscribed before the permission is requested, so the answer cannot
            // arrive unseen. take(1) handles only the first matching answer, and a denial ends it
            // without a call. It is bound to create/destroy rather than resume/pause, so it keeps
            // listening while the system permission prompt has the activity paused.
            onRequestPermissionsResult
                    .filter { it.isRequestFor(REQUEST_CODE_CALL_PERMISSION, Manifest.permission.CALL_PHONE) }
                    .take(1)
                    .filter { it.hasPermission(Manifest.permission.CALL_PHONE) }
                    .lifeCycleCreateDestroy(this)
                    .subscribe { makePhoneCall(phoneNumber) }

            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PERMISSION)
        }
    }
}
