package com.zennovex.zennovex.models

/**
 * Something whose payment may still wait for authentication (3-D Secure) or authorization.
 */
interface PendingPayment {
    val authenticatingPayment: Payment?
    val authorizingPayment: Payment?
}
