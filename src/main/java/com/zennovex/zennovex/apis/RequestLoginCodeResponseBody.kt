package com.zennovex.zennovex.apis

/**
 * token is the login token to send back with the code; codeSentBySms may be absent.
 */
data class RequestLoginCodeResponseBody(val token: String, val codeSentBySms: Boolean?)
