/*
 * Hosts the React Native signup flow, starting at "LoginView", and turns signupBridge events into
 * native actions: going back, entering without an account, logging in with tokens, and getting a
 * Stripe payment method token for a card. Each subscription is set up in initBridges through
 * lifeCycleCreateDestroy(this).
 */
package com.zennovex.zennovex.react_native.activities

import android.os.Bundle
import com.zennovex.zennovex.activities.login.LoginSelectOperatorActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.react_native.bridges.ReactNativeBridges
import com.zennovex.zennovex.react_native.extensions.toReact
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.utils.Transition
import javax.inject.Inject
import timber.log.Timber

class SignupActivity : ReactNativeActivityBase() {

	@Inject
	protected lateinit var paymentMethodService: PaymentMethodService

	override fun getInitialRouteName(): String = "LoginView"

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		requiresSession = false
		super.onCreate(savedInstanceState)
	}

	override fun initBridges(bridges: ReactNativeBridges) {

		bridges.signupBridge.onGoBack.lifeCycleCreateDestroy(this)
				.subscribe { onBackPressed() }

		bridges.signupBridge.onTryDemo.lifeCycleCreateDestroy(this)
				.subscribe { tryWithoutLoggingIn() }

		// A failed loginWithTokens is logged, and retry() resubscribes to onLogin so later logins
		// still get handled; a successful login clears the stack and opens the site list.
		bridges.signupBridge.onLogin.lifeCycleCreateDestroy(this)
				.flatMap { userService.loginWithTokens(it) }
				.doOnError { Timber.e(it) }
				.retry()
				.subscribe {
					startActivity(SiteListActivity::class) {
						enterTransition(Transition.EnterFromBottom)
						exitTransition(Transition.StayPut)
						clearStack()
					}
				}

		// Each request's Promise gets either a stripeToken map or the error, and onErrorReturn
		// keeps one failed card from ending the stream.
		bridges.signupBridge.onCreatePaymentMethodToken.lifeCycleCreateDestroy(this)
				.flatMap { data ->
					paymentMethodService.createStripePaymentMethodToken(data.creditCard, this)
							.map {
								data.result.resolve(mapOf("stripeToken" to it).toReact())
							}
							.onErrorReturn {
								Timber.e(it)
								data.result.reject(it)
							}
				}
				.subscribe({}, { Timber.e(it) })
	}

	private fun tryWithoutLoggingIn() {
		// Either way the back stack is cleared.
		if (configuration.operatorRequired)
			startActivity(LoginSelectOperatorActivity::class) {
				clearStack()
			}
		else
			startActivity(SiteListActivity::class) {
				clearStack()
			}
	}

}
