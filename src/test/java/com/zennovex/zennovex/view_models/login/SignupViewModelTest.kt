/*
 * Signs up a company through the signup models held by LoginActivity's SignupService, with the
 * configuration forced to require a zip code, and then logs in to read the created customer back.
 * The view model is injected again from the app's component, and its config field is replaced by
 * reflection before any field is filled, so signup sees the overridden configuration.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.login.configurationWith
import com.zennovex.zennovex.activities.login.setField
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.startApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The signup request SignupViewModel builds, read back from the backend stand-in as the customer
 * the new user logs in with.
 */
@RunWith(AppTestRunner::class)
class SignupViewModelTest {

    private lateinit var app: ZennovexApplicationBase

    @Before
    fun setUp() {
        app = startApp()
        BackendStandIn.startAndReset()
    }

    @Test
    fun companySignupCarriesTheCompanyFieldsTheZipCodeAndAVippsPaymentMethod() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The activity's own SignupService, so the type, details and signup models are the ones
        // its screens share.
        val signupService = fieldOf<SignupService>(activity, "signupService")
        val viewModel = signupService.signupModel
        app.injector.inject(viewModel)
        val config = fieldOf<Configuration>(viewModel, "config")
        // Overrides only getRequireZipCodeOnSignup and keeps every other value of the injected
        // config.
        setField(viewModel, "config", configurationWith(config, "getRequireZipCodeOnSignup" to true))

        // Company type is expected to carry through as the customer's type, together with
        // companyName and businessId.
        signupService.signupTypeModel.customerType = CustomerType.Company
        signupService.userDetailsModel.apply {
            email.onNext("firma@example.com")
            firstName.onNext("Per")
            lastName.onNext("Vask")
            phoneNumber.onNext("+4790000001")
            postalCode.onNext("0155")
            companyName.onNext("Vask AS")
            businessId.onNext("987654321")
        }

        // signup must complete before login, because login reads back the customer that signup
        // created.
        viewModel.signup(activity).await()
        val customer = viewModel.login().await().customer!!

        assertEquals(CustomerType.Company, customer.type)
        assertEquals("Vask AS", customer.companyName)
        assertEquals("987654321", customer.businessId)
        assertEquals("0155", customer.payment?.address?.postalCode)
        // No payment method is entered here, yet the customer is expected to have Vipps as its
        // default payment method.
        assertEquals(PaymentProvider.Vipps, customer.payment?.defaultPaymentMethod?.provider)
    }
}
