package com.zennovex.zennovex.services

import com.zennovex.zennovex.models.CouponProperties

/**
 * The coupon (gift card) the user has validated and not yet used.
 */
interface CouponFeature {
    var couponProperties: CouponProperties?
    val giftCard: String?
    fun clear()
}
