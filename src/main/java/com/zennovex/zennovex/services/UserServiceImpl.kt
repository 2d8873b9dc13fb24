/*
 * Keeps the app's login state by storing the auth and refresh tokens and the user in Preferences
 * and caching a Session built from them. The init block registers two network hooks: every
 * outgoing request gets the auth header, and every hooked observable retries after a 401 once a
 * token refresh completes. Concurrent 401s share one refresh through runningRefreshRequest, which
 * is guarded by a lock on this instance. Calls that change account data end by calling self(),
 * which persists the fresh user. setTokens and setUser clear the cached session so the next read
 * rebuilds it from Preferences.
 */
package com.zennovex.zennovex.services

import com.google.gson.Gson
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.apis.CustomerApi
import com.zennovex.zennovex.apis.LoginBody
import com.zennovex.zennovex.apis.RequestLoginCodeRequestBody
import com.zennovex.zennovex.apis.UserApi
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.retrofit.HttpExceptionWrapper
import com.zennovex.zennovex.models.CustomerCoupon
import com.zennovex.zennovex.models.Customership
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.Session
import com.zennovex.zennovex.models.Signup
import com.zennovex.zennovex.models.Tokens
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.models.createSession
import com.zennovex.zennovex.models.errorHandling.PaymentMethodAuthenticationError
import com.zennovex.zennovex.models.errorHandling.PaymentMethodError
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.NetworkHooks
import com.zennovex.zennovex.utils.NetworkTrafficListener
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.clone
import com.zennovex.zennovex.utils.errorJsonFromThrowable
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles authentication in the whole app (login, logout, retrieve user,
 * refresh tokens)
 */
class UserServiceImpl @Inject constructor(
        private val api: UserApi,
        private val config: Configuration,
        private val pref: Preferences,
        private val client: OkHttpClient,
        private val customerApi: CustomerApi,
        networkHooks: NetworkHooks,
        networkTrafficListener: NetworkTrafficListener
) : UserService {

    /**
     * Lazily rebuilt by the session getter and reset to null by setTokens and setUser, so it never
     * outlives the stored values it was built from.
     */
    private var _session: Session? = null

    /**
     * Non-null only while a refresh call is in flight; 401s that arrive meanwhile subscribe to it
     * instead of starting another refresh. Read and written under synchronized(this).
     */
    private var runningRefreshRequest: PublishSubject<Tokens>? = null

    /**
     * Seeded from Preferences so a new subscriber immediately receives the stored tokens, or null
     * when either token is missing.
     */
    @Persistent
    private val _tokenRefreshed: BehaviorSubject<Tokens?> = BehaviorSubject.create(tokensFromPref())

    // notifies components when the token refresh status has changed (null means token refresh failed)
    override val tokenRefreshed: Observable<Tokens?>
        get() = _tokenRefreshed

    private fun tokensFromPref(): Tokens? {
        val token = pref.authenticationToken
        val refreshToken = pref.refreshToken
        // Both tokens must be stored; a lone auth or refresh token yields null.
        return if (token != null && refreshToken != null) Tokens(token, refreshToken) else null
    }

    private val isNetworkBusy = networkTrafficListener.isBusy

    override fun isNetworkBusy(): Observable<Boolean> {
        return isNetworkBusy
    }

    init {
        // setAuthToken runs on each request as it is about to be sent, so the header always
        // reflects the current stored token.
        networkHooks.requestMappers.add { setAuthToken(it) }

        // On a 401 the source is resubscribed once the shared refresh emits its tokens. Any other
        // error, or a 401 with no tokens stored and no refresh running, is passed on unchanged.
        networkHooks.observableMappers.add {
            it.retryWhen { ob ->
                ob.flatMap { if (errorRequiresTokenRefresh(it)) refreshTokenAndRetryIfNeeded(it) else Observable.error(it) }
            }
        }
    }

    override val session: Session?
        get() {
            val token = pref.authenticationToken
            val refreshToken = pref.refreshToken
            val user = pref.user

            // Only rebuilt when token, refresh token and user are all stored; otherwise the
            // current cache (possibly null) is returned.
            if (_session == null && token != null && refreshToken != null && user != null) {
                _session = createSession(token, refreshToken, user)
            }

            return _session
        }

    override fun login(username: String, code: String, loginToken: String): Observable<User> {
        return api.login(LoginBody(username, code, loginToken, config.operatorGroupId))
                .flatMap { t ->
                    setTokens(t)
                    // Tokens are stored before self() so its request carries the new header. If
                    // self() fails, the tokens are cleared again so no half-finished login
                    // remains.
                    self()
                            .doOnError { setTokens(null) }
                }
    }

    override fun loginWithTokens(tokens: Tokens): Observable<User> {
        // Unlike login, an error from self() here leaves the given tokens stored.
        setTokens(tokens)
        return self()
    }

    override fun requestLoginCode(username: String): Observable<LoginToken> {
        // A missing codeSentBySms is treated as false.
        return api.requestLoginCode(RequestLoginCodeRequestBody(username, config.operatorGroupId)).map { LoginToken(username, it.token, it.codeSentBySms ?: false) }
    }

    override fun logout() {
        setTokens(null)
        setUser(null) // just to be sure
        pref.clearUserSettings()
    }

    override fun self(): Observable<User> {
        // When the user has a customerId, the customer is fetched and attached before the user is
        // emitted; otherwise the user is emitted as received.
        return api.self().flatMap {
            val cid = it.customerId
            if (cid != null) {
                customerApi.get(cid).map { cust ->
                    it.customer = cust
                    it
                }
            } else {
                Observable.just(it)
            }
        }.doOnNext {
            // Persisting the user also clears the cached session, so the next session read
            // includes it.
            setUser(it)
        }
    }

    /**
     * Uses the stored user when a session exists and only falls back to the network otherwise.
     */
    override fun cachedSelf(): Observable<User> = session?.user?.let { Observable.just(it) } ?: self()

    override fun users(): Observable<List<User>> {
        // Throws IllegalStateException at call time, before any request, when there is no
        // logged-in user or it has no customerId. The current user is filtered out of the result.
        val user = checkNotNull(session?.user)
        return api.users(checkNotNull(user.customerId)).map {
            it.filter { it.id != user.id }
        }
    }

    override fun createUser(user: User): Observable<User> {
        val cUser = checkNotNull(session?.user)
        // customerId and operatorGroupId are always taken from the session user and config,
        // overriding whatever the passed user carries.
        return api.createUser(user.copy(
                customerId = cUser.customerId,
                operatorGroupId = config.operatorGroupId
        ))
    }

    override fun removeUser(userId: Int): Observable<Any> {
        return api.archiveUser(userId, Any())
    }

    override fun update(user: User): Observable<User> {
        // vehicles and customerships are left out of the customer that gets sent
        val copiedUser = clone(user)
        copiedUser.customer?.vehicles = null
        copiedUser.operatorGroupId = config.operatorGroupId
        val customer = copiedUser.customer
        val customerId = customer?.id
        val userId = checkNotNull(user.id)

        // The customer is detached from the user payload and, when it has an id, saved through the
        // customer API first.
        copiedUser.customer = null

        val updateFuture = if (customer != null && customerId != null) {
            customer.customerships = null
            customerApi.update(customerId, customer).flatMap {
                api.update(userId, copiedUser) // the user is updated once the customer is saved
            }
        } else {
            api.update(userId, copiedUser)
        }

        // The result of the update calls is discarded and the user is reloaded, which also
        // refreshes the stored copy.
        return updateFuture.flatMap {
            self()
        }
    }

    override fun createPaymentMethod(paymentMethod: PaymentMethod): Observable<User> {
        // Throws at call time rather than emitting an error when not logged in.
        val customerId = session?.user?.customerId ?: throw IllegalStateException("Cannot create a payment method if not logged in")
        return customerApi
                .createPaymentMethod(customerId, paymentMethod)
                .onErrorResumeNext { t -> handlePaymentError(t) }
                .flatMap { self() }
    }

    /**
     * Throws IllegalStateException at call time when there is no user or no customerId.
     */
    override fun redeemCouponForCustomer(coupon: CustomerCoupon) = user?.customerId?.let { customerId ->
        customerApi.redeemCouponForCustomer(customerId, coupon).flatMap { self() }
    } ?: throw IllegalStateException("Cannot redeem a coupon without logging in")

    override val loyaltyWashStatus get() = user?.customerId?.let { customerId ->
        customerApi.getLoyaltyWashStatus(customerId)
    } ?: throw IllegalStateException("Cannot get loyalty wash status without logging in")

    override fun addCustomership(operatorId: Int) = user?.customerId?.let { customerId ->
        customerApi.addCustomership(customerId, Customership(operatorId)).map { }
    } ?: throw IllegalStateException("Cannot add customership without logging in")

    /**
     * Throws NullPointerException at call time when there is no user or the user has no id.
     */
    override fun requestToForget() = user!!.id!!.let { id -> api.requestToForget(id) }

    override fun signup(signup: Signup): Observable<User> {
        return api.signup(config.operatorGroupId, signup).onErrorResumeNext { t -> handlePaymentError(t) }
    }

    /**
     * Never returns normally: it always throws, and Rx delivers the throw from onErrorResumeNext
     * as the stream's error. An HTTP error whose body parses as a
     * verification-authentication-required PaymentMethodError becomes
     * PaymentMethodAuthenticationError; everything else is rethrown as is.
     */
    private fun <T> handlePaymentError(it: Throwable): Observable<T> {
        Timber.e(it)
        val e = if (it is HttpException) HttpExceptionWrapper(it) else it
        val pme = PaymentMethodError.fromJson(Gson(), errorJsonFromThrowable(e))
        if (pme != null && pme.isVerificationAuthenticationRequiredError()) {
            throw PaymentMethodAuthenticationError(e)
        }
        throw e
    }

    /**
     * this is called by the NetworkHooks RequestMapper everytime something is about to get sent
     * this way we do not have to provide the authentication token by hand
     */
    private fun setAuthToken(r: Request): Request {
        val authToken = pref.authenticationToken
        // The header is skipped when no token is stored and for any URL whose last path segment
        // equals TOKEN_REFRESH_PATH, since createRefreshRequest sets its own headers.
        return if (!authToken.isNullOrEmpty() && r.url.pathSegments.last() != TOKEN_REFRESH_PATH) {
            r.newBuilder().addHeader("X-Auth-Token", authToken).build()
        } else {
            r
        }
    }

    override fun refreshToken() {
        // With a null error and nothing to refresh, this yields just(null), so the subscribe is a
        // no-op.
        refreshTokenAndRetryIfNeeded(null)?.subscribe({ }, { logException(it) })
    }

    private fun errorRequiresTokenRefresh(err: Throwable): Boolean {
        // Only an HTTP 401 triggers a refresh; every other status or exception does not.
        return err is HttpException && err.code() == 401
    }

    private fun refreshTokenAndRetryIfNeeded(err: Throwable?): Observable<Tokens>? {
        val refreshToken = pref.refreshToken
        val token = pref.authenticationToken

        // The lock is entered when both tokens are stored or a refresh is already running;
        // otherwise the original error, if any, is re-emitted.
        return if (!(token == null || refreshToken == null) || runningRefreshRequest != null) {
            synchronized(this) {
                // Re-checked inside the lock so that of two threads seeing a 401 at once, only one
                // starts the network call.
                if (runningRefreshRequest == null && token != null && refreshToken != null) {
                    log("got 401 response. attempt to refresh token")

                    // Created before the call starts, so callers arriving during the request find
                    // it and join.
                    runningRefreshRequest = PublishSubject.create()

                    createRefreshRequest(token, refreshToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                log("refresh success")
                                // Tokens are persisted before the subject emits, so requests
                                // retried by retryWhen pick up the new header in setAuthToken.
                                setTokens(it)

                                // Cleared before completion so a later 401 starts a new refresh
                                // instead of joining a finished one.
                                val subject = synchronized(this@UserServiceImpl) { runningRefreshRequest.also { runningRefreshRequest = null } }
                                subject?.onNext(it)
                                subject?.onCompleted()
                            }, {
                                log("refresh error: $it")

                                // Only an HTTP error from the refresh endpoint clears the tokens
                                // and forces a new login; other failures, such as I/O errors, keep
                                // them for a later attempt.
                                if (it is HttpException) {
                                    log("refresh token not valid or something else is wrong. Forcing login")
                                    logException(it)
                                    setTokens(null)
                                }

                                val subject = synchronized(this@UserServiceImpl) { runningRefreshRequest.also { runningRefreshRequest = null } }
                                // Every joined caller's retryWhen then fails with the refresh
                                // error instead of its original 401.
                                subject?.onError(it)
                            })
                }
                // Returns the running subject for the caller to wait on. If none is running, the
                // original error is returned, or just(null) when no error was given.
                runningRefreshRequest ?: err?.let { Observable.error<Tokens>(it) } ?: Observable.just<Tokens>(null)
            }
        } else {
            err?.let { Observable.error(it) } ?: Observable.just(null)
        }
    }

    private fun createRefreshRequest(authToken: String, refreshToken: String): Observable<Tokens> {
        return Observable.create<Tokens>({ emitter ->
            val request = Request.Builder()
                    .url(config.backendBaseUrl + TOKEN_REFRESH_PATH)
                    .addHeader("X-Auth-Token", authToken)
                    .addHeader("X-Auth-Token-Refresh", refreshToken)
                    .build()
            try {
                // use closes the response on every path, including the throw for a failed status.
                client.newCall(request).execute().use { res ->
                    if (!res.isSuccessful) {
                        // A non-success status is turned into a retrofit HttpException so the
                        // error branch can tell a rejected refresh from other failures.
                        throw HttpException(Response.error<Any>(res.body!!, res))
                    }

                    emitter.onNext(Json.parse(res.body?.string(), Tokens::class.java))
                    emitter.onCompleted()
                }
            } catch (t: Throwable) {
                // Catches the HttpException thrown above as well as network and parse failures,
                // and reports them all through onError.
                emitter.onError(t)
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    /**
     * Passing null clears both stored tokens and pushes null to tokenRefreshed subscribers.
     */
    private fun setTokens(tokens: Tokens?) {
        pref.authenticationToken = tokens?.jwtToken
        pref.refreshToken = tokens?.refreshToken
        _session = null
        _tokenRefreshed.onNext(tokens)
    }

    /**
     * The user is stored as a JSON string, and the session cache is dropped so the getter rebuilds
     * it.
     */
    private fun setUser(user: User?) {
        if (user == null) {
            pref.user = null
        } else {
            pref.user = Json.stringify(user)
        }
        _session = null
    }

    companion object {
        /**
         * Used both to build the refresh URL and to recognise it in setAuthToken by its last path
         * segment.
         */
        private const val TOKEN_REFRESH_PATH = "refresh"
    }
}
