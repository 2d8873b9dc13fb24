package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Payment
import com.zennovex.zennovex.models.PendingPayment

data class StartOperationResponseBody(
    val userTag: String = "",
    private val authenticatingPayment: Payment? = null,
    private val authorizingPayment: Payment? = null
) : PendingPayment {
    override fun getAuthenticatingPayment() = authenticatingPayment
    override fun getAuthorizingPayment() = authorizingPayment
}
