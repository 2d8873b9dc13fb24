/*
 * Exception carrying a SwedbankErrorType, which is prefixed to its message.
 */
package com.zennovex.zennovex.services.payment_methods

class SwedbankError(val type: SwedbankErrorType,
                    message: String? = null,
                    error: Throwable? = null
) : Exception("$type: $message", error)
