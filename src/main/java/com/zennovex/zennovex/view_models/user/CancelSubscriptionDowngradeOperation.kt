/*
 * A function object taking an OperationPermission whose body is empty, so calling it has no
 * effect.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.OperationPermission

internal object CancelSubscriptionDowngradeOperation
    : (OperationPermission) -> Unit {
    // The resulting permission is ignored.
    override operator fun invoke(permission: OperationPermission) {
    }
}
