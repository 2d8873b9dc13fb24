/*
 * Runs ProductPaymentUtil with a recording ActivityStarter and listener, so each launched screen
 * is kept as StartActivityOptions and each outcome as a line of text. handlePendingPayment chooses
 * the screen from the pending payment and the configured provider. handleActivityResult turns a
 * result code for the authorize request into a listener call. The product id carries each case
 * through to its recorded outcome, so one list can assert both order and content.
 */
package com.zennovex.zennovex.utils

import android.app.Activity
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.payment.vipps.VippsPaymentAuthorizationActivity
import com.zennovex.zennovex.activities.user.StripePaymentConfirmationActivity
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PendingPayment
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.services.UIComponentServiceImpl
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.view_models.login.LoginViewModel
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Where PaymentUtil sends a pending payment, and what it makes of the screen's result.
 */
@RunWith(AppTestRunner::class)
class PaymentUtilTest {
    private lateinit var config: Configuration
    /**
     * Options are kept in launch order, so index 0 is the first screen started.
     */
    private val started = ArrayList<StartActivityOptions>()
    private val outcomes = ArrayList<String>()

    private val starter = object : ActivityStarter {
        override fun startActivity(activityClass: KClass<out Activity>, func: StartActivityOptions.(StartActivityOptions) -> Unit) {
            // Applies the caller's configuration block to fresh options instead of starting
            // anything, so the test can read the class, the request code and the extras.
            started += StartActivityOptions(activityClass).apply { func(this) }
        }
    }

    private val recorder = object : PaymentUtil.PaymentConfirmationListener<Product> {
        override fun onPaymentConfirmationSuccessful(data: Product) { outcomes += "ok ${data.id}" }
        override fun onPaymentConfirmationFailed(data: Product, messageId: Int?) { outcomes += "failed ${data.id} $messageId" }
        override fun onPaymentConfirmationCancelled(data: Product) { outcomes += "cancelled ${data.id}" }
    }

    /**
     * Which of the two payments is set selects the path handlePendingPayment takes.
     */
    private class Pending(override val authenticatingPayment: Payment?, override val authorizingPayment: Payment?) : PendingPayment

    @Before
    fun setUp() {
        // The app's injected Configuration, read from LoginViewModel's config field.
        config = startApp().injected(LoginViewModel(), "config")
    }

    private fun paymentUtil(configuration: Configuration) = ProductPaymentUtil(configuration).apply { setListener(recorder) }

    @Test
    fun pendingPaymentGoesToTheScreenOfTheConfiguredProvider() {
        val payment = Payment(id = 5)

        // This flavour pays with Vipps, which authorizes payments in its own app.
        paymentUtil(config).handlePendingPayment(starter, Pending(null, payment), Product(id = 1))
        // Delegates every member to config except paymentProvider, so only the provider changes,
        // to Stripe.
        val stripe = object : Configuration by config { override val paymentProvider = PaymentProvider.Stripe }
        paymentUtil(stripe).handlePendingPayment(starter, Pending(payment, null), Product(id = 1))
        // With neither payment set, no screen is started and success is reported at once, which
        // gives ok 2.
        paymentUtil(config).handlePendingPayment(starter, Pending(null, null), Product(id = 2))

        // Builds the actual Intent so that the extras written by the options block can be read
        // back.
        val vipps = started[0].intent(RuntimeEnvironment.getApplication(), UIComponentServiceImpl())
        assertEquals(VippsPaymentAuthorizationActivity::class, started[0].activityClass)
        assertEquals(PaymentUtil.REQUEST_CODE_AUTHORIZE_PAYMENT, started[0].requestCode)
        assertEquals(5, Json.parse(vipps.getStringExtra("authorizingPayment"), Payment::class.java).id)
        assertEquals(true, vipps.getBooleanExtra("revertOnCancel", false))
        assertEquals(StripePaymentConfirmationActivity::class, started[1].activityClass)
        assertEquals(PaymentUtil.REQUEST_CODE_CONFIRM_PAYMENT, started[1].requestCode)
        assertEquals(2, started.size)
        assertEquals(listOf("ok 2"), outcomes)
    }

    @Test
    fun screenResultsAreReportedToTheListener() {
        val paymentUtil = paymentUtil(config)
        val authorize = PaymentUtil.REQUEST_CODE_AUTHORIZE_PAYMENT

        // RESULT_OK is -1 and RESULT_CANCELED is 0, so each recorded product id equals its result
        // code; every round registers a fresh pending payment before passing the result.
        for (resultCode in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED, -20002, -20001)) {
            paymentUtil.handlePendingPayment(starter, Pending(null, Payment(id = 5)), Product(id = resultCode))
            paymentUtil.handleActivityResult(authorize, resultCode, null)
        }

        // -20002 is expected to fail with the expired-card message, and -20001 to fail with no
        // message id.
        assertEquals(listOf("ok -1", "cancelled 0", "failed -20002 ${R.string.validation_credit_card_expired}", "failed -20001 null"), outcomes)
        // Request code 1 is expected to go unhandled, so the call returns false.
        assertFalse(paymentUtil.handleActivityResult(1, Activity.RESULT_OK, null))
    }
}
