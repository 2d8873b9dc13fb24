/*
 * Confirms a Stripe payment intent for the payment passed in the launching intent, then ends the
 * activity with success, cancel or error. initPaymentLibrary loads the publishable key and builds
 * the Stripe client, and it must emit before startPaymentAuthentication runs, because
 * confirmPayment uses that client. Stripe's result arrives in onActivityResult, where the outcome
 * and then the intent status decide how to finish, or whether another authentication step starts.
 * Two flags tell onResume what to do: confirming makes it wait for a payment state change, and a
 * return URL arriving through onNewIntent makes it re-check the payment list from the backend.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.getColorCompat
import com.zennovex.zennovex.extensions.number.toHexColor
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.StripePaymentDetails
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import rx.Observable
import rx.subjects.BehaviorSubject
import timber.log.Timber

class StripePaymentConfirmationActivity : PaymentConfirmationActivityBase() {

  /**
   * Supplies the Stripe details and client secret, and its id is matched against the backend list
   * in checkPaymentState.
   */
  @IntentExtra("authenticatingPayment") private lateinit var authenticatingPayment: Payment

  // Set when a payment confirmation is started; on the next resume the activity
  // waits for the payment state to change and then finishes.
  @Persistent
  private var waitForPaymentStateChangeOnResume: Boolean = false

  // Set when the activity is reopened with a return URL; on the next resume the payment state is checked.
  private var checkPaymentStateOnResume: Boolean = false

  override val mode: Mode
    get() = Mode.Payment

  override val payment: Payment
    get() = authenticatingPayment

  /**
   * Once a key has been emitted, loadPublishableKey returns this subject instead of calling the
   * service again.
   */
  @Persistent
  private val publishableKey: BehaviorSubject<String> = BehaviorSubject.create()
  /**
   * Assigned only in initPaymentLibrary's doOnNext; any use before that throws because the
   * property is lateinit.
   */
  private lateinit var stripe: Stripe

  /**
   * Evaluated on first access and throws if the payment carries no Stripe details.
   */
  private val stripeDetails: StripePaymentDetails by lazy { authenticatingPayment.stripePaymentDetails!! }
  private val clientSecret get() = stripeDetails.client_secret!!

  /**
   * Prefers the payment method attached to the payment, then the one in the Stripe details, and
   * falls back to an empty string if neither exists.
   */
  private val paymentMethodId
    get() = payment.paymentMethod?.paymentMethodDetails?.id ?: stripeDetails.payment_method ?: ""

  /**
   * Built from the app's stripe_scheme string plus the fixed authority "stripe-payment-return"; an
   * intent with a data URI reaching onNewIntent makes onResume run checkPaymentState.
   */
  private val returnUrl
    get() = Uri.Builder()
      .scheme(getString(R.string.stripe_scheme))
      .authority("stripe-payment-return")
      .build().toString()

  /**
   * Callers only learn that setup finished; the key itself is consumed here to build the Stripe
   * client.
   */
  override fun initPaymentLibrary(): Observable<Unit> =
    loadPublishableKey()
      .doOnNext { publishableKey -> stripe = setupStripe(publishableKey) }
      .map { Unit }

  /**
   * A cached key is replayed by the BehaviorSubject; otherwise the key is fetched, and a missing
   * stripePublishableKey throws inside the stream.
   */
  private fun loadPublishableKey(): Observable<String> = when {
    publishableKey.hasValue() -> publishableKey
    else -> operatorGroupService.publicProperties()
      .map { it.stripePublishableKey!! }
      .doOnNext { publishableKey.onNext(it) }
  }

  override fun startPaymentAuthentication() = confirmPayment(createConfirmPaymentIntentParams())

  private fun createConfirmPaymentIntentParams(): ConfirmPaymentIntentParams =
    ConfirmPaymentIntentParams.createWithPaymentMethodId(
      paymentMethodId = paymentMethodId,
      clientSecret = clientSecret,
      returnUrl = returnUrl
    )

  /**
   * The flag is set before Stripe takes over, so the resume that follows the confirmation UI waits
   * for the payment state change.
   */
  private fun confirmPayment(params: ConfirmPaymentIntentParams) {
    waitForPaymentStateChangeOnResume = true
    stripe.confirmPayment(this, params)
  }

  /**
   * The key is registered globally first, and the client is then built from the key read back out
   * of PaymentConfiguration, which is the one just set.
   */
  private fun setupStripe(publishableKey: String): Stripe {
    PaymentConfiguration.init(this, publishableKey)

    PaymentAuthConfig.init(
      PaymentAuthConfig.Builder()
        .set3ds2Config(
          PaymentAuthConfig.Stripe3ds2Config.Builder()
            .setTimeout(5)
            .setUiCustomization(buildStripe3ds2UiCustomization()).build()
        )
        .build()
    )

    return Stripe(this, PaymentConfiguration.getInstance(this).publishableKey)
  }

  /**
   * Theme colors are converted to hex strings, and one button style is shared by the CONTINUE,
   * SUBMIT and NEXT buttons.
   */
  private fun buildStripe3ds2UiCustomization(): PaymentAuthConfig.Stripe3ds2UiCustomization {
    val toolbarCustomization = PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder()
      .setBackgroundColor(getColorCompat(R.color.colorAccent).toHexColor())
      .build()

    val labelCustomization = PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
      .setTextColor(getColorCompat(R.color.named_input_name_color).toHexColor())
      .build()

    val button = PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
      .setBackgroundColor(getColorCompat(R.color.colorButtonPrimaryBackground).toHexColor())
      .setTextColor(getColorCompat(R.color.colorButtonPrimaryText).toHexColor())
      .build()

    return PaymentAuthConfig.Stripe3ds2UiCustomization.Builder.createWithAppTheme(this)
      .setToolbarCustomization(toolbarCustomization)
      .setLabelCustomization(labelCustomization)
      .setButtonCustomization(
        button,
        PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE
      )
      .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT)
      .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT)
      .build()
  }

  /**
   * The callback's onSuccess covers only the outcome; a SUCCEEDED outcome still goes through the
   * intent-status check below.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
      override fun onSuccess(result: PaymentIntentResult) {
        log("onSuccess, outcome: ${result.outcome}")
        Timber.d("onSuccess, outcome: %s", result.outcome)

        // Outcomes without their own branch fall to else, which puts the raw value in the error
        // message.
        when(result.outcome) {
          StripeIntentResult.Outcome.SUCCEEDED -> this@StripePaymentConfirmationActivity.onSuccess(result.intent)
          StripeIntentResult.Outcome.FAILED -> finishError("StripeIntentResult.status Failed", -20001)
          StripeIntentResult.Outcome.CANCELED -> finish(Activity.RESULT_CANCELED)
          StripeIntentResult.Outcome.TIMEDOUT -> finishError("StripeIntentResult.status TimedOut")
          StripeIntentResult.Outcome.UNKNOWN -> finishError("StripeIntentResult.status Unknown")
          else -> finishError("StripeIntentResult.status not listed, status: ${result.outcome}")
        }
      }

      // With no localized message, the error is finished with an empty string.
      override fun onError(e: Exception) {
        log("error", e)
        Timber.e(e, "Payment confirmation failed")
        finishError(e.localizedMessage ?: "")
      }
    })
  }

  /**
   * Succeeded and RequiresCapture both count as success and wait for the backend state. Processing
   * is reported as an error. RequiresAction starts a new authentication with the same client
   * secret, and its result comes back through onActivityResult.
   */
  private fun onSuccess(paymentIntent: PaymentIntent) {
    Timber.d("onSuccess, status: %s", paymentIntent.status)

    when(paymentIntent.status) {
      StripeIntent.Status.RequiresPaymentMethod -> finishError("paymentIntent.status RequiresPaymentMethod")
      null -> finishError("paymentIntent.status null")
      StripeIntent.Status.RequiresConfirmation -> finishError("paymentIntent.status RequiresConfirmation")
      StripeIntent.Status.Succeeded -> waitForPaymentStateChangeAndFinish()
      StripeIntent.Status.Canceled -> finish(Activity.RESULT_CANCELED)
      StripeIntent.Status.RequiresCapture -> waitForPaymentStateChangeAndFinish()
      StripeIntent.Status.Processing -> finishError("paymentIntent.status Processing")
      StripeIntent.Status.RequiresAction -> stripe.authenticatePayment(this, clientSecret)
    }
  }

  /**
   * Only intents that carry a data URI set the flag, and the check is left to onResume.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    if (intent?.data != null) {
      log("onNewIntent: ${intent.data}, checkPaymentStateOnResume=true")
      checkPaymentStateOnResume = true
    }
  }

  /**
   * Each flag is cleared before it is acted on, so a later resume does not repeat the work; both
   * actions can run in the same resume.
   */
  override fun onResume() {
    super.onResume()
    if (checkPaymentStateOnResume) {
      checkPaymentStateOnResume = false
      checkPaymentState()
    }
    if (waitForPaymentStateChangeOnResume) {
      waitForPaymentStateChangeOnResume = false
      waitForPaymentStateChangeAndFinish()
    }
  }

  /**
   * If the payment is missing from the list or still requires authentication, the activity
   * finishes with an error; otherwise it finishes with RESULT_OK.
   */
  private fun checkPaymentState() {
    Timber.d("checkPaymentState")
    paymentMethodService.listPayments()
      .lifeCycleCreateDestroy(this)
      .map { payments -> payments.firstOrNull { it.id == authenticatingPayment.id } }
      .subscribe({ payment -> when {
        payment == null || payment.requiresAuthentication -> finishError("Payment authentication was not successful")
        else -> finish(Activity.RESULT_OK)
      }}, { error -> finishError(error.localizedMessage ?: "") })
  }
}
