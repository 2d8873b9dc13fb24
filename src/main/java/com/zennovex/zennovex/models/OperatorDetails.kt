/*
 * Holds operator contact details and app configuration, all optional and defaulting to null.
 */
package com.zennovex.zennovex.models

data class OperatorDetails(
        val phoneNumber: String? = null,
        val email: String? = null,
        val appConfiguration: AppConfiguration? = null
)
