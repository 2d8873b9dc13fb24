package com.zennovex.zennovex.models

/**
 * An operation a product can start.
 */
data class Operation(val id: Int)
