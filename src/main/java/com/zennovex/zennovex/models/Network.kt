package com.zennovex.zennovex.models

/**
 * The network a site belongs to.
 */
data class Network(val logoUrl: String? = null)
