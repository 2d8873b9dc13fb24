/*
 * Adds a credit card to the user through the card form of ManageCreditCardActivity, and closes
 * with RESULT_OK once the add succeeds. Pressing OK runs addPaymentMethodToUser. If that fails
 * with a PaymentMethodAuthenticationError, the card is created and handed to paymentMethodUtil for
 * authentication, and the first flow is parked. The result comes back through onActivityResult
 * into paymentMethodUtil. Its listener, attached in onCreate, then either retries the add with the
 * authenticated card or shows a declined dialog. The listener must be in place before OK is
 * pressed, because the authentication outcome reaches this screen only through it.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.models.errorHandling.PaymentMethodAuthenticationError
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.ErrorAction
import com.zennovex.zennovex.utils.ErrorActionType
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.displayErrorDialog
import com.zennovex.zennovex.utils.PaymentMethodAuthenticationUtil
import com.zennovex.zennovex.utils.PaymentMethodUtil
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class AddCreditCardActivity : ManageCreditCardActivity() {

    override val viewModel = CreditCardViewModel()

    /**
     * Runs the authentication step and reports back only through the listener set in
     * setPaymentMethodUtilListener. onActivityResult offers each result to it first.
     */
    @Persistent
    @Inject
    protected lateinit var paymentMethodUtil: PaymentMethodAuthenticationUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPaymentMethodUtilListener()
        // Pushes false into hasNextView, so this form offers no following view.
        viewModel.hasNextView.onNext(false)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_add_credit_card_title)
    }

    override fun onOk() {
        viewModel.addPaymentMethodToUser(this)
            .delayedLoadingDialog(this)
            .onErrorResumeNext { e ->
                // The card needs strong customer authentication: create it, then wait for the authentication result
                if (e is PaymentMethodAuthenticationError) {
                    viewModel.createPaymentMethod(this).flatMap { newPaymentMethod ->
                        paymentMethodUtil.authenticatePaymentMethod(this, newPaymentMethod!!)
                        // This never emits and never terminates, so neither finish nor the error
                        // callback runs for this subscription. The screen stays open until the
                        // listener receives the authentication outcome.
                        Observable.never<User>()
                    }
                }
                else throw e
            }
            .subscribe(
            {
                finish(Activity.RESULT_OK)
            },
            { e ->
                val errorAction = defaultErrorHandler(this, e)
                if (errorAction?.type == ErrorActionType.ShowDialog) {
                    // Only ShowDialog actions get a dialog here, with the title cleared. Other action
                    // types are left as returned.
                    displayErrorDialog(this, errorAction.copy(title = null))
                }
            }
        )
    }

    /**
     * Called only from the success listener, with the card that paymentMethodUtil reports as
     * authenticated. Success finishes the screen the same way onOk does, and errors get the same
     * ShowDialog-only handling.
     */
    private fun retryCreatePaymentMethodAfterSCA(paymentMethod: PaymentMethod) {
        viewModel.retryAddPaymentMethodAfterSCA(paymentMethod)
                .delayedLoadingDialog(this)
                .subscribe(
                        { finish(Activity.RESULT_OK) },
                        { e ->
                            defaultErrorHandler(this, e)?.let {action ->
                                if (action.type == ErrorActionType.ShowDialog) {
                                    displayErrorDialog(this, action.copy(title = null))
                                }
                            }
                        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A true return means paymentMethodUtil consumed the result. Any other result goes to the
        // base class.
        if (!paymentMethodUtil.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setPaymentMethodUtilListener() {
        paymentMethodUtil.listener = object : PaymentMethodUtil.PaymentMethodAuthenticationListener {
            override fun onPaymentMethodAuthenticationSuccessful(data: PaymentMethod) {
                retryCreatePaymentMethodAfterSCA(data)
            }

            // messageId is only logged. The dialog always shows the declined text, and the screen
            // stays open so the user can try again.
            override fun onPaymentMethodAuthenticationFailed(data: PaymentMethod, messageId: Int?) {
                Timber.e("Payment method authentication failed, messageId: %s", messageId)
                displayErrorDialog(this@AddCreditCardActivity,
                        ErrorAction(ErrorActionType.ShowDialog, R.string.validation_credit_card_declined))
            }
        }
    }
}
