/*
 * Describes the user service that holds the session. The signed-in user and the default payment
 * method are read through the current session, and the role checks and flags derive from that
 * user. Login, token, account and payment operations all return Rx observables.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.models.LoyaltyWash
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.Session
import com.zennovex.zennovex.models.Signup
import com.zennovex.zennovex.models.Tokens
import com.zennovex.zennovex.models.User
import rx.Observable

interface UserService {
    /**
     * Both vehicle permissions reduce to isAdmin, so only a user whose role is CustomerAdmin gets
     * them; with no session both are false.
     */
    val canManageVehicles: Boolean
        get() = isAdmin

    val canAddVehicles: Boolean
        get() = isAdmin

    fun isNetworkBusy(): Observable<Boolean>

    val hasSession: Boolean
        get() = session != null

    val isAdmin: Boolean
        get() = user?.role == Role.CustomerAdmin

    /**
     * Null whenever there is no session, which makes the derived defaults follow: isAdmin is false
     * and defaultPaymentMethod is null.
     */
    val user: User?
        get() = session?.user

    val session: Session?

    val hasDefaultPaymentMethod: Boolean
        get() = defaultPaymentMethod != null

    /**
     * Null if any link in the chain of user, customer, payment and default method is missing, so
     * hasDefaultPaymentMethod is true only when the whole chain resolves.
     */
    val defaultPaymentMethod: PaymentMethod?
        get() = user
            ?.customer
            ?.payment
            ?.defaultPaymentMethod

    /**
     * Emits the tokens after each change; null means there are none (logged out, or a refresh
     * was rejected).
     */
    val tokenRefreshed: Observable<Tokens?>

    val loyaltyWashStatus: Observable<LoyaltyWash>

    fun requestLoginCode(username: String): Observable<LoginToken>

    fun login(
        username: String,
        code: String,
        loginToken: String
    ): Observable<User>

    fun refreshToken()

    fun loginWithTokens(
        tokens: Tokens
    ): Observable<User>

    fun logout()

    fun requestToForget(): Observable<Any>

    fun addCustomership(operatorId: Int): Observable<Unit>

    fun redeemCouponForCustomer(
        coupon: CustomerCoupon
    ): Observable<User>

    fun cachedSelf(): Observable<User>

    fun self(): Observable<User>

    fun createUser(
        user: User
    ): Observable<User>

    fun signup(
        signup: Signup
    ): Observable<User>

    fun createPaymentMethod(
        paymentMethod: PaymentMethod
    ): Observable<User>

    fun removeUser(
        userId: Int
    ): Observable<Any>

    fun update(
        user: User
    ): Observable<User>

    fun users(): Observable<List<User>>
}
