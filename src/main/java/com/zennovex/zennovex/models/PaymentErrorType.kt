/*
 * Lists the payment error categories; PaymentErrorDetails maps unrecognised type names to Other,
 * so Other also acts as the fallback.
 */
package com.zennovex.zennovex.models

enum class PaymentErrorType {
    Card,
    CardExpired,
    CardInvalid,
    RequestInvalid,
    ProviderApi,
    Payment,
    PaymentInsufficientFunds,
    PaymentCancelledByUser,
    PaymentCancelledByMerchant,
    PaymentUserInaction,
    Merchant,
    User,
    Other
}
