/*
 * Kinds of failure that a SwedbankError can report.
 */
package com.zennovex.zennovex.services.payment_methods

enum class SwedbankErrorType {
    Canceled,
    VerificationError,
    AuthorizationError
}
