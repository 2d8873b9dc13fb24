package com.zennovex.zennovex.models

/**
 * For a downgrade, the product the permission changes to.
 */
data class OperationPermissionDeferredEffectDetails(
    val productId: Int? = null
)
