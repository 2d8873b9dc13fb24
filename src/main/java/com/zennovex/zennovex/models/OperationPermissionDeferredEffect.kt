/*
 * Holds one deferred effect owned by an operation permission, typed to permission-specific
 * details, with every field but id, effect and state optional.
 */
package com.zennovex.zennovex.models

import java.util.Date

data class OperationPermissionDeferredEffect(
    override val id: Int,
    override val effect: String,
    override val state: String,
    override val triggerAt: Date? = null,
    override val details: OperationPermissionDeferredEffectDetails? = null,
    val operationPermissionId: Int? = null
) : TypedDeferredEffect<OperationPermissionDeferredEffectDetails> {}
