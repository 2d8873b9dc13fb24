package com.zennovex.zennovex.models

/**
 * Every field has a default, so SiteContact() is a site without contact details.
 */
data class SiteContact(
    val name: String? = null,
    val title: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null
)
