/*
 * The two Swedbank instrument types, read from SwedbankPaymentMethodDetails.instrumentType.
 */
package com.zennovex.zennovex.models

enum class SwedbankPaymentInstrumentType {
    CreditCard,
    CarPay
}
