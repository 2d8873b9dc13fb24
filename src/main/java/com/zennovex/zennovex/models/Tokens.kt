package com.zennovex.zennovex.models

/**
 * The tokens the backend hands out on login and refresh.
 */
data class Tokens(
    val jwtToken: String,
    val refreshToken: String
)
