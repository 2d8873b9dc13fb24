/*
 * Loads the user's payment history, limited to payment states that depend on configuration.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable

class PaymentHistoryViewModel : ViewModel() {
    @Inject
    protected lateinit var configuration: Configuration
    @Inject
    protected lateinit var paymentService: PaymentMethodService

    /**
     * Computed once on first use, so configuration must be injected before fetchPayments runs;
     * Authorizing is included only when payment authorization is supported.
     */
    private val supportedStates: Array<PaymentState> by lazy {
        if (configuration.supportPaymentAuthorization) {
            arrayOf(PaymentState.Authenticating, PaymentState.Authorizing, PaymentState.Captured, PaymentState.InvoiceSent, PaymentState.Refunded)
        } else {
            arrayOf(PaymentState.Authenticating, PaymentState.Captured, PaymentState.InvoiceSent, PaymentState.Refunded)
        }
    }

    fun fetchPayments(): Observable<List<Payment>> {
        return paymentService.listPayments(*supportedStates)
            .whileSubscribedSetTrue(loadingSubject)
    }
}
