/*
 * Runs Braintree 3D Secure verification, either for an existing payment that needs authentication
 * or for a card being added, and reports the outcome as an activity result. The mode depends only
 * on whether authenticatingPayment is set. initPaymentLibrary must run before either start method,
 * because it creates the lateinit Braintree clients and registers this activity as the 3DS
 * listener. For a payment, attemptPayment runs once unauthenticated before 3DS and again with the
 * verified nonce afterwards. For a card, no server call is made: a new PaymentMethod carrying the
 * nonce is returned, while an explicit cancel of a payment first reverts it on the server.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialog
import com.zennovex.zennovex.models.BraintreePaymentDetails
import com.zennovex.zennovex.models.BraintreePaymentMethodDetails
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent

import rx.Observable

import timber.log.Timber

class BraintreePaymentConfirmationActivity : PaymentConfirmationActivityBase(), ThreeDSecureListener {

    /**
     * Assigning a new payment clears braintreeDetailsField, so braintreeDetails is rebuilt from
     * the new payment, for example after attemptPayment replaces it.
     */
    @IntentExtra(required = false, value = "authenticatingPayment")
    @Persistent
    private var authenticatingPayment: Payment? = null
        set(value) {
            field = value
            braintreeDetailsField = null
        }


    /**
     * Supplies the nonce for card-add verification; it is read only through paymentMethodNonce.
     */
    @IntentExtra(required = false, value = "payment_method")
    @Persistent
    private var paymentMethod: PaymentMethod? = null

    /**
     * Both clients are lateinit, so touching them before initPaymentLibrary throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient

    /**
     * Null when no payment method was passed or when its details are not
     * BraintreePaymentMethodDetails.
     */
    private val paymentMethodNonce: String?
        get() = (paymentMethod?.paymentMethodDetails as? BraintreePaymentMethodDetails)?.paymentMethodNonce

    override val mode: Mode
        get() = if (authenticatingPayment is Payment)
            Mode.Payment
        else
            Mode.PaymentMethod

    // Valid in Mode.Payment
    override val payment: Payment
        get() = authenticatingPayment!!

    // Cached details of the authenticating payment, cleared when the payment changes
    private var braintreeDetailsField: BraintreePaymentDetails? = null

    // Valid in Mode.Payment
    private val braintreeDetails: BraintreePaymentDetails
        get() {
            // Lazily caches the details; the !! throws a NullPointerException if the payment is
            // missing or has no Braintree details.
            if (braintreeDetailsField == null) {
                braintreeDetailsField = authenticatingPayment?.braintreePaymentDetails!!
            }
            return braintreeDetailsField!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's creation
        // logic runs.
        this.requiresSession = false
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Activity does not update getIntent on its own, so the new intent is stored to let later
        // intent reads see the new extras.
        intent = newIntent
    }

    override fun initPaymentLibrary(): Observable<Unit> {
        return Observable.fromCallable {
            // The token is fetched only when Braintree asks for it, and the subscription is tied
            // to the create/destroy lifecycle.
            braintreeClient = BraintreeClient(this, ClientTokenProvider { callback ->
                clientToken.lifeCycleCreateDestroy(this).subscribe({ token ->
                    callback.onSuccess(token)
                }) { e ->
                    logException(e)
                    // The callback accepts only Exception, so a non-Exception Throwable such as an
                    // Error is wrapped.
                    val ee = if (e is Exception) e else Exception("Failed to get token", e)
                    callback.onFailure(ee)
                }
            })

            threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
            threeDSecureClient.setListener(this)
        }
    }

    private val clientToken: Observable<String>
        get() {
            return operatorGroupService.getPaymentProviderToken(PaymentProvider.Braintree)
                    .map { r -> r.token }
        }

    override fun prepareForPaymentAuthentication(): Observable<Unit> {
        // The unauthenticated attempt replaces authenticatingPayment, which also clears the
        // details cache, so startPaymentAuthentication reads fresh details.
        return attemptPayment(false, null).map { _ -> Unit }
    }

    override fun startPaymentAuthentication() {
        log("startAuthentication")
        val threeDSecureRequest = ThreeDSecureRequest()
        threeDSecureRequest.nonce = braintreeDetails.paymentMethodNonce
        // Falls back to "0.00" when the payment has no total.
        val total = authenticatingPayment?.total ?: "0.00"
        threeDSecureRequest.amount = total

        // Request 3DS v2
        threeDSecureRequest.versionRequested = "2"


        // A challenge is forced only on the first payment made with this payment method.
        if (braintreeDetails.isFirstPaymentForPaymentMethod) {
            log("First payment, request challenge")
            threeDSecureRequest.setChallengeRequested(true)
        }

        // performVerification returns the lookup result; continuePerformVerification then
        // completes the flow, and the final outcome arrives through onThreeDSecureSuccess or
        // onThreeDSecureFailure instead of this lambda.
        threeDSecureClient.performVerification(this, threeDSecureRequest)
        { threeDSecureResult, error ->
            if (threeDSecureResult != null) {
                threeDSecureClient.continuePerformVerification(this, threeDSecureRequest, threeDSecureResult)
            } else {
                val e = error as? Exception ?: Exception("Payment: 3DS performVerificationFailed")
                logException(e)
                finishError(error?.localizedMessage ?: "3D secure verification failed")
            }
        }
    }

    override fun startPaymentMethodAuthentication() {
        Timber.d("start 3DS with nonce: %s", paymentMethodNonce)
        val threeDSecureRequest = ThreeDSecureRequest()
        threeDSecureRequest.nonce = paymentMethodNonce
        // A card being added has no charge, so verification uses a zero amount.
        threeDSecureRequest.amount = "0.00"

        // Request 3DS v2
        threeDSecureRequest.versionRequested = "2"

        threeDSecureRequest.setCardAddChallengeRequested(true)

        threeDSecureClient.performVerification(this, threeDSecureRequest)
        { threeDSecureResult, error ->
            if (threeDSecureResult != null) {

                Timber.d("3ds performVerification successful")
                threeDSecureClient.continuePerformVerification(this, threeDSecureRequest, threeDSecureResult)

            } else {
                Timber.e(error, "3DS perform verification failed")
                val e = error as? Exception ?: Exception("Payment method: 3DS performVerificationFailed")
                logException(e)
                finishError(error?.localizedMessage ?: "3D secure verification failed")

            }
        }
    }


    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        Timber.d("3DS successful")
        val pm = threeDSecureResult.tokenizedCard
        if (pm == null) {
            finishError("No CardNonce")
            return
        }
        val threeDSecureInfo = pm.threeDSecureInfo
        // Passes when a liability shift is impossible or has happened; with shift possible = true
        // and shifted = false, the check fails and the activity finishes with an error.
        val is3DSecureSuccessful = !threeDSecureInfo.isLiabilityShiftPossible() || threeDSecureInfo.isLiabilityShifted()
        if (!is3DSecureSuccessful) {
            finishError("3D secure failed")
            return
        }

        // The verified nonce is what the server or the caller receives next.
        val nonce = pm.string

        if (mode == Mode.Payment) {
            finishPaymentSuccess(nonce)
        } else {
            finishPaymentMethodSuccess(nonce)
        }
    }

    private fun finishPaymentSuccess(nonce: String?) {
        log("finishPaymentSuccess")
        // Second attempt, now marked authenticated and carrying the verified nonce; if the server
        // still demands authentication, the thrown Error sends the flow to the error branch.
        attemptPayment(true, nonce).lifeCycleCreateDestroy(this).doOnNext { pg ->
            if (pg.requiresAuthentication) {
                throw Error("Authentication failed after all")
            }
        }
                .subscribe({ pg ->
                    finish(Activity.RESULT_OK)
                }, { e ->
                    log("finishSuccess failed", e)
                    // An empty message is passed when the throwable has no localized message.
                    finishError(e.localizedMessage ?: "")
                })
    }

    private fun finishPaymentMethodSuccess(nonce: String?) {
        log("finishPaymentMethodSuccess")

        // The caller receives a fresh Braintree PaymentMethod holding only the verified nonce
        // under the "payment_method" extra.
        finish(Activity.RESULT_OK) {
            putObjectExtra("payment_method",
                    PaymentMethod(provider = PaymentProvider.Braintree, paymentMethodNonce = nonce))
        }
    }

    private fun attemptPayment(authenticated: Boolean, nonce: String?): Observable<Payment> {
        // Only valid in payment mode, since the !! throws when authenticatingPayment is null. Each
        // emitted payment is stored back, which also clears the cached Braintree details.
        return paymentMethodService.attemptPayment(authenticatingPayment!!, authenticated, nonce).doOnNext { pg ->
            authenticatingPayment = pg
        }
    }

    override fun onThreeDSecureFailure(error: Exception) {
        Timber.e(error, "3DS failed")
        logException(error)

        // Any cancel other than an explicit cancel of a payment closes immediately with
        // RESULT_CANCELED; other failures finish with the error message.
        if (error is UserCanceledException) {
            if (mode == Mode.Payment && error.isExplicitCancelation) {
                // Revert the pending payment before closing
                revertPendingPayment()
            } else {
                finish(Activity.RESULT_CANCELED)
            }
            return
        }

        val msg = error.localizedMessage
        finishError(msg ?: "")
    }

    private fun revertPendingPayment() {
        // Runs with a loading dialog, bound to resume/pause. It finishes with RESULT_CANCELED
        // whether the revert succeeds or fails; a failure is only logged.
        paymentMethodService.revertPendingPayment(this.payment)
                .lifeCycleResumePause(this)
                .loadingDialog(this)
                .subscribe({
                    finish(Activity.RESULT_CANCELED)
                }) { e ->
                    logException(e)
                    finish(Activity.RESULT_CANCELED)
                }
    }
}
