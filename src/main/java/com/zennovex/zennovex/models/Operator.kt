package com.zennovex.zennovex.models

/**
 * Only the id is required, so Operator(id) stands for an operator whose details are not loaded.
 */
data class Operator(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val eulaUrl: String? = null,
    val details: OperatorDetails? = null
)
