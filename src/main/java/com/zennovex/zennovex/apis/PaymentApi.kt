/*
 * Payment endpoints: paging through payments by state, per-payment steps (attempt, capture,
 * revert-pending), and operator-group payment method verification, which is created and then
 * checked via check-status. Every path starts with a slash, so Retrofit resolves it from the host
 * root regardless of any path in the base URL. Each call returns an RxJava Observable that sends
 * the request only on subscription.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Page
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentAttempt
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.PaymentMethodVerificationRequest
import com.zennovex.zennovex.models.PaymentMethodVerificationStatus
import com.zennovex.zennovex.models.PaymentState

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface PaymentApi {
    @GET("/payments")
    fun listPayments(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("states") states: @JvmSuppressWildcards List<PaymentState>): Observable<Page<Payment>>

    @GET("/customers/{customerId}/payments/{paymentId}")
    fun getPayment(@Path("customerId") customerId: Int, @Path("paymentId") paymentId: Int): Observable<Payment>

    @POST("/customers/{customerId}/payments/{paymentId}/attempt")
    fun attempt(@Path("customerId") customerId: Int, @Path("paymentId") paymentId: Int, @Body body: PaymentAttempt): Observable<Payment>

    @POST("/customers/{customerId}/payments/{paymentId}/capture")
    fun capture(@Path("customerId") customerId: Int, @Path("paymentId") paymentId: Int): Observable<Payment>

    @POST("/customers/{customerId}/payments/{paymentId}/revert-pending")
    fun revertPending(@Path("customerId") customerId: Int, @Path("paymentId") paymentId: Int): Observable<Payment>

    @POST("/operator-groups/{operatorGroupId}/payment-method-verifications")
    fun createPaymentMethodVerification(@Path("operatorGroupId") operatorGroupId: Int, @Body body: PaymentMethodVerificationRequest): Observable<PaymentMethodVerification>

    /**
     * paymentMethodVerificationId is the id of a verification returned by
     * createPaymentMethodVerification; the body carries the status data sent with the check.
     */
    @POST("/operator-groups/{operatorGroupId}/payment-method-verifications/{paymentMethodVerificationId}/check-status")
    fun checkPaymentMethodVerificationStatus(@Path("operatorGroupId") operatorGroupId: Int, @Path("paymentMethodVerificationId") paymentMethodVerificationId: Int, @Body body: PaymentMethodVerificationStatus): Observable<PaymentMethodVerification>
}
