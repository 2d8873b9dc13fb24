/*
 * Start reply exposed as a PendingPayment; the defaults allow construction without arguments,
 * leaving userTag empty.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PendingPayment

data class StartOperationResponseBody(
    val userTag: String = "",
    override val authenticatingPayment: Payment? = null,
    override val authorizingPayment: Payment? = null
) : PendingPayment
