/*
 * A license string paired with its confidence score.
 */
package com.zennovex.zennovex.apis

data class License(val license: String, val confidence: Double)
