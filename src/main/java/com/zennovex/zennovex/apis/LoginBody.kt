/*
 * Login request: the username, its code, the login token and the operator group id.
 */
package com.zennovex.zennovex.apis

data class LoginBody(val username: String, val code: String, val loginToken: String, val operatorGroupId: Int)
