/*
 * Keeps at most one authenticated socket.io client and hands out the connected one through the
 * socket Observable. connect and disconnect push a token or null into connectWithToken. The init
 * pipeline pairs the latest token with a debounced disconnect signal, and on each emission it
 * tears down the current client and builds a new one if the token is non-blank. Socket events feed
 * back into this loop: disconnects trigger a rebuild, and errors either request a token refresh or
 * force a disconnect and retry after three seconds. The library's own reconnection is turned off,
 * so this loop alone decides when to reconnect.
 */
package com.zennovex.zennovex.services.equipment_state_service.socket

import android.os.Handler
import android.os.Looper
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.models.socket.ErrorMessage
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.Preferences
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.Transport
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subjects.ReplaySubject
import timber.log.Timber

class SocketIOServiceImpl @Inject constructor(
        private val config: Configuration,
        private val userService: UserService,
        private val pref: Preferences
) : SocketIOService {
    /**
     * Set before connect() is called, so it can be non-null while the client is still connecting.
     */
    private var client: Socket? = null

    /**
     * Posts delayed retries on the main thread. disconnect() clears any that are pending.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Only CONNECTED lets refreshed tokens reach connectWithToken, so a refresh after disconnect()
     * does not reopen the socket.
     */
    private var expectedState = ExpectedState.DISCONNECTED

    private enum class ExpectedState {
        CONNECTED,
        DISCONNECTED
    }

    private enum class Irrelevant {
        EMPTY
    }

    // Holds the latest requested token; null means the client should be disconnected.
    private val connectWithToken = ReplaySubject.createWithSize<String?>(1)

    /**
     * Emits on each EVENT_DISCONNECT. The value carries no data.
     */
    private val didDisconnect = PublishSubject.create<Irrelevant>()

    /**
     * Holds null while no client is connected. A new subscriber gets the latest value at once.
     */
    private val connectedClient = BehaviorSubject.create<Socket?>()

    init {
        val token = connectWithToken.share()
        // startWith gives combineLatest a first value, so the first token can produce a client.
        // throttleWithTimeout passes a value only after one quiet second, so a burst of
        // disconnects causes a single rebuild, and even the first client waits about a second.
        val reconnectDelay = didDisconnect
                .startWith(Irrelevant.EMPTY)
                .throttleWithTimeout(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        Timber.d("init")
        // Fires when either source emits. For example, connect() pushes a token and a client is
        // built; a disconnect leads to a rebuild with the same token about a second later;
        // disconnect() pushes null and the client is removed with none created.
        Observable
                .combineLatest(token, reconnectDelay, { t, irrelevant -> Pair(t, irrelevant) })
                .subscribe({ (t, irrelevant) ->
                    Timber.d("token/reconnect  ${maskToken(t)}/$irrelevant")
                    // Handlers are detached before the old client disconnects, so tearing it down
                    // does not emit on didDisconnect and start another rebuild.
                    removeSocketClient()
                    val createdClient = createClient(t)
                    if (createdClient != null) {
                        setSocketClient(createdClient)
                    }
                }, { e ->
                    logException(e)
                })
        // Forwards refreshed tokens only while a connection is expected. The new token causes the
        // client to be rebuilt.
        userService.tokenRefreshed
                .distinctUntilChanged()
                .subscribe({
                    Timber.d("Connection token changed. expectedState=${expectedState} token: ${maskToken(it?.jwtToken)}")
                    if (expectedState == ExpectedState.CONNECTED) {
                        connectWithToken.onNext(it?.jwtToken)
                    }
                })
    }

    /**
     * filterNotNull hides the no-client state, so subscribers wait for the next connected client.
     */
    override val socket: Observable<Socket>
        get() = connectedClient.filterNotNull()

    private fun removeSocketClient() {
        client?.let {
            unsubscribeClientSocketEvents(it)
            it.disconnect()
        }
        client = null
        connectedClient.onNext(null)
    }

    /**
     * Handlers are attached before connect() so EVENT_CONNECT is not missed. The client is
     * published only when that event fires.
     */
    private fun setSocketClient(socketClient: Socket) {
        subscribeToClientSocketEvents(socketClient)
        client = socketClient
        socketClient.connect()
    }

    private fun createClient(token: String?): Socket? {
        Timber.d("createClient with token %s", maskToken(token))
        // A null or blank token means "stay disconnected", so no client is created.
        if (token.isNullOrBlank()) return null

        val httpClient = createOkHttpClient()

        val options = IO.Options().apply {
            // forceNew gives each client its own manager rather than a shared one. reconnection is
            // false so rebuilds go through the init pipeline.
            forceNew = true
            path = "/socket.io"
            reconnection = false
            callFactory = httpClient
            webSocketFactory = httpClient
        }

        return IO.socket(config.backendBaseUrl, options).apply {
            // Every transport the manager opens sends the token captured here as X-Auth-Token, so
            // a changed token needs a new client.
            io().on("transport") { args ->
                (args[0] as Transport).on("requestHeaders") { headersArgs ->
                    val headers = headersArgs[0] as MutableMap<String, List<String>>
                    headers["X-Auth-Token"] = listOf(token)
                }
            }
        }
    }

    /**
     * Each client gets a fresh cookie store that accepts all cookies. The same OkHttpClient serves
     * both polling and WebSocket, so they share that store.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)

        return OkHttpClient.Builder()
                .cookieJar(JavaNetCookieJar(cookieManager))
                .build()
    }

    private fun subscribeToClientSocketEvents(socketClient: Socket) {
        socketClient
                .on(Socket.EVENT_ERROR) {
                    log("SocketIO EVENT_ERROR -- ")
                    it.forEach{log("SocketIO EVENT_ERROR Arg -- $it")}

                    val eventData = it[0]

                    // On the refresh path, the client is left in place and the new token arrives
                    // through tokenRefreshed. Otherwise, disconnect() clears pending retries and
                    // removes the client, and retry then schedules a single connect().
                    if (errorRequiresTokenRefresh(eventData)) {
                        userService.refreshToken()
                    }
                    else {
                        disconnect()
                        retry()
                    }
                }.on(Socket.EVENT_DISCONNECT) {
                    log("SocketIO EVENT_DISCONNECT -- ")
                    didDisconnect.onNext(Irrelevant.EMPTY)
                }.on(Socket.EVENT_CONNECT) {
                    log("SocketIO EVENT_CONNECT -- ")
                    connectedClient.onNext(socketClient)
                }
    }

    private fun unsubscribeClientSocketEvents(socketClient: Socket) {
        socketClient.off(Socket.EVENT_ERROR)
        socketClient.off(Socket.EVENT_DISCONNECT)
        socketClient.off(Socket.EVENT_CONNECT)
    }

    /**
     * Non-JSON data, or a null result from fromJson, yields false.
     */
    private fun errorRequiresTokenRefresh(eventData: Any): Boolean {
        val jsonObject = eventData as? JSONObject ?: return false
        val errorMessage = ErrorMessage.fromJson(jsonObject)
        return errorMessage?.code == "expired-token" || errorMessage?.isNetworkAuthorizationError() == true
    }

    /**
     * Reads the token from Preferences on every call, including retries.
     */
    override fun connect() {
        Timber.d("SocketIO connect with token: %s", maskToken(pref.authenticationToken))
        expectedState = ExpectedState.CONNECTED
        connectWithToken.onNext(pref.authenticationToken)
    }

    override fun disconnect() {
        Timber.d("SocketIO disconnect")
        // Clears pending retries so a delayed connect() cannot undo this disconnect.
        retryHandler.removeCallbacksAndMessages(null)
        expectedState = ExpectedState.DISCONNECTED
        connectWithToken.onNext(null)
    }

    private fun retry() {
        // Calls connect() after 3000 ms, which reads the stored token again.
        retryHandler.postDelayed({ connect() }, 3000)
    }

    // Keeps auth tokens out of the logs.
    private fun maskToken(token: String?): String =
            if (token.isNullOrBlank()) "<none>" else "<redacted>"
}
