/*
 * Checks how ResourceConfiguration reads the app's config resources, both as built and with single
 * strings or string arrays replaced through a Resources subclass behind a ContextWrapper.
 */
package com.zennovex.zennovex

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.SignupActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ResourceConfigurationTest {

    /** The app's resources, with some values replaced. */
    private class Overrides(base: Resources, val strings: Map<Int, String>, val arrays: Map<Int, Array<String>>) :
        Resources(base.assets, base.displayMetrics, base.configuration) {
        /**
         * Only getString and getStringArray consult the maps; every other lookup, and every id
         * absent from the maps, falls through to the app's real resources.
         */
        override fun getString(id: Int): String = strings[id] ?: super.getString(id)
        override fun getStringArray(id: Int): Array<String> = arrays[id] ?: super.getStringArray(id)
    }

    private fun context(strings: Map<Int, String> = mapOf(), arrays: Map<Int, Array<String>> = mapOf()): Context {
        val app = RuntimeEnvironment.getApplication()
        val resources = Overrides(app.resources, strings, arrays)
        // The wrapper hands out the overriding Resources, while everything else comes from the
        // Application.
        return object : ContextWrapper(app) {
            override fun getResources(): Resources = resources
        }
    }

    @Test
    fun readsTheAppsConfiguration() {
        val config = ResourceConfiguration(RuntimeEnvironment.getApplication())

        assertEquals(PaymentProvider.Vipps, config.paymentProvider)
        assertEquals("http://127.0.0.1:18081/", config.backendBaseUrl)
        assertEquals(
            mapOf(CustomerType.PrivatePerson to SignupActionType.Signup, CustomerType.Company to SignupActionType.NotAllowedWeb),
            config.supportedAccountTypes
        )
    }

    @Test
    fun givesNotAllowedToASignupTypeWithoutAccountCreationAndDropsTypesNotAllowedToSignUp() {
        // Professional may sign up but has no account creation, so it maps to NotAllowed. Company
        // has account creation but may not sign up, so it is absent. PrivatePerson is in both and
        // keeps Signup.
        val config = ResourceConfiguration(context(arrays = mapOf(
            R.array.config_allowed_signup_types to arrayOf("PrivatePerson, Signup", "Professional"),
            R.array.config_allow_account_creation_for_types to arrayOf("PrivatePerson", "Company, Signup")
        )))

        assertEquals(
            mapOf(CustomerType.PrivatePerson to SignupActionType.Signup, CustomerType.Professional to SignupActionType.NotAllowed),
            config.supportedAccountTypes
        )
    }

    @Test
    fun sortsByNoneWhenTheSortOrderIsNotKnown() {
        // The test treats "Cheapest" as an unknown sort order and expects None rather than an
        // exception.
        val config = ResourceConfiguration(context(strings = mapOf(R.string.config_sort_operation_options_by_price to "Cheapest")))

        assertEquals(SortOrder.None, config.sortOperationOptionsByPrice)
    }

    @Test
    fun failsOnAnUnknownPaymentProvider() {
        // An unknown payment provider makes the constructor itself throw, unlike the sort order
        // above.
        assertThrows(IllegalArgumentException::class.java) {
            ResourceConfiguration(context(strings = mapOf(R.string.config_payment_provider to "PayPal")))
        }
    }
}
