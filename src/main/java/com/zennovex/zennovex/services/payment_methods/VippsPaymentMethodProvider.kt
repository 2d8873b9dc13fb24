/*
 * Handles Vipps payment methods without any server call: both create methods emit a single
 * ready-made value right away, built from the entered phone number. getPaymentProviderDetails
 * tells the backend whether the Vipps app is on the device and which scheme should bring the user
 * back. Neither create method uses the activity argument.
 */
package com.zennovex.zennovex.services.payment_methods

import android.content.Context
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.VippsPaymentProviderDetails
import com.zennovex.zennovex.modules.ApplicationContext
import com.zennovex.zennovex.services.PaymentMethodData
import com.zennovex.zennovex.services.PaymentMethodProvider
import rx.Observable
import javax.inject.Inject

class VippsPaymentMethodProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val vippsLauncher: VippsLauncher,
    private val configuration: Configuration) : PaymentMethodProvider {

  override fun getPaymentProviderDetails(): PaymentProviderDetails {
    // This is checked on every call, so installing or removing Vipps changes the next result
    // without a restart.
    val isVippsAppInstalled = vippsLauncher.isVippsInstalled(context)
    return PaymentProviderDetails(Vipps = VippsPaymentProviderDetails(
        scheme = if (isVippsAppInstalled) {
          context.getString(R.string.vipps_scheme)
        } else {
          "https://${context.getString(R.string.deep_link_host)}/"
        }, isApp = isVippsAppInstalled))
  }

  override fun createPaymentMethod(paymentMethodData: PaymentMethodData,
                                   activity: BaseActivity): Observable<PaymentMethod> {
    // phoneNumber is passed through unchecked, and default is left to the PaymentMethod default.
    return Observable.just(
        PaymentMethod(PaymentProvider.Vipps, phoneNumber = paymentMethodData.phoneNumber))
  }

  override fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData,
                                         activity: BaseActivity): Observable<SignupPaymentMethod> {
    // Unlike createPaymentMethod, this sets default to true explicitly.
    return Observable.just(SignupPaymentMethod(provider = PaymentProvider.Vipps, default = true,
        phoneNumber = paymentMethodData.phoneNumber))
  }
}
