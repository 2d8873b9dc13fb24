/*
 * Runs a payment's final confirmation step in the activity that belongs to the configured provider
 * and reports the outcome to a listener. Card authentication covers Braintree and Stripe, and page
 * authorization covers Swedbank and Vipps. Both start paths store the caller's data in customData
 * and launch an activity for result under their own request code. The host must forward its
 * activity results to handleActivityResult, which routes them by code and passes the stored data
 * to the listener.
 */
package com.zennovex.zennovex.utils

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.payment.PaymentAuthorizationActivityBase
import com.zennovex.zennovex.activities.payment.swedbank.SwedbankPaymentAuthorizationActivity
import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity
import com.zennovex.zennovex.activities.user.BraintreePaymentConfirmationActivity
import com.zennovex.zennovex.activities.user.PaymentConfirmationActivityBase
import com.zennovex.zennovex.activities.user.StripePaymentConfirmationActivity
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PendingPayment
import com.zennovex.zennovex.reflection.Persistent

import kotlin.reflect.KClass

import timber.log.Timber

/**
 * Data of class T is persisted (to pass it to listener's onPaymentConfirmationSuccessful() and other callbacks),
 * so put in it only what really needs to be restored
 */
abstract class PaymentUtil<T: Any>(configuration: Configuration) {

    /**
     * Receives each outcome with the data given when the flow started; only cancellation has a
     * default, which just logs.
     */
    interface PaymentConfirmationListener<T: Any> {
        fun onPaymentConfirmationSuccessful(data: T)
        /**
         * messageId is a string resource to show, or null when the result code has no known
         * message.
         */
        fun onPaymentConfirmationFailed(data: T, @StringRes messageId: Int?)
        fun onPaymentConfirmationCancelled(data: T) {
            Timber.d("User cancelled payment authorization")
        }
    }

    data class Options(val revertOnCancel: Boolean = true)

    /**
     * Read once at construction; it decides which activity class each flow launches.
     */
    @Persistent
    private val paymentProvider: PaymentProvider = configuration.paymentProvider

    /**
     * Every result handler dereferences this with !!, so a result must only arrive after
     * authenticatePayment or authorizePayment has set it.
     */
    @Persistent
    private var customData: T? = null

    /**
     * The JvmName keeps the generated setter from clashing on the JVM with setListener below;
     * being lateinit, any callback before assignment throws.
     */
    @Transient
    @set:JvmName("assignListener")
    lateinit var listener: PaymentConfirmationListener<T>

    // Callers set the listener both as a property and through this function.
    fun setListener(listener: PaymentConfirmationListener<T>) { this.listener = listener }

    /**
     * Recomputed on each read; any provider other than Braintree or Stripe makes
     * authenticatePayment throw IllegalStateException.
     */
    private val paymentConfirmationActivity: KClass<out PaymentConfirmationActivityBase> get() = when (paymentProvider) {
        PaymentProvider.Braintree -> BraintreePaymentConfirmationActivity::class
        PaymentProvider.Stripe    -> StripePaymentConfirmationActivity::class
        else -> throw IllegalStateException("Payment provider $paymentProvider does not support payment authentication")
    }

    /**
     * Any provider other than Swedbank or Vipps makes authorizePayment throw
     * IllegalStateException.
     */
    private val paymentAuthorizationActivity: KClass<out PaymentAuthorizationActivityBase> get() = when (paymentProvider) {
        PaymentProvider.Swedbank -> SwedbankPaymentAuthorizationActivity::class
        PaymentProvider.Vipps    -> VippsPaymentAuthorizationActivity::class
        else -> throw IllegalStateException("Payment provider $paymentProvider does not support payment authorization")
    }

    // Continues a pending payment with authentication or authorization, or reports success when nothing is pending
    fun handlePendingPayment(activityStarter: ActivityStarter, pendingPayment: PendingPayment, data: T) {
        val authenticatingPayment = pendingPayment.authenticatingPayment
        val authorizingPayment    = pendingPayment.authorizingPayment
        // Authentication is checked first, so a pending payment carrying both kinds is only
        // authenticated here.
        when {
            authenticatingPayment != null ->
                authenticatePayment(activityStarter, authenticatingPayment, data)

            authorizingPayment != null ->
                authorizePayment(activityStarter, authorizingPayment, data)

            else ->
                listener.onPaymentConfirmationSuccessful(data)
        }
    }

    // Show 3rd party card authentication modal (Braintree, Stripe)
    fun authenticatePayment(activityStarter: ActivityStarter, authenticatingPayment: Payment, data: T) {
        customData = data

        activityStarter.startActivity(paymentConfirmationActivity) {
            forResult(REQUEST_CODE_CONFIRM_PAYMENT)
            putObjectExtra("authenticatingPayment", authenticatingPayment)
        }
    }

    // Show 3rd party payment authorization page (Swedbank, Vipps)
    fun authorizePayment(activityStarter: ActivityStarter, authorizingPayment: Payment, data: T,
                         options: Options = Options()) {
        customData = data

        activityStarter.startActivity(paymentAuthorizationActivity) {
            forResult(REQUEST_CODE_AUTHORIZE_PAYMENT)
            putObjectExtra("authorizingPayment", authorizingPayment)
            putExtra    ("revertOnCancel",       options.revertOnCancel)
        }
    }

    // Handle payment authorization/authentication result
    fun handleActivityResult(requestCode: Int, resultCode: Int, @Suppress("UNUSED_PARAMETER") data: Intent?): Boolean {
        Timber.d("handleActivityResult, requestCode: %d, resultCode: %d", requestCode, resultCode)

        // Returns true only for the two request codes owned here, so the host can handle other
        // codes itself; the Intent is ignored and only resultCode matters.
        when (requestCode) {
            REQUEST_CODE_CONFIRM_PAYMENT ->
                handleAuthenticationResult(resultCode)

            REQUEST_CODE_AUTHORIZE_PAYMENT ->
                handleAuthorizationResult(resultCode)

            else ->
                return false
        }

        return true
    }

    private fun handleAuthenticationResult(resultCode: Int) {
        when (resultCode) {
            // Any code other than RESULT_OK or RESULT_CANCELED counts as a failure, with a message
            // looked up by mapResultCodeToMessage.
            Activity.RESULT_OK ->
                listener.onPaymentConfirmationSuccessful(customData!!)

            Activity.RESULT_CANCELED ->
                listener.onPaymentConfirmationCancelled(customData!!)

            else ->
                listener.onPaymentConfirmationFailed(customData!!, mapResultCodeToMessage(resultCode))
        }
    }

    private fun handleAuthorizationResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK ->
                listener.onPaymentConfirmationSuccessful(customData!!)

            Activity.RESULT_CANCELED ->
                listener.onPaymentConfirmationCancelled(customData!!)

            else ->
                listener.onPaymentConfirmationFailed(customData!!, mapResultCodeToMessage(resultCode))
        }
    }

    /**
     * Only the listed code yields a message: resultCode -20002 gives
     * R.string.validation_credit_card_expired, while 5 gives null.
     */
    private fun mapResultCodeToMessage(resultCode: Int): Int? =
        when (resultCode) {
            // credit card expired
            -20002 ->
                R.string.validation_credit_card_expired

            else ->
                null
        }

    /**
     * These codes must stay distinct from each other and from the host's own request codes, or
     * results reach the wrong handler.
     */
    companion object {
        const val REQUEST_CODE_CONFIRM_PAYMENT    = 10000
        const val REQUEST_CODE_AUTHORIZE_PAYMENT  = 10001
    }
}
