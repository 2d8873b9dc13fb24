/*
 * Base for payment authorization screens that turns payment failures into activity result codes.
 * It also supplies the injected PaymentMethodService and an optional revertOnCancel flag to
 * subclasses. A user cancel finishes with RESULT_CANCELED, an expired card with -20002, and any
 * other failure, including missing details, with -20001 after logging the message.
 */
package com.zennovex.zennovex.activities.payment

import android.app.Activity
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.models.PaymentErrorDetails
import com.zennovex.zennovex.models.PaymentErrorType
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.utils.Json
import javax.inject.Inject
import timber.log.Timber

abstract class PaymentAuthorizationActivityBase : BaseActivity() {
    @Inject
    protected lateinit var paymentMethodService: PaymentMethodService

    /**
     * Not required, so when the extra is absent the flag keeps its default of true.
     */
    @IntentExtra(value = EXTRA_IN_REVERT_ON_CANCEL, required = false)
    protected var revertOnCancel = true

    companion object {

        const val EXTRA_IN_REVERT_ON_CANCEL = "revertOnCancel"

        const val EXTRA_IN_AUTHORIZING_PAYMENT = "authorizingPayment"
    }

    protected fun handlePaymentFailure(state: PaymentState, errorDetails: PaymentErrorDetails?) {
        Timber.d("handlePaymentFailure error: %s", Json.stringify(errorDetails))

        // Falls back from message to type to a fixed text, so a null errorDetails gives "Error"
        // and takes the else branch, finishing with -20001.
        val error = errorDetails?.message ?: errorDetails?.type ?: "Error"
        when (errorDetails?.paymentErrorType) {
            PaymentErrorType.PaymentCancelledByUser -> finish(Activity.RESULT_CANCELED)
            // result code reported for an expired card
            PaymentErrorType.CardExpired -> finishError(error, -20002)
            else -> finishError(error)
        }
    }

    protected fun finishError(msg: String, errorResult: Int = -20001) {
        log(msg)
        finish(errorResult)
    }

    /**
     * The home button does the same as back, so subclasses only need to handle back.
     */
    override fun onHomePressed() {
        onBackPressed()
    }
}
