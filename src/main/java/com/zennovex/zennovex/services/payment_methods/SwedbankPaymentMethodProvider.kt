/*
 * Handles Swedbank payment methods, which are set up through a verification the backend creates
 * and the app later checks. The expected order is createPaymentMethodVerification, then
 * checkVerificationStatus, then createPaymentMethod or createSignupPaymentMethod once
 * paymentMethodData carries the verified instrument. Both API calls are scoped to
 * configuration.operatorGroupId. The provider details and the verification details send the same
 * package string, configured app name, device language and "Android" platform, so the two stay
 * consistent.
 */
package com.zennovex.zennovex.services.payment_methods

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.apis.PaymentApi
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.PaymentMethodVerificationDetails
import com.zennovex.zennovex.models.PaymentMethodVerificationRequest
import com.zennovex.zennovex.models.PaymentMethodVerificationStatus
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.models.SwedbankPaymentProviderDetails
import com.zennovex.zennovex.services.PaymentMethodData
import com.zennovex.zennovex.services.PaymentMethodProvider
import rx.Observable
import java.util.Locale
import javax.inject.Inject

class SwedbankPaymentMethodProvider @Inject constructor(private val paymentApi: PaymentApi,
                                                        private val configuration: Configuration) :
    PaymentMethodProvider {

  override fun getPaymentProviderDetails(): PaymentProviderDetails {
    return PaymentProviderDetails(
        SwedbankPaymentProviderDetails("com.zennovex.norgesvask",
            configuration.swedbankConfiguration.swedbankAppName,
            Locale.getDefault().language,
            "Android"))
  }

  override fun createPaymentMethod(paymentMethodData: PaymentMethodData,
                                   activity: BaseActivity): Observable<PaymentMethod> {
    // A missing instrument throws as soon as this method is called, before any Observable exists,
    // so callers see an exception rather than an onError. The instrument id goes into
    // verificationId2 along with its subscriptionId.
    return paymentMethodData.instrument?.let { instrument ->
      Observable.just(
          PaymentMethod(PaymentProvider.Swedbank,
              verificationId2 = instrument.id,
              externalId = instrument.externalId,
              default = true,
              subscriptionId = instrument.subscriptionId))
    } ?: throw IllegalStateException("Missing payment instrument verification")
  }

  override fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData,
                                         activity: BaseActivity): Observable<SignupPaymentMethod> {
    // Unlike createPaymentMethod, this passes the instrument id as verificationId and sends no
    // subscriptionId. It likewise throws synchronously when the instrument is null.
    return paymentMethodData.instrument?.let { instrument ->
      Observable.just(
          SignupPaymentMethod(PaymentProvider.Swedbank, default = true, verificationId = instrument.id,
              externalId = instrument.externalId))
    } ?: throw IllegalStateException("Missing payment instrument verification")
  }

  override fun createPaymentMethodVerification(
      instrumentType: SwedbankPaymentInstrumentType): Observable<PaymentMethodVerification> {
    // Starts a new verification for the chosen instrument type. The returned
    // PaymentMethodVerification supplies the id and externalId that checkVerificationStatus needs
    // later.
    return paymentApi.createPaymentMethodVerification(configuration.operatorGroupId,
        PaymentMethodVerificationRequest(PaymentProvider.Swedbank,
            details = createProviderDetails(instrumentType)))
  }

  override fun checkVerificationStatus(
      verification: PaymentMethodVerification): Observable<PaymentMethodVerification> {
    // Reuses the verification from createPaymentMethodVerification: its id identifies it, and its
    // externalId is wrapped in the status body. Repeated calls poll the same verification.
    return paymentApi.checkPaymentMethodVerificationStatus(configuration.operatorGroupId,
        verification.id, PaymentMethodVerificationStatus(verification.externalId))
  }

  private fun createProviderDetails(
      instrumentType: SwedbankPaymentInstrumentType): PaymentMethodVerificationDetails {
    // Matches getPaymentProviderDetails field for field, with the instrument type added first. The
    // language is read at call time, so a device whose default locale is Norwegian Bokmål sends
    // "nb".
    return PaymentMethodVerificationDetails(instrumentType,
        "com.zennovex.norgesvask",
        configuration.swedbankConfiguration.swedbankAppName,
        Locale.getDefault().language,
        "Android")
  }

}
