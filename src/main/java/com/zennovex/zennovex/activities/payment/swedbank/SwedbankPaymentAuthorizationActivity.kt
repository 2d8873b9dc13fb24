/*
 * Runs a Swedbank Pay authorization for the payment passed in the intent. If the payment already
 * has Swedbank details, the SDK's PaymentFragment is shown at once; if not, the payment method
 * service attempts the payment first and the fragment is shown with the details it returns. The
 * fragment's view model state is then observed: a final COMPLETE state triggers capture, CANCELED
 * reverts the pending payment, and any other final state finishes with an error. isCapturing
 * decides whether Back reverts the payment or falls through to the default behavior.
 */
package com.zennovex.zennovex.activities.payment.swedbank

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.payment.PaymentAuthorizationActivityBase
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialog
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankPaymentFragmentStyle
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.hasContent
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.services.payment_methods.SwedbankError
import com.zennovex.zennovex.services.payment_methods.SwedbankErrorType
import com.zennovex.zennovex.services.payment_methods.swedbank.SwedbankConfiguration
import com.zennovex.zennovex.services.payment_methods.swedbank.getSwedbankPaymentOrder
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.swedbankpay.mobilesdk.PaymentFragment
import com.swedbankpay.mobilesdk.PaymentViewModel
import com.swedbankpay.mobilesdk.paymentViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SwedbankPaymentAuthorizationActivity : PaymentAuthorizationActivityBase() {

    @IntentExtra(required = true, value = "authorizingPayment")
    private lateinit var authorizingPayment: Payment
    /**
     * One instance serves as the SDK's default configuration and also carries the payment details
     * set in showPaymentFragment.
     */
    private val swedbankConfiguration = SwedbankConfiguration()
    /**
     * Handed to whileSubscribedSetTrue on the capture call; onBackPressed reads it.
     */
    private var isCapturing = ObservableBoolean(false)

    override fun createView() {
        setContentView(R.layout.activity_basic_fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that a PaymentFragment restored by the fragment
        // manager during that call already finds this configuration.
        PaymentFragment.defaultConfiguration = swedbankConfiguration
        super.onCreate(savedInstanceState)
        try {
            // A null details object and one without content both lead to attemptPayment.
            if (authorizingPayment.swedbankPaymentDetails?.hasContent == true) showPaymentFragment(authorizingPayment)
            else attemptPayment(authorizingPayment)
        } catch (e: Exception) {
            // Catches only synchronous throws, such as the SwedbankError from showPaymentFragment
            // when details are null; errors emitted later by attemptPayment reach the subscriber's
            // error callback.
            logException(e)
            defaultErrorHandler(this, e)
        }
    }

    private fun attemptPayment(payment: Payment) {
        // The payment emitted by the service supplies the fragment's details, but capture and
        // revert still act on authorizingPayment.
        paymentMethodService.attemptPayment(payment, false, null)
            .lifeCycleResumePause(this)
            .subscribe(
                { showPaymentFragment(it) },
                {
                    logException(it)
                    defaultErrorHandler(this, it)
                }
            )
    }

    private fun showPaymentFragment(payment: Payment) {
        Timber.d("showPaymentFragment")

        // Without details no payment order can be built, so this is treated as an authorization
        // error.
        val swedbankPaymentDetails = payment.swedbankPaymentDetails ?: throw SwedbankError(SwedbankErrorType.AuthorizationError)

        val bundle = PaymentFragment.ArgumentsBuilder()
            .paymentOrder(paymentOrder = swedbankPaymentDetails.getSwedbankPaymentOrder())
            .style(SwedbankPaymentFragmentStyle.style)
            .build()

        // Store the set of payment details in the configuration for later retrieval.
        swedbankConfiguration.details = swedbankPaymentDetails

        val fragment = PaymentFragment()
        fragment.arguments = bundle

        // Replaces whatever occupies the fragment container, so repeated calls leave a single
        // PaymentFragment under the tag.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, fragment, PAYMENT_FRAGMENT_TAG)
            commit()
        }

        val paymentViewModel = this.paymentViewModel
        // The observer is bound to this activity's lifecycle, and only final states act; an
        // exception is logged in preference to a terminal failure.
        paymentViewModel.richState.observe(this) {
            Timber.d("PaymentFragment state: " + it.state.name)
            if (it.state.isFinal) {
                if (it.exception != null) {
                    Timber.e(it.exception, "Payment failed")
                    logException(it.exception!!)
                } else if (it.terminalFailure != null) {
                    Timber.e("Terminal failure: %s", it.terminalFailure!!.details)
                    logException(SwedbankError(SwedbankErrorType.AuthorizationError, "Terminal failure: ${it.terminalFailure!!.details}"))
                }
                // For a failed final state the message falls back in order: exception message,
                // terminal failure details, then fixed text. For example, a null exception with
                // failure details "x" finishes with "x".
                when (it.state) {
                    PaymentViewModel.State.COMPLETE -> capturePayment()
                    PaymentViewModel.State.CANCELED -> revertPendingPayment()
                    else -> finishError(
                        msg = it.exception?.localizedMessage
                            ?: it.terminalFailure?.details
                            ?: "Payment authorization failed"
                    )
                }
            }
        }
    }

    private fun capturePayment() {
        // Capture starts one second after completion, on the main thread.
        Observable.just(Unit)
            .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                paymentMethodService.capturePayment(authorizingPayment)
                    .lifeCycleResumePause(this)
                    .loadingDialog(this)
                    .whileSubscribedSetTrue(isCapturing)
                    .subscribe(
                        { finish(RESULT_OK) },
                        {
                            logException(it)
                            // A failed capture ends with an error, not a cancel result.
                            finishError(msg = it.localizedMessage ?: "Payment capture failed")
                        }
                    )
            }
    }

    private fun revertPendingPayment() {
        // revertOnCancel comes from the base class. When it is false, the activity cancels without
        // calling the service.
        if (!revertOnCancel) finish(RESULT_CANCELED)
        else paymentMethodService.revertPendingPayment(authorizingPayment)
            .lifeCycleResumePause(this)
            .loadingDialog(this)
            .subscribe(
                { finish(RESULT_CANCELED) },
                {
                    logException(it)
                    // A failed revert is logged, yet the caller still gets RESULT_CANCELED, the
                    // same as a successful one.
                    finish(RESULT_CANCELED)
                }
            )
    }

    override fun onBackPressed() {
        // Once capture is under way, Back keeps its default behavior; before that, it is handled
        // as a cancel through the revert path.
        if (isCapturing.get()) super.onBackPressed()
        else revertPendingPayment()
    }

    companion object {
        private const val PAYMENT_FRAGMENT_TAG = "PaymentFragment"
    }
}
