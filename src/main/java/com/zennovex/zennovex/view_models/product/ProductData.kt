package com.zennovex.zennovex.view_models.product

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.Product
import java.math.BigDecimal

/**
 * A null productWithCoupon means no coupon is active, and primaryProduct then falls back to
 * productWithoutCoupon.
 */
data class ProductData(val productWithCoupon: Product?, val productWithoutCoupon: Product) {
    /**
     * Returns true if there is a coupon active AND the coupon changes the final price
     */
    fun couponAffectsPrice() = productWithCoupon != null && productWithCoupon.price.trim() != productWithoutCoupon.price

    /**
     * Product to show when its price needs to be show
     */
    fun primaryProduct() = if (couponAffectsPrice()) productWithCoupon!! else productWithoutCoupon

    /**
     * Normal prices always come from productWithoutCoupon, so they ignore any coupon.
     */
    fun normalPriceForShowing(config: Configuration): BigDecimal = productWithoutCoupon.monthlyPriceForShowing(config)
    fun normalSinglePriceShowing(config: Configuration): BigDecimal = productWithoutCoupon.priceForShowing(config)
}
