/*
 * Holds a username, a token and whether the code was sent by SMS.
 */
package com.zennovex.zennovex.models

data class LoginToken(
    val username: String,
    val token: String,
    val codeSentBySms: Boolean
)
