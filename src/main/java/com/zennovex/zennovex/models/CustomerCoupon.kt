package com.zennovex.zennovex.models

/**
 * A coupon code redeemed for the customer at one operator.
 */
data class CustomerCoupon(
    val couponCode: String,
    val operatorId: Int
)
