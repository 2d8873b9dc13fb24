/*
 * Asks for a login code for a username in an operator group.
 */
package com.zennovex.zennovex.apis

data class RequestLoginCodeRequestBody(val username: String, val operatorGroupId: Int)
