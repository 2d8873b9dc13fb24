/*
 * Turns any Throwable into a TransferrableDetails built from false and null, discarding the error.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.services.TransferrableDetails

internal object CanTransferSubscriptionErrorHandler : (Throwable) -> TransferrableDetails {
    override fun invoke(error: Throwable) = TransferrableDetails(false, null)
}
