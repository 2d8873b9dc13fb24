package com.zennovex.zennovex.models

/**
 * Every field has a default, so User() is an empty user. The editable details are vars so the
 * account screen can copy its form into them.
 */
data class User(
    val id: Int? = null,
    val customerId: Int? = null,
    var operatorGroupId: Int? = null,
    val role: Role? = null,
    var username: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var phoneNumber: String = "",
    val localePreference: String? = null,
    var emailMarketingEnabled: Boolean? = null,
    var smsMarketingEnabled: Boolean? = null,
    val loginCode: String? = null,
    val loginCodeToken: String? = null,
    var customer: Customer? = null,
    val userAppInstances: List<UserApp>? = null
) {
    val fullName: String
        get() = "$firstName $lastName".trim()
}
