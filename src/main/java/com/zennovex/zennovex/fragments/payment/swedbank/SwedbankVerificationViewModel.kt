/*
 * Holds the verification state for SwedbankVerificationFragment and wraps PaymentMethodService
 * calls in Rx observables. verifyInstrument creates a verification and stores it in verification.
 * checkVerificationStatus reads that stored value, so it must run only after verifyInstrument has
 * emitted. Both calls keep isBusy true while they are subscribed.
 */
package com.zennovex.zennovex.fragments.payment.swedbank

import androidx.databinding.ObservableBoolean

import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.payment_methods.SwedbankError
import com.zennovex.zennovex.services.payment_methods.SwedbankErrorType
import com.zennovex.zennovex.utils.ObsField

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class SwedbankVerificationViewModel @Inject constructor(
        private val paymentMethodService: PaymentMethodService
) {

    private val isBusy = ObservableBoolean(false)
    fun isBusy(): ObservableBoolean = isBusy

    val verification = ObsField<PaymentMethodVerification?>()

    fun verifyInstrument(instrumentType: SwedbankPaymentInstrumentType): Observable<PaymentMethodVerification> =
            paymentMethodService
                    .createPaymentMethodVerification(instrumentType)
                    .whileSubscribedSetTrue(isBusy)
                    .doOnNext {
                        Timber.d("Verification id: %s", it.id)
                        // Setting this emits on verification.obs, which is what makes the fragment
                        // show the payment page.
                        verification.value = it
                    }

    fun checkVerificationStatus(): Observable<PaymentMethodVerification> =
            Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .whileSubscribedSetTrue(isBusy)
                    .flatMap {
                        paymentMethodService.checkVerificationStatus(verification.value!!)
                    }
                    .doOnNext {
                        if (!it.isVerified()) {
                            // An unverified result is turned into an error, so that retry treats
                            // it like a failed call.
                            throw SwedbankError(SwedbankErrorType.VerificationError)
                        }
                    }
                    .retry(3)
}
