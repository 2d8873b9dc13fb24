/*
 * Turns failures from network calls, card processing and connectivity into messages for the user.
 * A Throwable is reduced to a JSON object of error keys plus an HTTP-style status code.
 * errorToAction then tries the payment-method mapper, the coupon mapper and the per-key mappers in
 * that order, and falls back to a generic toast. defaultErrorHandler shows the result as a sticky
 * snackbar or a dialog, or returns it to the caller when the options turn that kind of display
 * off. Dialog buttons can open the add-card screen.
 */
package com.zennovex.zennovex.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.stripe.android.exception.CardException
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.retrofit.errorBodyJson
import com.zennovex.zennovex.models.errorHandling.CouponError
import com.zennovex.zennovex.models.errorHandling.CreditCardError
import com.zennovex.zennovex.models.errorHandling.PaymentMethodError
import java.io.IOException
import retrofit2.HttpException

/**
 * A single shared Gson instance, created on first use by the payment and coupon parsers.
 */
private val gson by lazy { Gson() }

/**
 * Entry point for raw failures: it logs the throwable, derives both the key object and the status
 * code from it, and then delegates. A null error gives null data and code 402.
 */
fun defaultErrorHandler(activity: BaseActivity, error: Throwable?, options: ErrorDialogOptions = ErrorDialogOptions()): ErrorAction? {
    activity.log("defaultErrorHandler", error)

    val errorData = errorJsonFromThrowable(error)
    return defaultErrorHandler(activity, errorData, errorCodeFromThrowable(error), options)
}

fun defaultErrorHandler(activity: BaseActivity, data: JsonObject?, httpResponseCode: Int, options: ErrorDialogOptions = ErrorDialogOptions()): ErrorAction? {
    activity.log("defaultErrorHandler data", "[$httpResponseCode] $data")

    val errorAction = errorToAction(activity, data, httpResponseCode)

    // An action is displayed only when its type matches an enabled option. Any other combination,
    // including a disabled display type, is returned so the caller can handle it.
    when {
        errorAction.type == ErrorActionType.ShowToast && options.showToasts -> {
            SnackbarBuilder(activity)
                .stickyError(errorAction.message)
                .show(activity)
        }
        errorAction.type == ErrorActionType.ShowDialog && options.showDialogs -> {
            // The activity is finished after the dialog closes only when finishOnDismissed is set,
            // whichever way the dialog was closed.
            displayErrorDialog(activity, errorAction) { if (options.finishOnDismissed) activity.finish() }
        }
        else -> return errorAction
    }

    return null // the error has already been shown to the user
}

/**
 * Builds a one-key error object so that a known key goes through the normal mapping with code 400.
 * The per-key mappers read only the key, not its value.
 */
fun showErrorToast(activity: BaseActivity, errorKey: com.zennovex.zennovex.utils.ErrorKey): ErrorAction? {
    val jsonObject = JsonObject().apply {
        addProperty(errorKey.value, "fakeError")
    }
    return defaultErrorHandler(activity, jsonObject, 400)
}

/**
 * onDismissed runs after the dialog is closed, whichever way.
 */
fun displayErrorDialog(activity: BaseActivity, errorAction: ErrorAction, onDismissed: () -> Unit = {}) {
    val cancelButton = errorAction.cancelButton
    val okButton = errorAction.okButton

    // Each button is added only when the action defines it, so a dialog without buttons shows just
    // the message.
    DialogBuilder(activity).content(errorAction.message).apply {
        if (cancelButton != null) {
            negativeText(cancelButton.title)
        }
        if (okButton != null) {
            positiveText(okButton.title)
        }
    }.asObservable().subscribe { result ->
        if (result.isPositiveAction) {
            // A button's own action runs before onDismissed, so any screen it starts is launched
            // before the activity may be finished.
            okButton?.action?.invoke()
        } else if (result.isNegativeAction) {
            cancelButton?.action?.invoke()
        }
        onDismissed()
    }
}

/**
 * Takes the server's "data" object from an HTTP error body, and any parse failure gives an empty
 * object. Card and I/O failures replace this with one synthetic key. For example, an IOException
 * becomes {"noConnection":"true"}, which with the default code 402 maps to the no-internet toast.
 */
fun errorJsonFromThrowable(error: Throwable?): JsonObject? {
    if (error == null) {
        return null
    }

    var errorData = try {
        (error as? HttpException)?.errorBodyJson()?.get("data")?.asJsonObject ?: JsonObject()
    } catch (ignore: Throwable) {
        JsonObject()
    }

    if (error is CardException) {
        errorData = JsonObject().apply {
            addProperty("creditCard", "true")
        }
    }

    if (error is IOException) {
        errorData = JsonObject().apply {
            addProperty("noConnection", "true")
        }
    }

    return errorData
}

/**
 * Non-HTTP errors, null included, default to 402. That code is one errorToAction accepts, so
 * synthetic keys such as creditCard still get mapped.
 */
fun errorCodeFromThrowable(error: Throwable?): Int {
    val httpError = error as? HttpException
    return httpError?.code() ?: 402
}

/**
 * Shows a dialog with only an OK button. continueAction runs when OK is chosen, and a null message
 * falls back to the authentication-failed text.
 */
fun showPaymentAuthenticationError(activity: BaseActivity, message: Int? = null, continueAction: () -> Unit = {}) {
    val action = ErrorAction(
            ErrorActionType.ShowDialog,
            message ?: R.string.activity_payment_authentication_failed,
            okButton = ErrorActionButton(
                    title = R.string.common_ok,
                    action = continueAction
            )
    )
    displayErrorDialog(activity, action)
}

private fun errorToAction(activity: BaseActivity, errorJsonData: JsonObject?, errorCode: Int): ErrorAction {
    // Per-key mapping is tried only for these status codes. For example, a 500 response ends in
    // the generic toast unless the payment or coupon mapper matched first.
    val keysAllowed = arrayOf(400, 402, 409)

    // Check if the errors returned belong to the payment method
    var errorAction = paymentErrorMapper(activity, errorJsonData)

    // Check if the errors returned belong to a coupon
    if (errorAction == null) {
        errorAction = couponErrorMapper(activity, errorJsonData)
    }

    // Map the first key that has a known error
    if (errorAction == null && errorJsonData != null && errorJsonData.size() > 0 && errorCode in keysAllowed) {
        // Entries are tried in the object's iteration order, and the first key with a dialog or
        // toast mapping wins; unknown keys are skipped. For example, a "username" key with code
        // 409 gives the username-exists toast, and with 400 the email toast.
        loop@ for ((key, value) in errorJsonData.entrySet()) {
            val action = errorMapper(activity, key, errorCode) ?: continue

            errorAction = action
            break@loop
        }
    }

    // Fall back to a generic error when nothing matched
    return errorAction ?: ErrorAction(ErrorActionType.ShowToast, R.string.error_generic)
}

/**
 * Gives an action only when the data parses as a payment-method error that converts to a
 * credit-card error. The reason's string form is then matched by errorDialogMapper, which can
 * still return null.
 */
private fun paymentErrorMapper(activity: BaseActivity, data: JsonObject?): ErrorAction? {
    val paymentError = PaymentMethodError.fromJson(gson, data)
    val creditCardError = paymentError?.let { CreditCardError.fromPaymentMethodError(it) }

    if (creditCardError != null) {
        return errorDialogMapper(activity, creditCardError.errorReason.toString())
    }

    return null
}

/**
 * Only coupon codes that errorDialogMapper recognises produce a dialog. Otherwise this returns
 * null and the per-key loop runs.
 */
private fun couponErrorMapper(activity: BaseActivity, data: JsonObject?): ErrorAction? {
    // This converts between the network and app errors
    val couponError = CouponError.fromJson(gson, data)
    if (couponError != null) {
        return errorDialogMapper(activity, couponError.code)
    }

    return null
}

private fun errorMapper(activity: BaseActivity, key: String, statusCode: Int = 400): ErrorAction? {
    // For the same key, dialog mappings take precedence over toast mappings.
    return errorDialogMapper(activity, key) ?: errorToastMapper(key, statusCode)
}

/**
 * Every recognised key gets the same OK button, titled with the add-card screen title, which opens
 * that screen.
 */
private fun errorDialogMapper(activity: BaseActivity, key: String): ErrorAction? {
    val message: Int?
    when {
        key == CreditCardError.ErrorReason.CardExpired.toString() -> message = R.string.validation_credit_card_expired
        key == CreditCardError.ErrorReason.CardDeclined.toString() -> message = R.string.validation_credit_card_declined
        key == "paymentMethod" || key == "COUPON_NO_PAYMENT_METHOD" -> message = R.string.validation_missing_payment_method
        else -> message = null
    }
    return if (message != null) {
        ErrorAction(
                ErrorActionType.ShowDialog,
                message,
                okButton = ErrorActionButton(
                        R.string.activity_add_credit_card_title,
                        action = { paymentErrorDialogAction(activity) }
                )
        )
    } else {
        null
    }
}

private fun paymentErrorDialogAction(activity: BaseActivity) {
    activity.startActivity(AddCreditCardActivity::class)
}

/**
 * Maps a single key to a toast message. statusCode matters only for username, where 409 means the
 * username exists and any other code means an invalid email.
 */
private fun errorToastMapper(key: String, statusCode: Int = 400): ErrorAction? {
    val message: Int?
    when {
        key == "noConnection" -> message = R.string.error_no_internet
        key == "phoneNumber" -> message = R.string.validation_phone_number
        key == "billingEmail" -> message = R.string.validation_email
        key == "licensePlate" -> message = R.string.validation_plate_exists
        key == "username" -> message = if (statusCode == 409) R.string.validation_username_exists else R.string.validation_email
        key == com.zennovex.zennovex.utils.ErrorKey.PostalCode.value -> message = R.string.validation_postal_code
        key == "creditCard" -> message = R.string.validation_credit_card
        key == "code" -> message = R.string.validation_coupon
        key == "coupon" -> message = R.string.validation_coupon
        key == "couponName" -> message = R.string.validation_coupon_redeem
        key == com.zennovex.zennovex.utils.ErrorKey.CouponInvalidSite.value -> message = R.string.validation_coupon_does_not_match_site
        key == com.zennovex.zennovex.utils.ErrorKey.CouponInvalidProduct.value -> message = R.string.validation_coupon_does_not_match_product
        key == "timeslot" -> message = R.string.validation_booking_select_slot_reserved
        key == "booking" -> message = R.string.validation_booking_confirmation_failed
        key == "transfer" -> message = R.string.subscription_transfer_validation_error
        else -> message = null
    }

    return if (message != null) {
        ErrorAction(ErrorActionType.ShowToast, message)
    }
    else {
        null
    }
}
