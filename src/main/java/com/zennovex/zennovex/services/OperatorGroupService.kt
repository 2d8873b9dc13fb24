package com.zennovex.zennovex.services

import android.location.Location
import com.zennovex.zennovex.models.CouponProperties
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.models.OperatorGroupProperties
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PaymentProviderToken
import rx.Observable

/**
 * These are queries about this operator group, and each delivers its result or error through an
 * Observable. In publicCouponProperties, operatorId and siteId default to null, so a coupon can be
 * checked without either.
 */
interface OperatorGroupService {
    /** Get the public properties for this operator group */
    fun publicProperties(): Observable<OperatorGroupProperties>

    /** Validate a coupon */
    fun publicCouponProperties(couponCode: String, operatorId: Int? = null, siteId: Int? = null): Observable<List<CouponProperties>>

    /** Get the list of operators that belong to this operator group */
    fun operators(): Observable<List<Operator>>

    /** Gets the operator that is closest to the given location */
    fun closestOperator(loc: Location): Observable<Operator>;

    /** Gets the token of the payment provider */
    fun getPaymentProviderToken(paymentProvider: PaymentProvider): Observable<PaymentProviderToken>

}
