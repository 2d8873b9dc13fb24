package com.zennovex.zennovex.utils

import android.app.Activity
import android.content.Intent
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.user.BraintreePaymentConfirmationActivity
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.reflection.Persistent
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Util class to encapsulate the logic of starting a payment method authentication activity, as well as to handle the result of the authentication.
 *
 */
abstract class PaymentMethodUtil<T>(
		configuration: Configuration
) {
    companion object {
        const val REQUEST_CODE_AUTHENTICATE_PAYMENT_METHOD = 10002
    }

    @Persistent
    private var originalPm: PaymentMethod? = null

    @Persistent
    private val paymentProvider: PaymentProvider

    /**
     * Must be assigned before a result is handled, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    @set:JvmName("assignListener")
    lateinit var listener : PaymentMethodAuthenticationListener

    // Callers set the listener both as a property and through this function.
    fun setListener(listener: PaymentMethodAuthenticationListener) { this.listener = listener }

    init {
        paymentProvider = configuration.paymentProvider
    }

    /**
     * Opens an activity to authenticate the specified credit card with the SDK payment provider
     **/
    fun authenticatePaymentMethod(activityStarter: ActivityStarter, paymentMethod: PaymentMethod) {
        // Kept because the failure branch reports this card rather than anything read from the
        // result intent.
        originalPm = paymentMethod
        activityStarter.startActivity(getPaymentMethodAuthenticationActivity()) {
            forResult(REQUEST_CODE_AUTHENTICATE_PAYMENT_METHOD)
            // The success branch reads the updated card back under the same "payment_method" key.
            putObjectExtra("payment_method", paymentMethod)
        }
    }

    /**
     * Only Braintree is supported. Any other configured provider makes authenticatePaymentMethod
     * throw IllegalStateException before any activity starts.
     */
    private fun getPaymentMethodAuthenticationActivity(): KClass<BraintreePaymentConfirmationActivity> {
        return when (paymentProvider) {
            PaymentProvider.Braintree -> BraintreePaymentConfirmationActivity::class
            else -> throw IllegalStateException("Payment provider $paymentProvider does not support payment method authentication")
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Timber.d("handleActivityResult, requestCode: %d, resultCode: %d", requestCode, resultCode)
        // Returns true only for this request code, so callers can try other handlers. A cancel or
        // failure with this code is still consumed.
        if (requestCode == REQUEST_CODE_AUTHENTICATE_PAYMENT_METHOD) {
            this.handleAuthenticationResult(resultCode, data)
            return true
        }
        return false
    }


    private fun handleAuthenticationResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // RESULT_OK requires a non-null intent carrying the payment method.
            Activity.RESULT_OK -> {
                // The result from the authentication activity is the updated payment method
                listener.onPaymentMethodAuthenticationSuccessful(data!!.getObjectExtra("payment_method", PaymentMethod::class))
            }
            Activity.RESULT_CANCELED -> // User left the authentication screen
                listener.onPaymentMethodAuthenticationCancelled()
            else ->
                listener.onPaymentMethodAuthenticationFailed(originalPm!!, mapResultCodeToMessage(resultCode))
        }
    }

    /**
     * Null means no specific message. For example, -20002 maps to validation_credit_card_expired,
     * and any other code maps to null.
     */
    private fun mapResultCodeToMessage(resultCode: Int): Int? {
        when (resultCode) {
            // Result code for an expired card
            -20002 ->
                return R.string.validation_credit_card_expired
            else -> return null
        }
    }

    interface PaymentMethodAuthenticationListener {
        /**
         * Called when the payment method has been successfully authenticated
         *
         * @param data  the payment method returned from the authentication activity
         */
        fun onPaymentMethodAuthenticationSuccessful(data: PaymentMethod)

        /**
         * messageId is a string resource id, or null when no specific message applies.
         */
        fun onPaymentMethodAuthenticationFailed(data: PaymentMethod, messageId: Int?)

        /**
         * The optional callback for when the user decides to cancel out of the authentication request
         **/
        fun onPaymentMethodAuthenticationCancelled() {
            // The default only logs, so implementers may leave this out.
            Timber.d("User cancelled payment method authentication")
        }
    }

}
