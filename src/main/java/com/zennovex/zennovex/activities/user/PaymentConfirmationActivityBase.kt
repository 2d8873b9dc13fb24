/*
 * Runs a payment or payment-method authentication flow, chosen by the subclass's mode, and ends
 * the activity with a result code. onCreate dispatches on mode; both paths wait for
 * initPaymentLibrary to emit, skip if authentication has already started, then call the subclass's
 * start hook. In Payment mode, change messages from PaymentMethodService are pushed into a
 * BehaviorSubject that subclasses read through paymentState. waitForPaymentStateChangeAndFinish
 * finishes on the first state past Authenticating, and a loading dialog covers the screen while
 * the activity is resumed.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.models.PaymentStateChangeMessage
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.PaymentMethodService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

abstract class PaymentConfirmationActivityBase : BaseActivity() {
    enum class Mode {
        Payment, PaymentMethod
    }
    companion object {
        const val EXTRA_IN_PAYMENT_METHOD = "payment_method"
        /**
         * Uses the same key string as EXTRA_IN_PAYMENT_METHOD, so input and output extras share
         * one name.
         */
        const val EXTRA_OUT_PAYMENT_METHOD = "payment_method"
        const val EXTRA_IN_AUTHENTICATING_PAYMENT = "authenticatingPayment"

        // Custom result codes
        const val RESULT_CODE_GENERIC_ERROR = -20000
        /**
         * These negative codes do not collide with Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        const val RESULT_CODE_PAYMENT_FAILED = -20001
        const val RESULT_CODE_CARD_EXPIRED = -20002
        const val RESULT_CODE_TIMEOUT = -20003
    }
    protected abstract val mode: PaymentConfirmationActivityBase.Mode

    /**
     * Set just before a start hook runs and checked by the filters below, so a later emission of
     * initPaymentLibrary does not start authentication a second time.
     */
    @Persistent private var authenticationStarted: Boolean = false
    /**
     * A BehaviorSubject replays the latest message to new subscribers, so a state that arrived
     * before waitForPaymentStateChangeAndFinish subscribed is still seen.
     */
    @Persistent private val paymentStateSubject = BehaviorSubject.create<PaymentStateChangeMessage>()
    private var dialog: MaterialDialog? = null

    @Inject protected lateinit var operatorGroupService: OperatorGroupService
    @Inject protected lateinit var paymentMethodService: PaymentMethodService
    protected val paymentState = paymentStateSubject.filter { it != null }!!
    protected abstract val payment: Payment

    override fun createView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when(mode) {
            PaymentConfirmationActivityBase.Mode.Payment -> doPaymentAuthentication()
            PaymentConfirmationActivityBase.Mode.PaymentMethod -> doPaymentMethodAuthentication()
        }
    }

    protected abstract fun initPaymentLibrary(): Observable<Unit>
    protected abstract fun startPaymentAuthentication()

    protected open fun startPaymentMethodAuthentication() {}

    private fun doPaymentAuthentication() {
        // Errors here are only logged; the activity stays open and can still end by timeout.
        paymentMethodService.listenPaymentChanges(payment.id)
                .lifeCycleCreateDestroy(this)
                .subscribe({
                    paymentStateSubject.onNext(it)
                }, {
                    log("Failed to listen for payment changes", it)
                })

        // The prepare step runs only after the library is ready; an error from either init or
        // prepare reaches the error handler and ends with RESULT_CODE_GENERIC_ERROR.
        initPaymentLibrary()
                .lifeCycleCreateDestroy(this)
                .filter { !this@PaymentConfirmationActivityBase.authenticationStarted }
                .flatMap{ prepareForPaymentAuthentication() }
                .subscribe({
                    // Set before the call, so a start that throws is not retried on a later
                    // emission.
                    authenticationStarted = true
                    try {
                        startPaymentAuthentication()
                    } catch (e: Exception) {
                        log("Starting payment authentication failed", e)
                        finishError("Starting payment authentication failed")
                    }
                }, {
                    showError(R.string.error_generic)
                    finish(RESULT_CODE_GENERIC_ERROR)
                })
    }

    private fun doPaymentMethodAuthentication() {
        initPaymentLibrary()
                .lifeCycleCreateDestroy(this)
                .filter { !this@PaymentConfirmationActivityBase.authenticationStarted }
                .subscribe({
                    authenticationStarted = true
                    try {
                        // The default hook is empty, so a subclass that does not override it
                        // starts nothing here.
                        startPaymentMethodAuthentication()
                    } catch (e: Exception) {
                        log("Starting payment method authentication failed", e)
                        finishError("Starting payment method authentication failed")
                    }
                }, {
                    showError(R.string.error_generic)
                    finish(RESULT_CODE_GENERIC_ERROR)
                })
    }

    /**
     * Implement this method to perform actions that must precede [startPaymentAuthentication] call.
     */
    protected open fun prepareForPaymentAuthentication(): Observable<Unit> {
        // Emits once at once, so the start hook follows directly after the library is ready.
        return Observable.just(Unit)
    }

    /**
     * Defaults to RESULT_CODE_PAYMENT_FAILED; callers pass another code, such as
     * RESULT_CODE_CARD_EXPIRED, to report a specific cause.
     */
    protected fun finishError(msg: String, errorResult: Int = RESULT_CODE_PAYMENT_FAILED) {
        log(msg)

        finish(errorResult)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any earlier dialog before replacing the reference, so two dialogs are never
        // left open.
        dialog?.dismiss()
        dialog = DialogBuilder(this).loading(R.string.common_please_wait).show()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        dialog = null
    }

    protected fun waitForPaymentStateChangeAndFinish() {
        Timber.d("waitForPaymentStateChangeAndFinish")
        // The timeout sits before the filter, so every message, even an Authenticating one,
        // restarts the 20-second clock: Authenticating at 0s and 15s, then another state at 30s,
        // finishes OK. The first message whose state is anything other than Authenticating ends
        // with RESULT_OK.
        paymentState
            .lifeCycleResumePause(this)
            .doOnNext {
                Timber.d("waited paymentStateChange: %d, %s", it.id, it.state)
            }
            .timeout(20, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { it.state != PaymentState.Authenticating }
            .take(1)
            .subscribe({
                finish(Activity.RESULT_OK)
            }, {
                Timber.e(it)
                // Reached on a 20-second gap with no message or on any upstream error, ending with
                // RESULT_CODE_PAYMENT_FAILED.
                finishError("Payment timed out")
            })
    }
}
