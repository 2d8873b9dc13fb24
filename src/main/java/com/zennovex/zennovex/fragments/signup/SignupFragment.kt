/*
 * Runs the signup flow as a phase machine. The view model's currentPhase subject is the shared
 * state: moveToPhase pushes a phase into it, and a subscription made in onCreate sends each
 * distinct phase to its handler. The usual path is UserDetails → Signup → Login → PurchaseProduct
 * → Complete, and Complete opens the site list in a new, cleared task. Payment-method
 * authentication and pending purchase payments go to two injected helpers. Their listeners, set in
 * onCreate, move the flow forward or back, and onActivityResult offers results to them first. A
 * debounced loading stream shows one shared progress dialog while the fragment is resumed.
 */
package com.zennovex.zennovex.fragments.signup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialog
import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.models.BraintreePaymentMethodDetails
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PendingPayment
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.errorHandling.PaymentMethodAuthenticationError
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.utils.ErrorAction
import com.zennovex.zennovex.utils.ErrorActionButton
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.ErrorDialogOptions
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog
import com.zennovex.zennovex.utils.showPaymentAuthenticationError
import com.zennovex.zennovex.utils.PaymentMethodAuthenticationUtil
import com.zennovex.zennovex.utils.PaymentMethodUtil
import com.zennovex.zennovex.utils.PaymentUtil
import com.zennovex.zennovex.utils.VehiclePaymentUtil
import com.zennovex.zennovex.view_models.login.SignupViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * createView returns null, so all visible UI here comes from dialogs and from the activity started
 * at the end.
 */
class SignupFragment : BaseFragment() {

    /**
     * Callback to the host, made only when the flow enters ReselectPaymentInstrument.
     */
    interface SignupListener {
        fun onReselectPaymentInstrument()
    }

    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService

    /**
     * Authenticates a newly created payment method when signup fails with
     * PaymentMethodAuthenticationError. Its listener is replaced in onCreate.
     */
    @Persistent
    @Inject
    protected lateinit var paymentMethodUtil: PaymentMethodAuthenticationUtil

    /**
     * Handles the pending payment returned by the product purchase. Its listener decides between
     * Complete and ReselectPaymentInstrument.
     */
    @Persistent @Inject
    protected lateinit var paymentUtil: VehiclePaymentUtil

    @Inject
    protected lateinit var signupService: SignupService

    var listener: SignupListener? = null

    /**
     * Receives every value publicProperties emits while resumed. As a BehaviorSubject it replays
     * the latest value to new subscribers.
     */
    private val ogPublicProperties: BehaviorSubject<OperatorGroupProperties> = BehaviorSubject.create()

    override val viewModel: SignupViewModel
        get() = signupService.signupModel

    val currentPhase: SignupViewModel.SignupPhase
        get() = viewModel.currentPhase.value

    private var loadingDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are set before the phase subscription below, so they are in place before
        // any phase handler can start a payment step.
        setPaymentUtilListener()
        setPaymentMethodUtilListener()

        // distinctUntilChanged means pushing the same phase twice in a row runs its handler only
        // once. The subscription lasts from create to destroy.
        viewModel.currentPhase
                .distinctUntilChanged()
                .lifeCycleCreateDestroy(this)
                .subscribe(
                        { phase -> onNextPhase(phase) },
                        { throwable -> logException(throwable) }
                )
    }

    private fun setPaymentUtilListener() {
        // Success finishes signup, cancellation asks the host for another instrument, and failure
        // shows the error first and moves back only in the dialog callback.
        paymentUtil.listener = object : PaymentUtil.PaymentConfirmationListener<Vehicle> {
            override fun onPaymentConfirmationSuccessful(data: Vehicle) {
                moveToPhase(SignupViewModel.SignupPhase.Complete)
            }

            override fun onPaymentConfirmationCancelled(data: Vehicle) {
                moveToPhase(SignupViewModel.SignupPhase.ReselectPaymentInstrument)
            }

            override fun onPaymentConfirmationFailed(data: Vehicle, messageId: Int?) {
                showPaymentAuthenticationError(baseActivity, messageId) {
                    moveToPhase(SignupViewModel.SignupPhase.ReselectPaymentInstrument)
                }
            }
        }
    }

    private fun setPaymentMethodUtilListener() {
        paymentMethodUtil.listener = object : PaymentMethodUtil.PaymentMethodAuthenticationListener {
            override fun onPaymentMethodAuthenticationSuccessful(data: PaymentMethod) {
                // A safe cast: details of any other type give a null nonce instead of throwing.
                val details = (data.paymentMethodDetails as? BraintreePaymentMethodDetails)

                val paymentMethodModel = SignupPaymentMethod(
                        provider = data.provider,
                        paymentMethodNonce = details?.paymentMethodNonce
                )
                // Sends only the updated payment method back through retrySignupAfterSCA, not the
                // whole signup phase.
                retrySignupAfterSCA(paymentMethodModel)
            }

            override fun onPaymentMethodAuthenticationCancelled() {
                Timber.d("user cancelled payment method authentication")
                // Cancelling or failing authentication returns the user to UserDetails so the
                // entered data can be changed.
                moveToPhase(SignupViewModel.SignupPhase.UserDetails)
            }

            override fun onPaymentMethodAuthenticationFailed(data: PaymentMethod, messageId: Int?) {
                Timber.e("Payment method authentication failed, messageId: %s", messageId)
                moveToPhase(SignupViewModel.SignupPhase.UserDetails)
                displayErrorDialog(baseActivity, ErrorAction(ErrorActionType.ShowDialog, R.string.validation_credit_card_declined))
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onResume() {
        super.onResume()

        // Fetched again on every resume and dropped at pause. Errors go to the default handler.
        operatorGroupService.publicProperties()
                .lifeCycleResumePause(this)
                .subscribe({ ogProperties ->
                    ogPublicProperties.onNext(ogProperties)
                }, {
                    throwable -> defaultErrorHandler(baseActivity, throwable)
                })

        // Subscribed here, not in onCreate, because its lifecycle binding ends at pause and must
        // be renewed on each resume.
        setupLoadingIndicator()
    }

    private fun onPhaseUserDetails() {
        Timber.d("onPhaseUserDetails")
    }

    /**
     * From UserDetails this starts signup, and from ReselectPaymentInstrument it retries the
     * purchase. Every other phase, including a failed Login, goes to Login.
     */
    fun onNextPressed() {
        if (viewModel.currentPhase.value == SignupViewModel.SignupPhase.UserDetails) {
            moveToPhase(SignupViewModel.SignupPhase.Signup)
        } else if (viewModel.currentPhase.value == SignupViewModel.SignupPhase.ReselectPaymentInstrument) {
            moveToPhase(SignupViewModel.SignupPhase.PurchaseProduct)
        } else {
            moveToPhase(SignupViewModel.SignupPhase.Login)
        }
    }

    private fun onPhaseSignup() {
        Timber.d("onPhaseSignup")

        // Ignores a second request while one is in flight, for example a repeated Signup push
        // after a phase change.
        if (viewModel.isLoading) {
            return
        }

        // A PaymentMethodAuthenticationError is not passed on. Instead a payment method is created
        // and given to paymentMethodUtil for authentication, and the stream becomes silent. The
        // flow then resumes from the authentication listener. Any other error is rethrown and
        // reaches the error callback below.
        viewModel.signup(baseActivity)
                .lifeCycleCreateDestroy(this)
                .loadingDialog(baseActivity)
                .onErrorResumeNext({ throwable ->
                    if (throwable is PaymentMethodAuthenticationError) {
                        viewModel.createPaymentMethod(baseActivity)
                                .flatMap {
                                    paymentMethod ->
                                    paymentMethodUtil.authenticatePaymentMethod(this, PaymentMethod(paymentMethod!!.provider, null, paymentMethod.paymentMethodNonce, null, null, false, null, null))
                                    // never() emits nothing and never ends, so neither subscriber
                                    // callback fires and the outcome arrives only through the
                                    // listener.
                                    Observable.never<User>()
                                }
                    } else {
                        // A throw inside onErrorResumeNext's function is delivered downstream as
                        // onError.
                        throw throwable
                    }
                })?.lifeCycleCreateDestroy(this)?.subscribe({
                    // Reaching Login immediately runs onPhaseLogin through the phase subscription.
                    moveToPhase(SignupViewModel.SignupPhase.Login)
                }, { throwable ->
                    moveToPhase(SignupViewModel.SignupPhase.UserDetails)
                    // A failure goes back to UserDetails. A dialog appears only when the handler
                    // asks for one, and its OK button is removed.
                    val action = defaultErrorHandler(baseActivity, throwable)

                    if (action?.type == ErrorActionType.ShowDialog) {
                        displayErrorDialog(baseActivity, action.copy(okButton = null))
                    }
                })
    }

    /**
     * Same success and failure handling as onPhaseSignup but with no authentication fallback, so a
     * second authentication error goes straight to the error branch.
     */
    private fun retrySignupAfterSCA(updatePaymentMethod: SignupPaymentMethod) {

        if (viewModel.isLoading) {
            return
        }

        viewModel.retrySignupAfterSCA(baseActivity, updatePaymentMethod)
                .lifeCycleCreateDestroy(this)
                .loadingDialog(baseActivity)
                ?.subscribe({
                    moveToPhase(SignupViewModel.SignupPhase.Login)
                }, { throwable ->
                    moveToPhase(SignupViewModel.SignupPhase.UserDetails)
                    val action = defaultErrorHandler(baseActivity, throwable)

                    if (action?.type == ErrorActionType.ShowDialog) {
                        displayErrorDialog(baseActivity, action.copy(okButton = null))
                    }
                })
    }

    private fun onPhaseLogin() {
        Timber.d("onPhaseLogin")

        // A failed login leaves the phase at Login and only shows a dialog, so onNextPressed tries
        // Login again.
        viewModel.login()
                .lifeCycleCreateDestroy(this)
                .subscribe({
                    moveToPhase(SignupViewModel.SignupPhase.PurchaseProduct)
                }, { throwable ->
                    val action = defaultErrorHandler(baseActivity, throwable)

                    if (action?.type == ErrorActionType.ShowDialog) {
                        displayErrorDialog(baseActivity, action.copy(okButton = null))
                    }
                })
    }

    private fun onPhasePurchaseProduct() {
        Timber.d("onPhasePurchaseProduct")

        // Without a purchase, a pending customer coupon is redeemed when both the flag and the
        // coupon are present. Otherwise signup completes at once.
        if (!viewModel.isPurchaseRequired) {
            Timber.d("No purchase required")

            val coupon = viewModel.customerCoupon
            if (viewModel.shouldRedeemCustomerCoupon && coupon != null) {
                redeemCustomerCoupon(coupon)
            } else {
                moveToPhase(SignupViewModel.SignupPhase.Complete)
            }
            return
        }

        val vehicle = viewModel.createdVehicle
        // Chains the created vehicle into the purchase. The !! on productId and productSiteId
        // require both to be set in vehicleModel. A null there throws inside flatMap and ends in
        // the error branch.
        val permission = vehicle.flatMap { vehicle ->
            val signupVehicleModel = signupService.vehicleModel
            viewModel.purchaseProduct(vehicle!!,
                    signupVehicleModel.productId!!,
                    signupVehicleModel.productSiteId!!,
                    signupService.couponFeature.couponProperties,
                    signupVehicleModel.autoRenewSubscription.value
            ).map { Pair(vehicle, it) }
        }

        // The vehicle is paired with the purchase result so handlePendingPayment receives both.
        // The outcome then comes through paymentUtil's listener.
        permission.lifeCycleCreateDestroy(this).subscribe({
            (vehicle, permission) ->
            paymentUtil.handlePendingPayment(this, permission as PendingPayment, vehicle)
        }, { throwable ->
            log("Error when purchasing vehicle during registration", throwable)
            logException(throwable)
            // A purchase error does not stop signup: after the error is reported, the flow still
            // reaches Complete.
            displayErrorAndComplete(throwable)
        })
    }

    private fun redeemCustomerCoupon(customerCoupon: CustomerCoupon) {
        Timber.d("Redeem coupon for customer")
        // As with a failed purchase, a failed redemption still ends in Complete through
        // displayErrorAndComplete.
        userService.redeemCouponForCustomer(customerCoupon)
                .lifeCycleCreateDestroy(this)
                .subscribe({
                    moveToPhase(SignupViewModel.SignupPhase.Complete)
                }, { throwable ->
                    log("Error when redeeming coupon for customer during registration", throwable)
                    logException(throwable)
                    displayErrorAndComplete(throwable)
                })
    }

    private fun displayErrorAndComplete(throwable: Throwable) {
        // A null action means no dialog is wanted, so completion runs on main-thread timers.
        // Otherwise a dialog is shown whose only button moves to Complete.
        val handler = defaultErrorHandler(baseActivity, throwable, ErrorDialogOptions(false, false))
        when (handler) {
            null -> {
                // No dialog to show: show the loading state briefly, then complete the signup.
                val handleStuff = Handler(Looper.getMainLooper())

                handleStuff.postDelayed({
                    viewModel.isLoading = true
                }, 10)

                // The 3500 ms delay is far longer than the 10 ms post above and the 500 ms loading
                // debounce, so the loading state can appear before the flow leaves.
                handleStuff.postDelayed({
                    moveToPhase(SignupViewModel.SignupPhase.Complete)
                }, 3500)
            }
            else -> displayErrorDialog(baseActivity, handler.copy(okButton = null, cancelButton = ErrorActionButton(R.string.common_ok) {
                moveToPhase(SignupViewModel.SignupPhase.Complete) }))

        }
    }

    private fun onPhaseReselectPaymentInstrument() {
        listener?.onReselectPaymentInstrument()
    }

    private fun onPhaseComplete() {
        Timber.d("onPhaseComplete")

        // Marking the view model as loading makes the isLoading guards in onPhaseSignup and
        // retrySignupAfterSCA ignore any later submission.
        viewModel.isLoading = true
        startSiteListActivity()
    }

    override fun onStop() {
        super.onStop()
        // The dialog is dismissed and discarded so the next show builds a new one from the current
        // context.
        destroyLoadingIndicator()

        // Models are cleared only once Complete is reached, so stopping mid-flow, for example
        // during payment authentication, keeps the entered data.
        if (viewModel.currentPhase.value == SignupViewModel.SignupPhase.Complete) {
            signupService.clearModels()
        }
    }

    fun moveToPhase(phase: SignupViewModel.SignupPhase) {
        viewModel.currentPhase.onNext(phase)
    }

    private fun onNextPhase(phase: SignupViewModel.SignupPhase) {
        // Each handled phase has one handler. The else branch ignores any other value.
        when (phase) {
            SignupViewModel.SignupPhase.UserDetails -> onPhaseUserDetails()
            SignupViewModel.SignupPhase.Signup -> onPhaseSignup()
            SignupViewModel.SignupPhase.Login -> onPhaseLogin()
            SignupViewModel.SignupPhase.PurchaseProduct -> onPhasePurchaseProduct()
            SignupViewModel.SignupPhase.ReselectPaymentInstrument -> onPhaseReselectPaymentInstrument()
            SignupViewModel.SignupPhase.Complete -> onPhaseComplete()
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // paymentUtil gets first claim, then paymentMethodUtil. Only a result neither claims
        // reaches the superclass.
        if (paymentUtil.handleActivityResult(requestCode, resultCode, data)) {
            return
        } else if (paymentMethodUtil.handleActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun startSiteListActivity() {
        startActivity(SiteListActivity::class) {
            // NEW_TASK together with CLEAR_TASK removes the signup screens, so Back from the site
            // list cannot return here.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun setupLoadingIndicator() {
        // The 500 ms debounce on the main thread drops short flickers. For example, true followed
        // by false 200 ms later emits only false, so the dialog is never shown. The isAdded filter
        // keeps requireContext from being called while detached.
        viewModel.loading
                .lifeCycleResumePause(this)
                .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { isAdded }
                .subscribe { loading ->
                    if (loading) {
                        showLoadingIndicator()
                    } else {
                        hideLoadingIndicator()
                    }
                }
    }

    private fun showLoadingIndicator() {
        // Built lazily once and reused. hide keeps the instance, and only destroyLoadingIndicator
        // releases it.
        if (loadingDialog == null) {
            loadingDialog = DialogBuilder(requireContext())
                    .loading(R.string.common_please_wait)
                    .build()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingIndicator() {
        loadingDialog?.hide()
    }

    private fun destroyLoadingIndicator() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {

        const val TAG = "SignupFragment"

        /**
         * Takes no arguments. All signup state lives in signupService, not in fragment arguments.
         */
        fun newInstance(): SignupFragment {
            val fragment = SignupFragment()
            return fragment
        }
    }
}
