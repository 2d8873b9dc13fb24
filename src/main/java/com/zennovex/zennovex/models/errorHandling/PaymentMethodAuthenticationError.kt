/*
 * Marks a payment method authentication failure and keeps the underlying throwable as its cause.
 */
package com.zennovex.zennovex.models.errorHandling

class PaymentMethodAuthenticationError(originalError: Throwable) : Throwable(originalError)
