package com.zennovex.zennovex.models

/**
 * One installation of the app registered for a user. Equality tells whether a registration needs
 * an update.
 */
data class UserApp(
    val installationId: String? = null,
    val userId: Int? = null,
    val applicationName: String? = null,
    val applicationVersion: String? = null,
    val pushNotificationToken: String? = null,
    val osVersion: String? = null
)
