package com.zennovex.zennovex.models

/**
 * The stored tokens together with the logged-in user.
 */
data class Session(
    val authenticationToken: String,
    val refreshToken: String,
    val user: User
)
