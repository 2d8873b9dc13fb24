/*
 * Carries the user's instrument choice from the layout to the fragment through a PublishSubject.
 * onSelect emits the chosen type, and onSkip emits null, which subscribers treat as a skip. Values
 * are pushed only to current subscribers and are never replayed to later ones.
 */
package com.zennovex.zennovex.fragments.payment.swedbank

import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType

import javax.inject.Inject

import rx.Observable
import rx.subjects.PublishSubject

class SwedbankSelectPaymentInstrumentViewModel @Inject constructor() {
    private val selectedInstrumentSubject: PublishSubject<SwedbankPaymentInstrumentType?> =
            PublishSubject.create()
    val selectedInstrument: Observable<SwedbankPaymentInstrumentType?> =
            selectedInstrumentSubject.asObservable()

    fun onSelect(type: SwedbankPaymentInstrumentType) {
        selectedInstrumentSubject.onNext(type)
    }

    //In case when instrument selection is skipped, emits "null"
    fun onSkip() {
        selectedInstrumentSubject.onNext(null)
    }
}
