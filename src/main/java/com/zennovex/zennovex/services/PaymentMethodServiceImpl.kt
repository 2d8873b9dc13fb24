/*
 * Runs payment-method and payment operations for the current user. Creating payment methods,
 * Stripe tokens and Swedbank-style verifications goes to one provider, which is picked from the
 * configuration and built the first time it is used. Listing, fetching, attempting, reverting and
 * capturing payments call PaymentApi directly. Live state changes for one payment arrive over the
 * Socket.IO socket. On subscribe, the code registers an event handler and then emits a subscribe
 * message. It keeps only messages for the requested payment id. On unsubscribe, it removes that
 * handler and, if the socket is still connected, emits an unsubscribe message.
 */
package com.zennovex.zennovex.services

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher
import com.zennovex.zennovex.apis.PaymentApi
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.models.BraintreePaymentAttempt
import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PaymentAttempt
import com.zennovex.zennovex.models.PaymentMethod
import com.zennovex.zennovex.models.PaymentMethodVerification
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.PaymentProviderDetails
import com.zennovex.zennovex.models.PaymentState
import com.zennovex.zennovex.models.PaymentStateChangeMessage
import com.zennovex.zennovex.models.SignupPaymentMethod
import com.zennovex.zennovex.models.SwedbankPaymentInstrumentType
import com.zennovex.zennovex.modules.ApplicationContext
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.payment_methods.BraintreePaymentMethodProvider
import com.zennovex.zennovex.services.payment_methods.StripePaymentMethodProvider
import com.zennovex.zennovex.services.payment_methods.SwedbankPaymentMethodProvider
import com.zennovex.zennovex.services.payment_methods.VippsPaymentMethodProvider
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import io.socket.client.Ack
import io.socket.emitter.Emitter.Listener
import javax.inject.Inject
import org.json.JSONObject
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PaymentMethodServiceImpl @Inject constructor(
    private val config: Configuration,
    private val ogService: OperatorGroupService,
    private val userService: UserService,
    private val paymentApi: PaymentApi,
    private val socketIOService: SocketIOService,
    @ApplicationContext private val context: Context
) : PaymentMethodService {

    /**
     * The provider is only built when a delegating member first reads it. An unsupported provider
     * value therefore throws IllegalArgumentException on that first call, not when the service is
     * constructed.
     */
    private val paymentMethodProvider: PaymentMethodProvider by lazy {
        when (config.paymentProvider) {
            PaymentProvider.Stripe -> StripePaymentMethodProvider(ogService)
            PaymentProvider.Braintree -> BraintreePaymentMethodProvider(ogService)
            PaymentProvider.Swedbank -> SwedbankPaymentMethodProvider(paymentApi, config)
            PaymentProvider.Vipps -> VippsPaymentMethodProvider(context, VippsLauncher(config), config)
            else -> throw IllegalArgumentException("Unsupported payment provider: ${config.paymentProvider}")
        }
    }

    /**
     * This is read again on every call, so it always uses the user who is current at that moment.
     * Either `!!` throws NullPointerException when there is no user or the user has no customerId.
     */
    private val customerId: Int get() = userService.user!!.customerId!!

    companion object {
        /**
         * The incoming event name. The other two names are emitted to start and stop the server
         * sending it.
         */
        private const val PAYMENT_STATE_CHANGED = "payment-state-changed"
        private const val PAYMENT_STATE_CHANGES_SUBSCRIBE = "subscribe-payment-state-changes"
        private const val PAYMENT_STATE_CHANGES_UNSUBSCRIBE = "unsubscribe-payment-state-changes"
    }

    override fun createPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<PaymentMethod> =
        paymentMethodProvider.createPaymentMethod(paymentMethodData, activity)

    /**
     * Creates PaymentMethod for signup.
     */
    override fun createSignupPaymentMethod(paymentMethodData: PaymentMethodData, activity: BaseActivity): Observable<SignupPaymentMethod> =
        paymentMethodProvider.createSignupPaymentMethod(paymentMethodData, activity)


    override val paymentProviderDetailsForPurchase: PaymentProviderDetails?
        get() = paymentMethodProvider.getPaymentProviderDetails()

    /**
     * This only yields a token when the provider is Stripe. For any other provider the safe cast
     * gives null and the caller gets an error Observable. `take(1)` completes after the first
     * token, which is then reduced to its id.
     */
    override fun createStripePaymentMethodToken(card: CreditCardViewModel.CreditCard, activity: BaseActivity): Observable<String> =
        (paymentMethodProvider as? StripePaymentMethodProvider)?.createStripeToken(card.toStripeCard(), activity)?.take(1)?.map { it.id }
            ?: Observable.error(IllegalStateException("Payment provider ${config.paymentProvider} does not make Stripe tokens"))

    /**
     * Lists the first page (50) of the user's payments in the given states
     */
    override fun listPayments(vararg includedStates: PaymentState): Observable<List<Payment>> =
        paymentApi.listPayments(0, 50, includedStates.toList())
            .map { it.results }

    override fun getPayment(paymentId: Int): Observable<Payment> =
        paymentApi.getPayment(customerId, paymentId)

    /**
     * The attempt always carries a Braintree section built from the authenticated flag and nonce.
     * It also carries whatever details the configured provider reports, which may be null.
     */
    override fun attemptPayment(payment: Payment, authenticated: Boolean, nonce: String?): Observable<Payment> =
        paymentApi.attempt(customerId, payment.id, PaymentAttempt(
            braintree = BraintreePaymentAttempt(authenticated, nonce),
            paymentProviderDetails = paymentProviderDetailsForPurchase
        ))

    override fun revertPendingPayment(payment: Payment): Observable<Payment> =
        paymentApi.revertPending(customerId, payment.id)

    override fun capturePayment(payment: Payment): Observable<Payment> =
        paymentApi.capture(customerId, payment.id)

    override fun listenPaymentChanges(paymentId: Int): Observable<PaymentStateChangeMessage> {
        Timber.d("listenPaymentChanges, id: %d", paymentId)
        // `switchMap` unsubscribes the inner stream for the previous socket whenever a new socket
        // is emitted. That runs its cleanup, and then a new handler is set up on the new socket.
        return socketIOService.socket
            .switchMap { socket ->
                var stateListener: Listener? = null
                // LATEST keeps only the newest undelivered message when the consumer falls behind.
                Observable.create<PaymentStateChangeMessage>(
                    {
                        Timber.d("(SocketIO) listenState.subscribe")
                        val handler = Listener { args ->
                            logSocketMessage(PAYMENT_STATE_CHANGED, args)
                            (args[0] as? JSONObject)?.let { arg ->
                                try {
                                    arg.toString().let { payload ->
                                        val changeMessage = Gson().fromJson(payload, PaymentStateChangeMessage::class.java)
                                        // Messages for other payments are dropped. For example,
                                        // while listening for payment 12, a message with id 7
                                        // emits nothing.
                                        if (changeMessage?.id == paymentId) {
                                            it.onNext(changeMessage)
                                        }
                                    }
                                } catch (e: JsonSyntaxException) {
                                    arg.log("Error when parsing json ${arg.toString()}")
                                    arg.log("${e.localizedMessage ?: ""}")
                                } catch (e: JsonParseException) {
                                    arg.log("Error when parsing json ${arg.toString()}")
                                    arg.log("${e.localizedMessage ?: ""}")
                                }
                            }
                        }
                        // The handler is registered before the subscribe message goes out, so
                        // events the server sends in reply to the subscription are not missed.
                        socket.on(PAYMENT_STATE_CHANGED, handler)
                        stateListener = handler
                        socket.emit(
                            PAYMENT_STATE_CHANGES_SUBSCRIBE,
                            Ack { args -> logSocketMessage(PAYMENT_STATE_CHANGES_SUBSCRIBE, args) }
                        )
                    },
                    Emitter.BackpressureMode.LATEST
                ).observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe {
                    log("(SocketIO) listenState.unsubscribe")
                    // This removes only the listener added above, leaving other listeners for the
                    // event on this socket in place.
                    stateListener?.let { socket.off(PAYMENT_STATE_CHANGED, it) }
                    // The unsubscribe message is skipped on a disconnected socket. The local
                    // handler is still removed above.
                    if (socket.connected()) {
                        socket.emit(
                            PAYMENT_STATE_CHANGES_UNSUBSCRIBE,
                            Ack { args -> logSocketMessage(PAYMENT_STATE_CHANGES_UNSUBSCRIBE, args) }
                        )
                    }
                }
            }
    }

    /**
     * Writes one line naming the channel, then one line per argument in order. An empty argument
     * array logs only the first line.
     */
    private fun logSocketMessage(channel: String, args: Array<Any?>) {
        log("SocketIO emit $channel")
        for (i in args.indices)
            log("SocketIO $channel Arg -- ${args[i]}")
    }

    /**
     * Verification creation and status checks go straight to the configured provider.
     */
    override fun createPaymentMethodVerification(instrumentType: SwedbankPaymentInstrumentType) =
        paymentMethodProvider.createPaymentMethodVerification(instrumentType)

    override fun checkVerificationStatus(verification: PaymentMethodVerification) =
        paymentMethodProvider.checkVerificationStatus(verification)
}
