/*
 * Calls SignupBridge methods the way the JS side does and checks the promises, logins and
 * navigation that SignupActivity's wiring produces. launch swaps the app's injector for one that
 * fills a SignupActivity field by field: base members come from an injected donor activity, and
 * React members and the payment service are built or supplied by the test. All tests get the
 * bridge from the package that launch returns, so the bridge is the one wired to the started
 * activity. Main-looper idling or waitUntil runs the asynchronous work before each assertion.
 */
package com.zennovex.zennovex.react_native.activities

import android.os.Looper
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.user.PaymentHistoryActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.react_native.ZennovexReactNativePackage
import com.zennovex.zennovex.reflection.Injector
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.startedActivity
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.view_models.user.CreditCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Inject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rx.Observable

/**
 * The calls the JS side makes on SignupBridge, through SignupActivity's wiring. Nothing in this
 * flavour starts the screen or has a component for its React members, so the test hands them in.
 */
@RunWith(AppTestRunner::class)
class SignupActivityTest {

    /**
     * A Promise that records what it was resolved or rejected with, so the test can inspect it
     * after the looper runs.
     */
    private class Result : Promise {
        var resolved: Any? = null
        var rejected: Throwable? = null
        override fun resolve(value: Any?) { resolved = value }
        override fun reject(throwable: Throwable) { rejected = throwable }
    }

    /**
     * Starts the screen with the app's component injecting its base members and the React Native
     * flavour's members (the React host over the app's package, the payment methods) handed in.
     */
    private fun launch(tokens: PaymentMethodService? = null): Pair<SignupActivity, ZennovexReactNativePackage> {
        BackendStandIn.startAndReset()
        val app = startApp()
        val soPackage = ZennovexReactNativePackage()
        // The field is looked up on the app's runtime class and made accessible, because the
        // injector is private.
        val field = app.javaClass.getDeclaredField("injector").apply { isAccessible = true }
        val appInjector = field.get(app) as Injector
        // Targets that are not a SignupActivity go to the original injector unchanged.
        field.set(app, Injector { target ->
            if (target !is SignupActivity) return@Injector appInjector.inject(target)
            // The real injector fills a throwaway PaymentHistoryActivity, whose injected values
            // are then copied over.
            val donor = PaymentHistoryActivity().also(appInjector::inject)
            // Each field on BaseActivity annotated with @Inject is copied by name, followed by the
            // React instance manager built over the same package, the package itself, and either
            // the supplied payment service or the donor's.
            val members = BaseActivity::class.java.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.map { it.name to fieldOf<Any>(donor, it.name) } +
                listOf("reactInstanceManager" to ReactInstanceManager(app, listOf(soPackage)), "soPackage" to soPackage,
                    "paymentMethodService" to (tokens ?: fieldOf(donor, "paymentMethodService")))
            // Each name is set on the first class in SignupActivity's superclass chain that
            // declares it; if no class declares it, firstNotNullOf throws.
            members.forEach { (name, value) ->
                generateSequence<Class<*>>(SignupActivity::class.java) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
                    .apply { isAccessible = true }.set(target, value)
            }
        })
        return Robolectric.buildActivity(SignupActivity::class.java).setup().get() to soPackage
    }

    @Test
    fun aCardTokenResolvesThePromiseAndAFailureRejectsIt() {
        // The real service is taken from a separate app start and only used for delegation.
        val real: PaymentMethodService = startApp().injected(PaymentHistoryActivity(), "paymentMethodService")
        // Delegating to the real service changes only token creation: the 4242 test card gets a
        // fixed token and any other card goes to the real service.
        val tokens = object : PaymentMethodService by real {
            override fun createStripePaymentMethodToken(card: CreditCardViewModel.CreditCard, activity: BaseActivity): Observable<String> =
                if (card.cardNumber == "4242424242424242") Observable.just("tok_visa") else real.createStripePaymentMethodToken(card, activity)
        }
        val bridge = launch(tokens).second.bridges.signupBridge
        val paid = Result()
        val refused = Result()

        bridge.createPaymentMethodToken(12, 2030, "123", "4242424242424242", paid)
        bridge.createPaymentMethodToken(12, 2030, "123", "4000000000000002", refused)
        // Runs the queued main-thread work so that both promises have settled.
        shadowOf(Looper.getMainLooper()).idle()

        // The resolved value is a map holding the token under "stripeToken".
        assertEquals(mapOf("stripeToken" to "tok_visa"), (paid.resolved as WritableMap).toHashMap())
        // The second card takes the real service's path, and its failure reaches the promise as an
        // IllegalStateException.
        assertTrue(refused.rejected is IllegalStateException)
    }

    @Test
    fun aRefusedTokenLoginKeepsTheScreenAndALaterLoginOpensTheSiteList() {
        val (activity, soPackage) = launch()
        val userService = startApp().loggedIn("ola@example.com")
        // Valid tokens from the logged-in session are kept so that they can be passed to the
        // bridge later.
        val tokens = userService.tokenRefreshed.await()!!

        soPackage.bridges.signupBridge.login("expired", "expired")
        // After the refused login the stored tokens become null; the test waits for that before
        // checking the screen.
        waitUntil { userService.tokenRefreshed.await() == null }
        shadowOf(Looper.getMainLooper()).idle()
        // A refused login leaves the signup screen open.
        assertFalse(activity.isFinishing)

        soPackage.bridges.signupBridge.login(tokens.jwtToken, tokens.refreshToken)
        // With valid tokens, the same bridge call opens the site list.
        startedActivity(activity, SiteListActivity::class.java)
    }

    @Test
    fun tryDemoOpensTheSiteListAndGoBackLeaves() {
        val (activity, soPackage) = launch()

        soPackage.bridges.signupBridge.tryDemo()
        shadowOf(Looper.getMainLooper()).idle()
        // tryDemo starts the site list without finishing the signup screen.
        assertEquals(SiteListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        soPackage.bridges.signupBridge.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        // goBack finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
