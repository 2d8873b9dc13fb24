/*
 * Carries new-account data: identity, locale, contact, marketing consents and the linked Customer.
 */
package com.zennovex.zennovex.models

data class Signup(
        val username: String,
        val locale: String,
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val emailMarketingEnabled: Boolean,
        val smsMarketingEnabled: Boolean,
        val customer: Customer
)
