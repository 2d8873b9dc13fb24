/*
 * Lets the Swedbank Pay SDK show a payment order the backend has already created. The SDK calls
 * postPaymentorders on SwedbankConfiguration, which answers from the stored details instead of
 * posting a new order. The extension functions parse the stored JSON into SDK types. details must
 * be set before the SDK makes that call.
 */
package com.zennovex.zennovex.services.payment_methods.swedbank

import android.content.Context
import com.zennovex.zennovex.models.SwedbankPaymentDetails
import com.zennovex.zennovex.utils.Json
import com.swedbankpay.mobilesdk.Configuration
import com.swedbankpay.mobilesdk.Operation
import com.swedbankpay.mobilesdk.PaymentOrder
import com.swedbankpay.mobilesdk.ViewPaymentOrderInfo

/**
 * The SDK configuration for a payment order the backend has already created: the screen sets the
 * payment's (or verification's) details, and the PaymentFragment is shown the page they name.
 */
class SwedbankConfiguration : Configuration() {
  /**
   * Stays null until the screen assigns it. While it is null, postPaymentorders returns null.
   */
  var details: SwedbankPaymentDetails? = null

  /**
   * Both the context and the SDK-supplied paymentOrder are ignored. The result depends only on
   * details.
   */
  override fun postPaymentorders(context: Context, paymentOrder: PaymentOrder?): ViewPaymentOrderInfo? =
      details?.getViewPaymentOrderInfo()
}

fun SwedbankPaymentDetails.getSwedbankPaymentOrder(
): PaymentOrder {
  // Reads the "paymentorder" member of paymentOrderDTO, and the !! throws if the DTO is null.
  val paymentOrder = Json.parse(paymentOrderDTO!!["paymentorder"].asJsonObject, PaymentOrder::class.java)
  // Copies only the fields the view needs. Instruments, order items, risk data and guest email are
  // dropped, and every flag is set to false.
  return PaymentOrder(
      operation = paymentOrder.operation,
      currency = paymentOrder.currency,
      amount = paymentOrder.amount,
      vatAmount = paymentOrder.vatAmount,
      description = paymentOrder.description,
      language = paymentOrder.language,
      availableInstruments = null,
      implementation = false,
      generateRecurrenceToken = false,
      restrictedToInstruments = null,
      urls = paymentOrder.urls,
      payeeInfo = paymentOrder.payeeInfo,
      payer = paymentOrder.payer,
      orderItems = null,
      riskIndicator = null,
      searchForSubsequentTestPayments = false,
      paymentToken = paymentOrder.paymentToken,
      guestEmailAddress = null)
}

/**
 * Builds the info for showing the payment order view, or null when the payment order
 * has no "view-paymentorder" operation.
 */
fun SwedbankPaymentDetails.getViewPaymentOrderInfo(): ViewPaymentOrderInfo? {
  val swedbankPaymentOrder = getSwedbankPaymentOrder()
  val urls = swedbankPaymentOrder.urls
  // Operations come from the separate paymentOrder JSON, not from paymentOrderDTO, and a null
  // paymentOrder throws here.
  val operations = Json.parse(paymentOrder!!["operations"]?.asJsonArray,
      Array<Operation>::class.java)
  // The first match wins. For operations [rel "update-paymentorder-abort", rel "view-paymentorder"
  // with href H], the second is picked and H becomes paymentOrderUrl.
  val viewPaymentOrder = operations?.firstOrNull { it.rel == "view-paymentorder" }
  val operationUrl = viewPaymentOrder?.href
  val callbackUrl = urls.completeUrl
  if (viewPaymentOrder != null && operationUrl != null) {
    // first() throws NoSuchElementException when hostUrls is empty. The payment is marked as not
    // being a charge payment.
    return ViewPaymentOrderInfo(hostUrl = urls.hostUrls.first(),
        paymentOrderUrl = operationUrl,
        isChargePayment = false,
        callbackUrl = callbackUrl,
        cancellationCallbackUrl = urls.cancelUrl,
        paymentLinkUrl = urls.paymentUrl,
        swedbankPayConsumerToken = urls.termsOfServiceUrl,
        instrumentMode = null,
        autoSwitchId = null,
        generatePaymentToken = null)
  }
  return null
}
