/*
 * Hands an authorizing Payment over to Vipps, then waits for its final state. On the first
 * onResume it opens the confirmation URL through VippsLauncher and sets the persisted
 * vippsLaunched flag. On a later resume, after the user returns, it feeds payment change messages
 * into a BehaviorSubject and fetches the payment. It finishes with RESULT_OK once the payment is
 * Captured and goes through handlePaymentFailure otherwise. A loading dialog is shown on each
 * resume and dismissed on pause.
 */
package com.zennovex.zennovex.activities.payment.vipps

import android.app.Activity
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.payment.PaymentAuthorizationActivityBase
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.models.PaymentStateChangeMessage
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

import timber.log.Timber

class VippsPaymentAuthorizationActivity : PaymentAuthorizationActivityBase() {
    private var dialog: MaterialDialog? = null

    @IntentExtra(required = true, value = "authorizingPayment")
    private lateinit var payment: Payment

    @Persistent
    private var vippsLaunched: Boolean = false

    @Inject
    protected lateinit var vippsLauncher: VippsLauncher

    @Persistent
    private val paymentStateSubject =
        BehaviorSubject.create<PaymentStateChangeMessage>()

    /**
     * A BehaviorSubject replays its latest message to each new subscriber. A change that arrives
     * before the wait below subscribes is therefore still seen.
     */
    private val paymentState = paymentStateSubject.filter { it != null }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("New intent: %s", intent?.dataString)
    }

    override fun onResume() {
        super.onResume()
        // The old dialog is dismissed first, so repeated resumes never stack two dialogs.
        dialog?.dismiss()
        dialog = DialogBuilder(this).loading(R.string.common_please_wait).show()

        if (!vippsLaunched) {
            Timber.d("Vipps not launched, launching Vipps")
            // Set before launching so that coming back from Vipps takes the waiting branch instead
            // of opening Vipps again.
            vippsLaunched = true
            // The direct url is preferred, with ref.vippsConfirmationUrl as the fallback. If both
            // are null the activity finishes with an error.
            val confirmationUrl =
                payment.vippsPaymentDetails?.url
                    ?: payment.vippsPaymentDetails?.ref?.vippsConfirmationUrl
            if (confirmationUrl != null) {
                vippsLauncher.openVipps(this, confirmationUrl)
            } else {
                finishError("Confirmation URL not found")
            }
        } else {
            Timber.d("Vipps already launched, waiting for Payment changes")
            // Each resume subscribes again, and every message is pushed into paymentStateSubject,
            // which the wait below reads.
            paymentMethodService.listenPaymentChanges(payment.id)
                .lifeCycleResumePause(this)
                .subscribe(
                    { paymentStateSubject.onNext(it) },
                    { log("Failed to listen for payment changes", it) }
                )
            waitForPaymentStateChangeAndFinish()
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        dialog = null
    }

    private fun waitForPaymentStateChangeAndFinish() {
        Timber.d("waitForPaymentStateChangeAndFinish")
        getPayment()
            .lifeCycleResumePause(this)
            .flatMap { payment ->
                if (payment.state == PaymentState.Captured) {
                    Timber.d("Payment already captured. No need to wait")
                    Observable.just(Pair(payment.state, null))
                } else {
                    paymentState
                        .doOnNext {
                            Timber.d("waited paymentStateChange: %d, %s", it.id, it.state)
                        }
                        .timeout(20, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .filter { it.state != PaymentState.Authorizing }
                        .take(1)
                        .map {
                            Timber.d("got state from socket")
                            Pair(it.state, it.lastAttemptErrorDetails)
                        }
                        .onErrorResumeNext {
                            // On a timeout or stream error the payment is fetched again, and a
                            // null state counts as Closed. For example, silence for 20 s then a
                            // fetch showing Authorizing ends in handlePaymentFailure(Authorizing,
                            // …).
                            getPayment().map { Pair(it.state ?: PaymentState.Closed, it.lastAttemptErrorDetails) }
                        }
                }

            }
            .subscribe(
                {
                    Timber.d("Payment state: %s", it.first)
                    if (it.first == PaymentState.Captured) {
                        finish(Activity.RESULT_OK)
                    } else {
                        handlePaymentFailure(it.first, it.second)
                    }
                },
                {
                    Timber.e(it)
                    // Reached only when the first getPayment or the fallback fetch fails, because
                    // stream errors are already caught above. It ends with the code -20003.
                    finishError("Payment timed out", -20003)
                }
            )
    }

    override fun createView() {
        // Intentionally empty
    }

    /**
     * Asks the service again on every call, so both the first check and the timeout fallback see
     * the payment's current state.
     */
    internal fun getPayment(): Observable<Payment> = paymentMethodService.getPayment(payment.id)
}
