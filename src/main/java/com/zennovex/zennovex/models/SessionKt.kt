/*
 * Builds a Session by parsing the user JSON alongside both tokens.
 */
package com.zennovex.zennovex.models

import com.zennovex.zennovex.utils.Json

fun createSession(token: String, refreshToken: String, userJson: String): Session =
        Session(token, refreshToken, Json.parse(userJson, User::class.java))
