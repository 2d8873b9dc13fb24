package com.zennovex.zennovex.models

import java.io.Serializable

/**
 * The public properties of a coupon code. A null siteIds means the coupon can be used on every
 * site. Serializable, because a list of them is passed back as an activity result.
 */
data class CouponProperties(
    val name: String,
    val products: List<Product>? = null,
    val siteIds: List<Int>? = null,
    val canUseWithoutPaymentMethod: Boolean = false,
    val canOptOutOfAutoRenew: Boolean? = null
) : Serializable

fun CouponProperties.toCouponData(): CouponData = CouponData(name, this)
