/*
 * Holds a customer's billing email, type, company, payment, vehicle and site data; apart from
 * billingEmail, every field has a default.
 */
package com.zennovex.zennovex.models

/**
 * vehicles starts as an empty list rather than null, but callers may still set it to null.
 */
data class Customer(
    var billingEmail: String,
    val type: CustomerType = CustomerType.PrivatePerson,
    val operatorGroupId: Int? = null,
    val id: Int? = null,
    var companyName: String? = null,
    var businessId: String? = null,
    val paymentMethod: SignupPaymentMethod? = null,
    var payment: PaymentCustomer? = null,
    var vehicles: List<Vehicle>? = mutableListOf(),
    var marketingEnabled: Boolean? = null,
    var primarySiteId: Int? = null,
    var customerships: List<Customership>? = null
)
